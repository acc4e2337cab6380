/*
 * Pairs a media id with its shortcode in a mutable, serializable data class.
 */
package instagram.photo.video.downloader.repost.insta.stories.data

import java.io.Serializable

data class Media(
        var id: String,
        var shortcode: String
) : Serializable
