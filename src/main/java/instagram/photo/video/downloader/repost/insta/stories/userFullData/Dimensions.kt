package instagram.photo.video.downloader.repost.insta.stories.userFullData

/**
 * Pixel size of a media.
 */
data class Dimensions(
    val height: Int,
    val width: Int
)
