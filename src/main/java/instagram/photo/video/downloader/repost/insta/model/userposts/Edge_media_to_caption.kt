/*
 * Gson maps the edges array to caption edges, so an empty array gives an empty list.
 */
package instagram.photo.video.downloader.repost.insta.model.userposts

import com.google.gson.annotations.SerializedName

data class Edge_media_to_caption(
    @SerializedName("edges")
    val edges: List<MediaCaptionEdge>
)
