/*
 * Holds an immutable list of EdgeX entries; an empty list is allowed.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class EdgeMediaToCaption(
    val edges: List<EdgeX>
)
