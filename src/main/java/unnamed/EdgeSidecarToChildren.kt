package unnamed

import com.google.gson.annotations.SerializedName

import instagram.photo.video.downloader.repost.insta.model.userposts.MediaEdge

/**
 * Gson fills edges from the JSON "edges" array; a missing key leaves it null.
 */
data class EdgeSidecarToChildren(
    @SerializedName("edges")
    val edges: List<MediaEdge>
)
