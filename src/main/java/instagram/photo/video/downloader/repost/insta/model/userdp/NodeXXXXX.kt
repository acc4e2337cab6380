package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

/**
 * One child of a carousel post.
 */
data class NodeXXXXX(
    @SerializedName("__typename")
    val typename: String,
    @SerializedName("dash_info")
    val dashInfo: DashInfoXX?,
    @SerializedName("dimensions")
    val dimensions: DimensionsXX,
    @SerializedName("display_url")
    val displayUrl: String,
    @SerializedName("edge_media_to_tagged_user")
    val edgeMediaToTaggedUser: EdgeMediaToTaggedUserXX,
    @SerializedName("id")
    val id: String,
    @SerializedName("is_video")
    val isVideo: Boolean,
    @SerializedName("shortcode")
    val shortcode: String,
    @SerializedName("video_url")
    val videoUrl: String?,
    @SerializedName("video_view_count")
    val videoViewCount: Int?
)
