package instagram.photo.video.downloader.repost.insta.hashtags.imagehash

import instagram.photo.video.downloader.repost.insta.hashtags.HashTagAnalysis
import instagram.photo.video.downloader.repost.insta.hashtags.categories.Categories
import instagram.photo.video.downloader.repost.insta.hashtags.keywordHash.Keywords
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The hashtag backend. Every call carries the bare JWT in "Authorization", added by the callers'
 * interceptor.
 * - getCategories on https://api.tagserver.example/ (HashtagMakerFragment)
 * - getKeyWords and hashTagAnalysis on https://api.example/ (Hash_captions)
 * - getHashtags on https://imagehash.hashtags.example (HashtagShowerActivity)
 * - imageHashTagAnalysis on https://hash.hashtags.example/ (HashtagShowerActivity)
 */
interface HashtagService {

    /** Popular (with icon URLs) and trending categories for the country. */
    @GET("categories")
    fun getCategories(
        @Query("version") version: String,
        @Query("country") country: String,
        @Query("device_id") deviceId: String
    ): Call<Categories>

    /** Captions and hashtag groups for keywords given as List.toString() text, e.g. "[sun, beach]". */
    @GET("keywords")
    fun getKeyWords(
        @Query("keywords") keywords: String,
        @Query("size") size: Int,
        @Query("show_captions") showCaptions: String,
        @Query("show_post_count") showPostCount: String
    ): Call<Keywords>

    /** Reports a copied keyword caption; the answer is not read. */
    @POST("analysis")
    fun hashTagAnalysis(@Body hashTagAnalysis: HashTagAnalysis): Call<Any>

    /** Captions and hashtag groups for a base64 image. */
    @POST("hashtags")
    fun getHashtags(@Body hashTagRequest: HashTagRequest): Call<Hashtags>

    /** Reports a copied image caption; the answer is not read. */
    @POST("analysis")
    fun imageHashTagAnalysis(@Body hashTagAnalysis: HashTagAnalysis): Call<Any>
}
