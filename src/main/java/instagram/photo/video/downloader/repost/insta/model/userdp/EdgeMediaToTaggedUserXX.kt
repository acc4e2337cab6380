/*
 * Wraps the JSON edges array as a list of elements with no model type.
 */
package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

data class EdgeMediaToTaggedUserXX(
    @SerializedName("edges")
    val edges: List<Any>
)
