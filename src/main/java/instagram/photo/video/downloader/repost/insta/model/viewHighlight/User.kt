package instagram.photo.video.downloader.repost.insta.model.viewHighlight

/**
 * A user mentioned on a highlight item.
 */
data class User(
    val full_name: String,
    val is_private: Boolean,
    val is_verified: Boolean,
    val pk: Long,
    val profile_pic_url: String,
    val username: String
)
