package instagram.photo.video.downloader.repost.insta.stories.userFullData

/**
 * A follower the viewer follows too.
 */
data class NodeXX(
    val username: String
)
