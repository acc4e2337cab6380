/*
 * Holds one user's profile fields as constructor properties, and since no renaming annotations
 * exist, each snake_case name is itself the expected key.
 */
package instagram.photo.video.downloader.repost.insta.model.stories

import instagram.photo.video.downloader.repost.insta.model.reels.FriendshipStatus

data class StoryUser(
    val follow_friction_type: Int,
    val friendship_status: FriendshipStatus,
    val full_name: String,
    val is_private: Boolean,
    val is_verified: Boolean,
    val pk: Long,
    val profile_pic_id: String,
    val profile_pic_url: String,
    val username: String
)
