/*
 * Wraps a single Int count as an immutable value with generated equality.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class EdgeMediaPreviewLike(
    val count: Int
)
