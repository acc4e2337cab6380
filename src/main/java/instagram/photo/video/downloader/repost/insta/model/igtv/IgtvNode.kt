/*
 * Read-only data holder for one video item, combining ids, media URLs, four edge objects, publish
 * and video flags, timestamp, duration and view count.
 */
package instagram.photo.video.downloader.repost.insta.model.igtv

/**
 * All sixteen properties are non-null vals, so instances never change after construction.
 */
data class IgtvNode(
    val __typename: String,
    val display_url: String,
    val edge_liked_by: EdgeLikedBy,
    val edge_media_preview_like: EdgeMediaPreviewLike,
    val edge_media_to_caption: EdgeMediaToCaption,
    val edge_media_to_comment: EdgeMediaToComment,
    val id: String,
    val is_published: Boolean,
    val is_video: Boolean,
    val product_type: String,
    val shortcode: String,
    val taken_at_timestamp: Int,
    val thumbnail_src: String,
    val title: String,
    val video_duration: Double,
    val video_view_count: Int
)
