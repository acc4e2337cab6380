/*
 * Wraps exactly one non-null NodeXXXX in a data class, so equality and copy follow that node.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class EdgeXXXXX(
    val node: NodeXXXXX
)
