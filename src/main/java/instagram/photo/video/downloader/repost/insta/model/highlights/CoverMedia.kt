/*
 * Holds the single thumbnail source string for a highlight cover.
 */
package instagram.photo.video.downloader.repost.insta.model.highlights

data class CoverMedia(
    val thumbnail_src: String
)
