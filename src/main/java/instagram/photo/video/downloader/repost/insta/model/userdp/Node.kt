package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

/**
 * An IGTV video: its picture, video and counts.
 */
data class Node(
    @SerializedName("__typename")
    val typename: String,
    @SerializedName("dash_info")
    val dashInfo: DashInfo,
    @SerializedName("dimensions")
    val dimensions: Dimensions,
    @SerializedName("display_url")
    val displayUrl: String,
    @SerializedName("edge_liked_by")
    val edgeLikedBy: EdgeLikedBy,
    @SerializedName("edge_media_preview_like")
    val edgeMediaPreviewLike: EdgeMediaPreviewLike,
    @SerializedName("edge_media_to_caption")
    val edgeMediaToCaption: EdgeMediaToCaption,
    @SerializedName("edge_media_to_comment")
    val edgeMediaToComment: EdgeMediaToComment,
    @SerializedName("edge_media_to_tagged_user")
    val edgeMediaToTaggedUser: EdgeMediaToTaggedUser,
    @SerializedName("id")
    val id: String,
    @SerializedName("is_video")
    val isVideo: Boolean,
    @SerializedName("product_type")
    val productType: String,
    @SerializedName("shortcode")
    val shortcode: String,
    @SerializedName("taken_at_timestamp")
    val takenAtTimestamp: Long,
    @SerializedName("thumbnail_src")
    val thumbnailSrc: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("video_duration")
    val videoDuration: Double,
    @SerializedName("video_url")
    val videoUrl: String,
    @SerializedName("video_view_count")
    val videoViewCount: Int
)
