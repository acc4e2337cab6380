/*
 * Gson fills this from a JSON object with keys config_height, config_width and src, renaming them
 * to camel case.
 */
package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

data class ThumbnailResourceX(
    @SerializedName("config_height")
    val configHeight: Int,
    @SerializedName("config_width")
    val configWidth: Int,
    @SerializedName("src")
    val src: String
)
