package instagram.photo.video.downloader.repost.insta.stories.userFullData

/**
 * A caption node of an IGTV video.
 */
data class NodeX(
    val text: String
)
