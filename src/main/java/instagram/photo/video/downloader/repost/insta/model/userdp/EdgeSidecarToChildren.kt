/*
 * Gson reads only the JSON "edges" key here, as a list of EdgeXXXXX.
 */
package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

data class EdgeSidecarToChildren(
    @SerializedName("edges")
    val edges: List<EdgeXXXXX>
)
