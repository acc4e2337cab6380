package instagram.photo.video.downloader.repost.insta.model.reels

/**
 * The owner of a reel, with the viewer's friendship to them.
 */
data class UserXXX(
    val friendship_status: FriendshipStatus,
    val full_name: String,
    val is_private: Boolean,
    val is_verified: Boolean,
    val pk: Long,
    val profile_pic_url: String,
    val username: String
)
