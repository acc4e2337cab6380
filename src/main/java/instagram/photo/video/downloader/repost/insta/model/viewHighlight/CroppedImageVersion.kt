/*
 * Holds the same three fields as Candidate: pixel height, width and URL.
 */
package instagram.photo.video.downloader.repost.insta.model.viewHighlight

data class CroppedImageVersion(
    val height: Int,
    val url: String,
    val width: Int
)
