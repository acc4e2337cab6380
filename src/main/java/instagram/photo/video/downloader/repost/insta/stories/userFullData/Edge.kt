package instagram.photo.video.downloader.repost.insta.stories.userFullData

/**
 * One IGTV video of the publisher.
 */
data class Edge(
    val node: Node
)
