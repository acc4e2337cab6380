/*
 * Gson fills count from the JSON key of the same name.
 */
package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

data class EdgeLikedByX(
    @SerializedName("count")
    val count: Int
)
