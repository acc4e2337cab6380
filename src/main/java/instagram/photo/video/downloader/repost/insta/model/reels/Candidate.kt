/*
 * One image rendition: its URL with its pixel width and height.
 */
package instagram.photo.video.downloader.repost.insta.model.reels

data class Candidate(
    val height: Int,
    val url: String,
    val width: Int
)
