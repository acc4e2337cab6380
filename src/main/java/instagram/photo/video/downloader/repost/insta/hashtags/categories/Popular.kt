/*
 * Gson fills one popular category entry from snake_case JSON keys such as "categ_name", reading
 * order as an integer.
 */
package instagram.photo.video.downloader.repost.insta.hashtags.categories

import com.google.gson.annotations.SerializedName

data class Popular(
    @SerializedName("categ_name")
    val categName: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("type")
    val type: String
)
