/*
 * Gson reads the JSON "node" object into a single NodeXX value.
 */
package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

data class EdgeXX(
    @SerializedName("node")
    val node: NodeXX
)
