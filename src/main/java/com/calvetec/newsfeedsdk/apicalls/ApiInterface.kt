/*
 * Declares every backend call as a Retrofit method. Paths are relative to the base URL set in
 * ApiClient, and bodies and replies are converted by Gson. Each method only builds a Call; the Api
 * classes enqueue it, and their callbacks run on the main thread.
 */
package com.calvetec.newsfeedsdk.apicalls

import com.calvetec.newsfeedsdk.model.Post
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The feed backend's endpoints. */
interface ApiInterface {
    @GET("config")
    fun getConfig(@Query("language") language: String): Call<ApiConfig.ConfigResponse>

    @POST("users")
    fun createOrUpdateUser(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<ApiCreateOrUpdateUser.UserResponse>

    /**
     * The user id fills the {userId} segment; Retrofit URL-encodes path values.
     */
    @PUT("users/{userId}/personalization")
    fun updateUserPersonalization(
        @Path("userId") userId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Call<ApiUpdateUserPersonalization.PersonalizationResponse>

    /**
     * A null user_id is left out of the query.
     */
    @GET("posts/{postId}")
    fun getPost(@Path("postId") postId: String, @Query("user_id") userId: String?): Call<Post>

    @POST("posts/{postId}/reactions")
    fun postReaction(@Path("postId") postId: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Call<Post>

    @POST("posts/{postId}/comments")
    fun postComment(@Path("postId") postId: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Call<Post>

    @POST("posts/{postId}/report")
    fun reportPost(@Path("postId") postId: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Call<ApiReportPost.ReportResponse>

    @GET("reels")
    fun getReels(
        @Query("language") language: String,
        @Query("interests") interests: String,
        @Query("page") page: Int
    ): Call<ApiGetReels.ReelsResponse>

    /**
     * Each null query argument is dropped from the URL.
     */
    @GET("crypto/coins/{coinId}")
    fun getCryptoCoinDetails(
        @Path("coinId") coinId: String,
        @Query("currency") currency: String?,
        @Query("days") days: String?,
        @Query("interval") interval: String?,
        @Query("page") page: Int?
    ): Call<ApiCrypto.CryptoResponse>

    @POST("crypto/alerts")
    fun addCryptoAlert(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<ApiCrypto.CryptoResponse>

    @GET("crypto/alerts")
    fun getCryptoAlerts(@Query("user_id") userId: String): Call<ApiCrypto.CryptoResponse>

    /**
     * Scorecard and commentary both take the match's file name and the post source. Commentary
     * adds innings and over, each dropped when null.
     */
    @GET("cricket/scorecard")
    fun getScorecard(
        @Query("file") fileName: String,
        @Query("post_source") postSource: String
    ): Call<com.calvetec.newsfeedsdk.model.scorecard.ScoreCardData>

    @GET("cricket/commentary")
    fun getCommentary(
        @Query("file") fileName: String,
        @Query("post_source") postSource: String,
        @Query("innings") innings: Int?,
        @Query("over") over: Int?
    ): Call<com.calvetec.newsfeedsdk.model.commentary.CommentaryData>

    /**
     * type is passed straight through from ApiCricketSchedule.
     */
    @GET("cricket/schedule")
    fun getCricketSchedule(@Query("type") type: String, @Query("page") page: Int): Call<com.calvetec.newsfeedsdk.model.CricketScheduleResponse>

    @GET("cricket/points-table")
    fun getPointsTable(): Call<com.calvetec.newsfeedsdk.model.CricketResponse>

    @GET("cricket/home")
    fun getCricketHome(
        @Query("country") country: String,
        @Query("language") language: String,
        @Query("page") page: Int
    ): Call<com.calvetec.newsfeedsdk.model.CricketHomeResponse>

    @GET("cricket/player-ranking")
    fun getPlayerRankingData(): Call<com.calvetec.newsfeedsdk.model.PlayerRankingData>

    /**
     * Feeds share the CricketResponse type with the points table, so CricketResponseListener
     * serves both.
     */
    @GET("feeds")
    fun getFeeds(
        @Query("interest") interest: String,
        @Query("language") language: String,
        @Query("page") page: Int
    ): Call<com.calvetec.newsfeedsdk.model.CricketResponse>
}
