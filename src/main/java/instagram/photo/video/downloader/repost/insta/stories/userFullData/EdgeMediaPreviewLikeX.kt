/*
 * Holds one Int count; same shape as EdgeMediaPreviewLike but a separate type.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class EdgeMediaPreviewLikeX(
    val count: Int
)
