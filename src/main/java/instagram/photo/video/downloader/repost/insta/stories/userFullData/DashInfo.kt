/*
 * Immutable holder for a DASH eligibility flag, a quality count and a manifest string.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class DashInfo(
    val is_dash_eligible: Boolean,
    val number_of_qualities: Int,
    val video_dash_manifest: String
)
