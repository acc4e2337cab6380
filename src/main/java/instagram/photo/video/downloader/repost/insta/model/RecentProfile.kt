package instagram.photo.video.downloader.repost.insta.model

/**
 * Only id has a default, so every other argument must be passed, null allowed.
 */
data class RecentProfile(
    val id: Int = 0,
    val pk: String?,
    val fullName: String?,
    val username: String?,
    val profilePicId: String?,
    val profilePicUrl: String?,
    val isFollowing: Boolean?,
    val isPrivate: Boolean?,
    val outgoingRequest: Boolean?
)
