package instagram.photo.video.downloader.repost.insta.model.userposts

import com.google.gson.annotations.SerializedName

/**
 * A caption node: the caption text of a post.
 */
data class MediaCaptionNode(
    @SerializedName("text")
    val text: String
)
