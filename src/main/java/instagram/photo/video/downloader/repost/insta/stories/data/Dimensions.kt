package instagram.photo.video.downloader.repost.insta.stories.data

import java.io.Serializable

/**
 * Pixel size of a story item.
 */
data class Dimensions(
    var height: Int,
    var width: Int
) : Serializable
