/*
 * Gson reads the JSON "node" object into a single NodeXXXX value.
 */
package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

data class EdgeXXXX(
    @SerializedName("node")
    val node: NodeXXXX
)
