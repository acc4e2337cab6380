package instagram.photo.video.downloader.repost.insta.stories.model.userstories

import java.io.Serializable

/**
 * One picture size of a story; the first is the smallest.
 */
data class Display_resources(
    val src: String,
    val config_width: Int,
    val config_height: Int
) : Serializable
