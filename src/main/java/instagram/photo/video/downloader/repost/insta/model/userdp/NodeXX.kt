package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

/**
 * A follower the viewer follows too.
 */
data class NodeXX(
    @SerializedName("username")
    val username: String
)
