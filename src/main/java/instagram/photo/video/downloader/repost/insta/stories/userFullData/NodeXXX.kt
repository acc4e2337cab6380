/*
 * Holds one media item's data as read-only values: identifiers, display and video URLs,
 * dimensions, timestamp, counts, flags such as is_video and has_audio, and nested owner, caption,
 * comment, like, tagged-user and thumbnail objects, with no logic of its own.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

/**
 * As a data class, equality, hashCode, toString and copy cover every constructor property;
 * properties typed Any need a cast or type check before use.
 */
data class NodeXXX(
    val __typename: String,
    val accessibility_caption: Any,
    val clips_music_attribution_info: Any,
    val comments_disabled: Boolean,
    val dash_info: DashInfoX,
    val dimensions: DimensionsX,
    val display_url: String,
    val edge_liked_by: EdgeLikedByX,
    val edge_media_preview_like: EdgeMediaPreviewLikeX,
    val edge_media_to_caption: EdgeMediaToCaptionX,
    val edge_media_to_comment: EdgeMediaToCommentX,
    val edge_media_to_tagged_user: EdgeMediaToTaggedUserX,
    val fact_check_information: Any,
    val fact_check_overall_rating: Any,
    val felix_profile_grid_crop: Any,
    val gating_info: Any,
    val has_audio: Boolean,
    val id: String,
    val is_video: Boolean,
    val location: Any,
    val media_overlay_info: Any,
    val media_preview: String,
    val owner: OwnerX,
    val product_type: String,
    val sharing_friction_info: SharingFrictionInfoX,
    val shortcode: String,
    val taken_at_timestamp: Int,
    val thumbnail_resources: List<ThumbnailResourceX>,
    val thumbnail_src: String,
    val tracking_token: String,
    val video_url: String,
    val video_view_count: Int
)
