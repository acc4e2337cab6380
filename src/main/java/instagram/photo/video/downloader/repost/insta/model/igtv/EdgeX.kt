package instagram.photo.video.downloader.repost.insta.model.igtv

/**
 * Edge whose node is nullable, so readers must null-check it before using it.
 */
data class EdgeX(
    val node: NodeX?
)
