/*
 * The like count is read as a Long, while untyped edges become Gson's generic maps, lists or
 * primitives.
 */
package instagram.photo.video.downloader.repost.insta.model.userposts

import com.google.gson.annotations.SerializedName

data class Edge_media_preview_like(
    @SerializedName("count")
    val count: Long,
    @SerializedName("edges")
    val edges: List<Any>
)
