package instagram.photo.video.downloader.repost.insta.data.remote.services

import instagram.photo.video.downloader.repost.insta.data.remote.dto.SongResponse
import okhttp3.MultipartBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Song identification on the app's backend (RetrofitRequestHelper().getServerClient()): the
 * recorded clip goes up as the multipart part "file", authorised by the RSA-signed JWT.
 */
interface WtsApiService {

    @Multipart
    @POST("song/identify")
    suspend fun postAudioAndGetResponse(
        @Header("Authorization") token: String,
        @Part file: MultipartBody.Part
    ): SongResponse
}
