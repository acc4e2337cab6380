package instagram.photo.video.downloader.repost.insta.services

import instagram.photo.video.downloader.repost.insta.model.highlights.UserHighlightsResponse
import instagram.photo.video.downloader.repost.insta.model.reelInfo.ReelInfo
import instagram.photo.video.downloader.repost.insta.model.reels.UserReelsResponse
import instagram.photo.video.downloader.repost.insta.model.userposts.UserPostsResponse
import instagram.photo.video.downloader.repost.insta.model.viewHighlight.HighlightItemsResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * A profile's pages: the url arguments are the paths Constant builds (graphql queries, the user
 * feed, the clips list), relative to the client's host. The Cookie header carries the session.
 */
interface UserProfileService {

    @GET
    suspend fun getProfileHighlights(
        @Url url: String,
        @Header("Cookie") cookie: String
    ): UserHighlightsResponse

    /**
     * reelIds is "highlight:<id>".
     */
    @GET("api/v1/feed/reels_media/")
    suspend fun getHighlightItems(
        @Header("Cookie") cookie: String,
        @Query("reel_ids") reelIds: String
    ): HighlightItemsResponse

    @GET
    suspend fun getProfilePosts(
        @Url url: String,
        @Header("Cookie") cookie: String
    ): UserPostsResponse

    @GET
    fun getProfileJson(
        @Url url: String,
        @Header("Cookie") cookie: String
    ): Call<ReelInfo?>

    /**
     * The clips list is a form POST; contentLength is the length of the encoded form.
     */
    @FormUrlEncoded
    @POST
    fun getProfileReels(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("Content-Length") contentLength: Int,
        @FieldMap params: Map<String, @JvmSuppressWildcards Any>
    ): Call<UserReelsResponse>
}
