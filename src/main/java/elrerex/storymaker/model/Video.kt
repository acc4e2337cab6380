/*
 * Gson-mapped record for one video entry with nullable fields. It is Serializable, so instances
 * can pass through Java serialization.
 */
package elrerex.storymaker.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Video(
    @SerializedName("id") var id: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("category") var category: String? = null,
    @SerializedName("video_thumb") var videoThumb: String? = null,
    @SerializedName("video_link") var video_link: String? = null,
    @SerializedName("video_zip") var video_zip: String? = null
) : Serializable
