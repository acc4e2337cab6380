/*
 * Gson fills edges from the JSON key edges, parsing each element as EdgeXXXX.
 */
package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

data class EdgeMediaToCaptionX(
    @SerializedName("edges")
    val edges: List<EdgeXXXX>
)
