/*
 * Gson fills edges from the JSON key edges, parsing each element as EdgeX.
 */
package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

data class EdgeMediaToCaption(
    @SerializedName("edges")
    val edges: List<EdgeX>
)
