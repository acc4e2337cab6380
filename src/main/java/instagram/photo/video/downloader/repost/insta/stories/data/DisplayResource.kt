/*
 * Holds an image source string with its configured width and height.
 */
package instagram.photo.video.downloader.repost.insta.stories.data

import java.io.Serializable

data class DisplayResource(
    var src: String,
    var config_width: Int,
    var config_height: Int
) : Serializable
