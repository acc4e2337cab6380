/*
 * Gson fills count and pageInfo from "page_info" as PageInfoXXX, while edges is List<Any>, so its
 * elements stay untyped.
 */
package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

data class EdgeSavedMedia(
    @SerializedName("count")
    val count: Int,
    @SerializedName("edges")
    val edges: List<Any>,
    @SerializedName("page_info")
    val pageInfo: PageInfoXXX
)
