/*
 * Gson fills this holder from the JSON "edges" array of child media edges.
 */
package instagram.photo.video.downloader.repost.insta.model.userposts

import com.google.gson.annotations.SerializedName


data class EdgeSidecarToChildren(
    @SerializedName("edges")
    val edges: List<MediaEdge>
)
