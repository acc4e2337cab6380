/*
 * Wraps one caption node, which is nullable, so a JSON null or a missing node leaves it null.
 */
package instagram.photo.video.downloader.repost.insta.model.userposts

import com.google.gson.annotations.SerializedName

data class MediaCaptionEdge(
    @SerializedName("node")
    val node: MediaCaptionNode?
)
