/*
 * Same three fields as ThumbnailResource, kept as a separate immutable type.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class ThumbnailResourceX(
    val config_height: Int,
    val config_width: Int,
    val src: String
)
