/*
 * Holds a thumbnail's source string with its configured height and width, as an immutable value.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class ThumbnailResource(
    val config_height: Int,
    val config_width: Int,
    val src: String
)
