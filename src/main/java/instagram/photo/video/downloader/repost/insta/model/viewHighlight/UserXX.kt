package instagram.photo.video.downloader.repost.insta.model.viewHighlight

/**
 * The owner of a highlight reel: name and picture shown with its media.
 */
data class UserXX(
    val full_name: String,
    val is_private: Boolean,
    val is_verified: Boolean,
    val pk: Long,
    val profile_pic_url: String,
    val username: String
)
