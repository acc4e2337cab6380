package instagram.photo.video.downloader.repost.insta.model.igtv

/**
 * A caption node: the caption text of an IGTV video.
 */
data class NodeX(
    val text: String
)
