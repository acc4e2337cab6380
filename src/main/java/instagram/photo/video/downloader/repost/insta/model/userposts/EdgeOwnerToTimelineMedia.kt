/*
 * Gson reads one timeline media block: a total count, paging info for further pages, and the edges
 * list of posts.
 */
package instagram.photo.video.downloader.repost.insta.model.userposts

import com.google.gson.annotations.SerializedName

data class EdgeOwnerToTimelineMedia(
    @SerializedName("count")
    val count: Int,
    @SerializedName("page_info")
    val page_info: PageInfo,
    @SerializedName("edges")
    val mediaEdges: List<MediaEdge>
)
