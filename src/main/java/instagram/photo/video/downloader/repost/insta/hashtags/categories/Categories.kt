/*
 * Gson maps the JSON keys "popular" and "trending" onto two typed category lists.
 */
package instagram.photo.video.downloader.repost.insta.hashtags.categories

import com.google.gson.annotations.SerializedName

data class Categories(
    @SerializedName("popular")
    val popular: List<Popular>,
    @SerializedName("trending")
    val trending: List<Trending>
)
