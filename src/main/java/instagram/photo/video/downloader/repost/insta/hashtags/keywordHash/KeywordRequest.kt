/*
 * Gson sends keywords as a JSON array of strings alongside an integer size, with each field marked
 * @Expose.
 */
package instagram.photo.video.downloader.repost.insta.hashtags.keywordHash

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class KeywordRequest(
    @SerializedName("keywords")
    @Expose
    val keywords: List<String>,
    @SerializedName("size")
    @Expose
    val size: Int
)
