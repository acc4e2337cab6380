/*
 * Same three fields as DashInfo, but a distinct type, so the two don't interchange.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class DashInfoX(
    val is_dash_eligible: Boolean,
    val number_of_qualities: Int,
    val video_dash_manifest: String
)
