package instagram.photo.video.downloader.repost.insta.model

/**
 * Only id has a default, so the other five must be passed, even as null.
 */
data class OtherUser(
    val id: Int = 0,
    val pk: String?,
    val fullName: String?,
    val username: String?,
    val profilePicId: String?,
    val profilePicUrl: String?
)
