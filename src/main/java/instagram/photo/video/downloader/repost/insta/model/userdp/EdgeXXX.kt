/*
 * Gson reads the JSON "node" object into a single NodeXXX value.
 */
package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

data class EdgeXXX(
    @SerializedName("node")
    val node: NodeXXX
)
