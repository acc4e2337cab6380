/*
 * Gson serializes this image request body under the snake_case names set by @SerializedName.
 */
package instagram.photo.video.downloader.repost.insta.hashtags.imagehash

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HashTagRequest(
    @SerializedName("img")
    @Expose
    val img: String,
    @SerializedName("filename")
    @Expose
    val filename: String,
    @SerializedName("size")
    @Expose
    val size: Int,
    @SerializedName("show_captions")
    @Expose
    val show_captions: String,
    @SerializedName("show_post_count")
    @Expose
    val show_post_count: String
)
