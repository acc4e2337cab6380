/*
 * One thumbnail size as Gson reads it, with the same three keys as Display_resources but kept as a
 * separate type.
 */
package instagram.photo.video.downloader.repost.insta.model.userposts

import com.google.gson.annotations.SerializedName

data class Thumbnail_resources(
    @SerializedName("src")
    val src: String,
    @SerializedName("config_width")
    val config_width: Int,
    @SerializedName("config_height")
    val config_height: Int)
