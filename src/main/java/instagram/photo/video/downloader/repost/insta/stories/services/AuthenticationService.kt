package instagram.photo.video.downloader.repost.insta.stories.services

import instagram.photo.video.downloader.repost.insta.stories.data.Root
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Url

/**
 * The logged-in user's stories tray (Constant.getFriendsStories, on www.instagram.com), asked with
 * the saved session cookie.
 */
interface AuthenticationService {
    @GET
    @Headers(
        "Content-Type:application/json;charset=utf-8",
        "Accept:application/json"
    )
    fun getFriendsStories(
        @Url url: String,
        @Header("Cookie") cookie: String
    ): Call<Root>
}
