package instagram.photo.video.downloader.repost.insta.model.reels

/**
 * The author of a comment.
 */
data class UserX(
    val full_name: String,
    val is_private: Boolean,
    val is_verified: Boolean,
    val pk: Long,
    val profile_pic_url: String,
    val username: String
)
