/*
 * Gson reads the JSON "node" object into a single NodeXXXXX value.
 */
package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

data class EdgeXXXXX(
    @SerializedName("node")
    val node: NodeXXXXX
)
