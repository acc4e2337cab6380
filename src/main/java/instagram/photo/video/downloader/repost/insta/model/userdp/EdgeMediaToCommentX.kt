/*
 * Gson reads the JSON key count into the single count property.
 */
package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

data class EdgeMediaToCommentX(
    @SerializedName("count")
    val count: Int
)
