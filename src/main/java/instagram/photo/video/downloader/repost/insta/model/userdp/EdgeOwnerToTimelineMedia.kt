/*
 * Gson fills count, the EdgeXXX edges and pageInfo, which it reads from the JSON "page_info" key
 * as a PageInfoXX.
 */
package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

data class EdgeOwnerToTimelineMedia(
    @SerializedName("count")
    val count: Int,
    @SerializedName("edges")
    val edges: List<EdgeXXX>,
    @SerializedName("page_info")
    val pageInfo: PageInfoXX
)
