/*
 * One display image variant as Gson reads it: a src string plus config_width and config_height
 * integers.
 */
package instagram.photo.video.downloader.repost.insta.model.userposts

import com.google.gson.annotations.SerializedName

data class Display_resources(
    @SerializedName("src")
    val src: String,         @SerializedName("config_width")
    val config_width: Int,        @SerializedName("config_height")
    val config_height: Int)
