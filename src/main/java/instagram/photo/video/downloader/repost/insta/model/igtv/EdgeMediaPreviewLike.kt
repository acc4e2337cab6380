/*
 * Wraps a single preview-like count and nothing else.
 */
package instagram.photo.video.downloader.repost.insta.model.igtv

data class EdgeMediaPreviewLike(
    val count: Int
)
