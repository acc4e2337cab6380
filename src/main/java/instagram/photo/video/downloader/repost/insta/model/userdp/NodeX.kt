package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

/**
 * A caption node of an IGTV video.
 */
data class NodeX(
    @SerializedName("text")
    val text: String
)
