/*
 * Wraps a single Int count; equality and copy come from data class.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class EdgeMediaToComment(
    val count: Int
)
