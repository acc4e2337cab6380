package instagram.photo.video.downloader.repost.insta.model.mediaInfo

/**
 * The owner of a media item, as shown on the result card.
 */
data class User(
    val full_name: String,
    val is_private: Boolean,
    val is_verified: Boolean,
    val pk: Long,
    val profile_pic_url: String,
    val username: String
)
