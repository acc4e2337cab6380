/*
 * Trending entries share the popular entry's fields, but icon is typed Any, so Gson keeps whatever
 * JSON value arrives there.
 */
package instagram.photo.video.downloader.repost.insta.hashtags.categories

import com.google.gson.annotations.SerializedName

data class Trending(
    @SerializedName("categ_name")
    val categName: String,
    @SerializedName("icon")
    val icon: Any,
    @SerializedName("order")
    val order: Int,
    @SerializedName("type")
    val type: String
)
