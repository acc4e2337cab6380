/*
 * Wraps one non-null NodeXXX; EdgeOwnerToTimelineMedia lists these entries.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class EdgeXXX(
    val node: NodeXXX
)
