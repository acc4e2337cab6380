package instagram.photo.video.downloader.repost.insta.model.reels

/**
 * The caption of a reel; text is what users read.
 */
data class Caption(
    val created_at: Long,
    val media_id: String,
    val pk: String,
    val text: String,
    val user_id: Long
)
