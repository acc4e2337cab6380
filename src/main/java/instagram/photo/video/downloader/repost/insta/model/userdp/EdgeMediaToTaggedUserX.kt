/*
 * Holds the JSON edges array as List<Any>, leaving its elements without a model type.
 */
package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

data class EdgeMediaToTaggedUserX(
    @SerializedName("edges")
    val edges: List<Any>
)
