/*
 * Uses the same height and width keys as Dimensions, declared as a separate type.
 */
package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

data class DimensionsX(
    @SerializedName("height")
    val height: Int,
    @SerializedName("width")
    val width: Int
)
