/*
 * Gson reads the JSON "node" object into a single NodeX value.
 */
package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

data class EdgeX(
    @SerializedName("node")
    val node: NodeX
)
