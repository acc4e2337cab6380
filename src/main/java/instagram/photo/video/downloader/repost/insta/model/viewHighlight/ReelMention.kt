/*
 * Places a mentioned User on screen through x, y, z, width, height and rotation, with sticker,
 * pinned and hidden flags kept as Ints.
 */
package instagram.photo.video.downloader.repost.insta.model.viewHighlight

data class ReelMention(
    val display_type: String,
    val height: Double,
    val is_fb_sticker: Int,
    val is_hidden: Int,
    val is_pinned: Int,
    val is_sticker: Int,
    val rotation: Double,
    val user: User,
    val width: Double,
    val x: Double,
    val y: Double,
    val z: Int
)
