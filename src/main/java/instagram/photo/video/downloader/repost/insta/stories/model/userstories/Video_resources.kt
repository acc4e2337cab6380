/*
 * Mutable, Serializable record for one video source: its src string, configured width and height,
 * MIME type and profile string.
 */
package instagram.photo.video.downloader.repost.insta.stories.model.userstories

import java.io.Serializable

data class Video_resources(

        var src: String,
        var config_width: Int,
        var config_height: Int,
        var mime_type: String,
        var profile: String
) : Serializable
