/*
 * Holds four Double crop edges; nothing here checks their range or order.
 */
package instagram.photo.video.downloader.repost.insta.model.reels

data class SquareCrop(
    val crop_bottom: Double,
    val crop_left: Double,
    val crop_right: Double,
    val crop_top: Double
)
