/*
 * Wraps exactly one non-null NodeXX in a node field.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class EdgeXX(
    val node: NodeXX
)
