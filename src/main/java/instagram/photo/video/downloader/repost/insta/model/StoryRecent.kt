package instagram.photo.video.downloader.repost.insta.model

/**
 * Every field except id is nullable, so profile and follow-state values may be missing. id falls
 * back to 0 when not passed.
 */
data class StoryRecent(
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
