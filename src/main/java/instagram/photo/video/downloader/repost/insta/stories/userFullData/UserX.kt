/*
 * Holds a user's id, username, full name, verified flag and profile picture address.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class UserX(
    val full_name: String,
    val id: String,
    val is_verified: Boolean,
    val profile_pic_url: String,
    val username: String
)
