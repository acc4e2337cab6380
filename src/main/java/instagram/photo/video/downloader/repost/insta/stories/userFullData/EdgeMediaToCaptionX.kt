/*
 * Holds a list of EdgeXXXX entries, which keeps it distinct from EdgeMediaToCaption.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class EdgeMediaToCaptionX(
    val edges: List<EdgeXXXX>
)
