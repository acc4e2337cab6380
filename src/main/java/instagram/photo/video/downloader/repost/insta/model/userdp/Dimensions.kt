/*
 * A height and width pair that Gson reads from matching JSON keys.
 */
package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

data class Dimensions(
    @SerializedName("height")
    val height: Int,
    @SerializedName("width")
    val width: Int
)
