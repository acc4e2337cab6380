/*
 * Holds an untyped List<Any>, so callers must cast each element themselves.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class EdgeMediaToTaggedUser(
    val edges: List<Any>
)
