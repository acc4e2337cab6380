/*
 * Immutable value pairing a first-frame image URL with its height and width.
 */
package instagram.photo.video.downloader.repost.insta.model.reels

data class FirstFrame(
    val height: Int,
    val url: String,
    val width: Int
)
