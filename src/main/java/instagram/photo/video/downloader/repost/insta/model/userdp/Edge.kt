package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

/**
 * One IGTV video of the profile.
 */
data class Edge(
    @SerializedName("node")
    val node: Node
)
