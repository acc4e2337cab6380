/*
 * Immutable value pairing a UserX with two Double values, x and y.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class NodeXXXXX(
    val user: UserX,
    val x: Double,
    val y: Double
)
