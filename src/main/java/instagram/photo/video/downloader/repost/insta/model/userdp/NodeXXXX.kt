package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

/**
 * A caption node of a timeline post.
 */
data class NodeXXXX(
    @SerializedName("text")
    val text: String
)
