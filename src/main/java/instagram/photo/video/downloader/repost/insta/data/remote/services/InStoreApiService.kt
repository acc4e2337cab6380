package instagram.photo.video.downloader.repost.insta.data.remote.services

import instagram.photo.video.downloader.repost.insta.model.ParsePostResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The app's own backend (RetrofitRequestHelper.getServerClient): turns a raw Instagram answer into
 * a Post. [type] names the answer's shape ("post", "story", "highlight", "media_info"); the body
 * is {"postUrl", "postCategory", "response"}. Authorization carries the app's JWT.
 */
interface InStoreApiService {
    @POST("parser/{type}")
    suspend fun parsePost(
        @Header("Authorization") token: String?,
        @Path("type") type: String,
        @Body body: RequestBody
    ): ParsePostResponse
}
