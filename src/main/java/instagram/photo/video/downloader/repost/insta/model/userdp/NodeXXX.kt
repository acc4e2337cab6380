package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

/**
 * A timeline post: its picture, video, children and counts.
 */
data class NodeXXX(
    @SerializedName("__typename")
    val typename: String,
    @SerializedName("dash_info")
    val dashInfo: DashInfoX,
    @SerializedName("dimensions")
    val dimensions: DimensionsX,
    @SerializedName("display_url")
    val displayUrl: String,
    @SerializedName("edge_liked_by")
    val edgeLikedBy: EdgeLikedByX,
    @SerializedName("edge_media_preview_like")
    val edgeMediaPreviewLike: EdgeMediaPreviewLikeX,
    @SerializedName("edge_media_to_caption")
    val edgeMediaToCaption: EdgeMediaToCaptionX,
    @SerializedName("edge_media_to_comment")
    val edgeMediaToComment: EdgeMediaToCommentX,
    @SerializedName("edge_media_to_tagged_user")
    val edgeMediaToTaggedUser: EdgeMediaToTaggedUserX,
    @SerializedName("edge_sidecar_to_children")
    val edgeSidecarToChildren: EdgeSidecarToChildren?,
    @SerializedName("id")
    val id: String,
    @SerializedName("is_video")
    val isVideo: Boolean,
    @SerializedName("product_type")
    val productType: String?,
    @SerializedName("shortcode")
    val shortcode: String,
    @SerializedName("taken_at_timestamp")
    val takenAtTimestamp: Long,
    @SerializedName("thumbnail_resources")
    val thumbnailResources: List<ThumbnailResourceX>,
    @SerializedName("thumbnail_src")
    val thumbnailSrc: String,
    @SerializedName("video_url")
    val videoUrl: String?,
    @SerializedName("video_view_count")
    val videoViewCount: Int?
)
