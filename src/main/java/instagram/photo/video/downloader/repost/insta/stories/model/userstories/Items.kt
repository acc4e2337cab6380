package instagram.photo.video.downloader.repost.insta.stories.model.userstories

import java.io.Serializable

/**
 * One story: its picture sizes, and its video sizes when it is a video (null or empty for an
 * image).
 */
data class Items(
    val id: String,
    val is_video: Boolean,
    val display_url: String,
    val display_resources: List<Display_resources>,
    val video_resources: List<Video_resources>?,
    val taken_at_timestamp: Long,
    val expiring_at_timestamp: Long,
    val owner: User
) : Serializable
