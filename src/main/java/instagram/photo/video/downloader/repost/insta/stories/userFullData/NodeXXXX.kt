package instagram.photo.video.downloader.repost.insta.stories.userFullData

/**
 * A caption node of a timeline post.
 */
data class NodeXXXX(
    val text: String
)
