/*
 * Wraps a single comment count and nothing else.
 */
package instagram.photo.video.downloader.repost.insta.model.igtv

data class EdgeMediaToComment(
    val count: Int
)
