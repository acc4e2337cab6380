/*
 * Retrofit interface whose two GET calls each take a full request URL and a Cookie header value
 * and return a Call that the caller must execute or enqueue.
 */
package instagram.photo.video.downloader.repost.insta.model

import instagram.photo.video.downloader.repost.insta.model.userdp.Root
import instagram.photo.video.downloader.repost.insta.model.usersdetails.Users
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Url

interface UserService {
    @GET
    @Headers("Content-Type:application/json;charset=utf-8")
    fun getUserDp(@Url url: String, @Header("Cookie") str: String): Call<Root>

    /**
     * These fixed mobile-client headers go out with every getUserDetails request, and its response
     * is parsed as Users rather than Root.
     */
    @Headers(
        "Content-Type:application/json;charset=utf-8",
        "Accept:*/*",
        "Connection:keep-alive",
        "X-IG-Capabilities:3wo=",
        "Accept-Language:en-US;q=1",
        "User-Agent:Instagram 9.5.1 (iPhone9,2; iOS 10_0_2; en_US; en-US; scale=2.61; 1080x1920)"
    )
    @GET
    fun getUserDetails(@Url url: String, @Header("Cookie") str: String): Call<Users>
}
