/*
 * Retrofit suspend declarations for Instagram's private API. Each call carries the session in the
 * Cookie header and puts a numeric id in the path, or reel ids in the query, and the answer is
 * parsed into the declared type. getMediaInfo and getMediaInfoJson call the same path and differ
 * only in the return type.
 */
package instagram.photo.video.downloader.repost.insta.data.remote.services

import com.google.gson.JsonObject
import instagram.photo.video.downloader.repost.insta.model.highlights.IUserHighlightsResponse
import instagram.photo.video.downloader.repost.insta.model.mediaInfo.MediaInfoResponse
import instagram.photo.video.downloader.repost.insta.model.stories.UserStoriesResponse
import instagram.photo.video.downloader.repost.insta.model.userInfo.UserInfoResponse
import instagram.photo.video.downloader.repost.insta.model.viewHighlight.HighlightItemsResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Instagram's private API on i.instagram.com (RetrofitRequestHelper().iClient). Every request
 * carries the logged-in session as its Cookie header.
 */
interface InstaApiService {

    /**
     * The Long userId is written into the path as its decimal digits.
     */
    @GET("api/v1/users/{userId}/info/")
    suspend fun getUserInfo(
        @Header("Cookie") cookie: String,
        @Path("userId") userId: Long
    ): UserInfoResponse

    /**
     * reelIds is "highlight:<id>".
     */
    @GET("api/v1/feed/reels_media/")
    suspend fun getHighlightMedia(
        @Header("Cookie") cookie: String,
        @Query("reel_ids") reelIds: String
    ): HighlightItemsResponse

    /**
     * Lists the user's highlights, while getHighlightMedia fetches the items of a given reel.
     */
    @GET("api/v1/highlights/{userId}/highlights_tray/")
    suspend fun getUserHighlights(
        @Header("Cookie") cookie: String,
        @Path("userId") userId: Long
    ): IUserHighlightsResponse

    @GET("api/v1/media/{mediaId}/info/")
    suspend fun getMediaInfo(
        @Header("Cookie") cookie: String,
        @Path("mediaId") mediaId: Long
    ): MediaInfoResponse

    /**
     * The same answer as getMediaInfo, unparsed, for the server-side parser.
     */
    @GET("api/v1/media/{mediaId}/info/")
    suspend fun getMediaInfoJson(
        @Header("Cookie") cookie: String,
        @Path("mediaId") mediaId: Long
    ): JsonObject

    /**
     * The cookie is nullable here alone, and Retrofit leaves out a header whose value is null, so
     * this request can go without a session.
     */
    @GET("api/v1/feed/user/{userId}/reel_media/")
    suspend fun getUserStories(
        @Header("Cookie") cookie: String?,
        @Path("userId") userId: Long
    ): UserStoriesResponse
}
