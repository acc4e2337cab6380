/*
 * Wraps a single liked-by count and nothing else.
 */
package instagram.photo.video.downloader.repost.insta.model.igtv

data class EdgeLikedBy(
    val count: Int
)
