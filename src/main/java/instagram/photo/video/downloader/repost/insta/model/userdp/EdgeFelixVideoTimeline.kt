/*
 * Gson maps the JSON keys count, edges and page_info onto these properties, parsing each edge as
 * an Edge.
 */
package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

data class EdgeFelixVideoTimeline(
    @SerializedName("count")
    val count: Int,
    @SerializedName("edges")
    val edges: List<Edge>,
    @SerializedName("page_info")
    val pageInfo: PageInfo
)
