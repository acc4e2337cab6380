/*
 * One image option, given as pixel height and width plus a URL.
 */
package instagram.photo.video.downloader.repost.insta.model.viewHighlight

data class Candidate(
    val height: Int,
    val url: String,
    val width: Int
)
