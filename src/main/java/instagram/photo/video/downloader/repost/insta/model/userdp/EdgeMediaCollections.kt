/*
 * Gson reads count, edges and page_info; edges stays List<Any>, so its items get no model type.
 */
package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

data class EdgeMediaCollections(
    @SerializedName("count")
    val count: Int,
    @SerializedName("edges")
    val edges: List<Any>,
    @SerializedName("page_info")
    val pageInfo: PageInfoX
)
