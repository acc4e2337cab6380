/*
 * Wraps exactly one non-null NodeX in a node field.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class EdgeX(
    val node: NodeX
)
