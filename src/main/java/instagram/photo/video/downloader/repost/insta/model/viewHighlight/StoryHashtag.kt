package instagram.photo.video.downloader.repost.insta.model.viewHighlight

/**
 * A hashtag sticker placed on a highlight item; the tag itself is hashtag.name.
 */
data class StoryHashtag(
    val hashtag: Hashtag,
    val height: Double,
    val is_pinned: Int,
    val rotation: Double,
    val width: Double,
    val x: Double,
    val y: Double,
    val z: Int
)

data class Hashtag(
    val id: String,
    val name: String
)
