package instagram.photo.video.downloader.repost.insta.model.viewHighlight

/**
 * A location sticker placed on a highlight item.
 */
data class StoryLocation(
    val height: Double,
    val is_pinned: Int,
    val location: LocationX,
    val rotation: Double,
    val width: Double,
    val x: Double,
    val y: Double,
    val z: Int
)
