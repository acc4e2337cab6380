/*
 * Immutable one-field wrapper for an Int count, required at construction.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class EdgeLikedBy(
    val count: Int
)
