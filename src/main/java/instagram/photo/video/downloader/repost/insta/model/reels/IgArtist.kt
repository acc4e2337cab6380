/*
 * Describes an artist account: its Long pk, names, privacy and verification flags, a follow
 * friction code, and profile picture fields.
 */
package instagram.photo.video.downloader.repost.insta.model.reels

data class IgArtist(
    val follow_friction_type: Int,
    val full_name: String,
    val is_private: Boolean,
    val is_verified: Boolean,
    val pk: Long,
    val profile_pic_id: String,
    val profile_pic_url: String,
    val username: String
)
