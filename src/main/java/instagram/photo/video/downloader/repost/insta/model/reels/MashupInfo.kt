/*
 * Mashup permission flags plus three fields typed Any, which take any non-null value and must be
 * cast before use.
 */
package instagram.photo.video.downloader.repost.insta.model.reels

data class MashupInfo(
    val can_toggle_mashups_allowed: Boolean,
    val formatted_mashups_count: Any,
    val has_been_mashed_up: Boolean,
    val mashups_allowed: Boolean,
    val non_privacy_filtered_mashups_media_count: Any,
    val original_media: Any
)
