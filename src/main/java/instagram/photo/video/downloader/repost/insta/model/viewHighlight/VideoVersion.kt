package instagram.photo.video.downloader.repost.insta.model.viewHighlight

/**
 * One rendition of a highlight video; the first in the list is the one downloaded.
 */
data class VideoVersion(
    val height: Int,
    val id: String,
    val type: Int,
    val url: String,
    val width: Int
)
