/*
 * Gson fills count and edges from the same-named JSON keys, and edges holds EdgeXX items.
 */
package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

data class EdgeMutualFollowedBy(
    @SerializedName("count")
    val count: Int,
    @SerializedName("edges")
    val edges: List<EdgeXX>
)
