/*
 * Gson reads the JSON key count into this class's only property.
 */
package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

data class EdgeMediaPreviewLikeX(
    @SerializedName("count")
    val count: Int
)
