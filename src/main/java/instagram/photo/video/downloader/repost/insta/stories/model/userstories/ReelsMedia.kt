package instagram.photo.video.downloader.repost.insta.stories.model.userstories

import java.io.Serializable

/**
 * The live stories of one user, oldest first, and that user.
 */
data class ReelsMedia(
    val id: String,
    val items: List<Items>,
    val owner: User,
    val latest_reel_media: Long,
    val expiring_at: Long
) : Serializable
