/*
 * Models one post record that Gson reads through the SerializedName keys and that toString writes
 * back out as JSON. Nested objects such as the caption, comment and like edges map to their own
 * model types. Only product_type and edge_sidecar_to_children are declared nullable.
 */
package instagram.photo.video.downloader.repost.insta.model.userposts

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.util.ArrayList


/**
 * Gson fills these fields by reflection, so a key missing from the JSON can leave a field null
 * even when its Kotlin type is non-null.
 */
data class UserPost(
        @SerializedName("__typename") val __typename: String,
        @SerializedName("id") val id: Long,
        @SerializedName("display_url") val display_url: String,
        @SerializedName("display_resources") val display_resources: ArrayList<Display_resources>,
        @SerializedName("is_video") val is_video: Boolean,
        @SerializedName("media_preview") val media_preview: String,
        @SerializedName("has_audio") val has_audio: Boolean,
        @SerializedName("video_url") val video_url: String,
        @SerializedName("video_view_count") val video_view_count: Long,
        @SerializedName("edge_media_to_caption") val edge_media_to_caption: Edge_media_to_caption,
        @SerializedName("shortcode") val shortcode: String,
        @SerializedName("product_type") val product_type: String?,
        @SerializedName("edge_media_to_comment") val edge_media_to_comment: Edge_media_to_comment,
        @SerializedName("taken_at_timestamp") val taken_at_timestamp: Long,
        @SerializedName("edge_media_preview_like") val edge_media_preview_like: Edge_media_preview_like,
        @SerializedName("edge_sidecar_to_children") val edge_sidecar_to_children: EdgeSidecarToChildren?,
        @SerializedName("viewer_has_liked") val viewer_has_liked: Boolean,
        @SerializedName("viewer_has_saved") val viewer_has_saved: Boolean,
        @SerializedName("viewer_has_saved_to_collection") val viewer_has_saved_to_collection: Boolean,
        @SerializedName("viewer_in_photo_of_you") val viewer_in_photo_of_you: Boolean,
        @SerializedName("viewer_can_reshare") val viewer_can_reshare: Boolean,
        @SerializedName("thumbnail_resources") val thumbnail_resources: List<Thumbnail_resources>
) {
    // Replaces the data class default with a JSON string whose keys follow the annotations; a new
    // Gson instance is built on every call.
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
