/*
 * Pairs an Int count with EdgeXX entries; the two are not checked against each other.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class EdgeMutualFollowedBy(
    val count: Int,
    val edges: List<EdgeXX>
)
