/*
 * Wraps an untyped edge list; serializing works only with serializable elements.
 */
package instagram.photo.video.downloader.repost.insta.stories.data

import java.io.Serializable

data class EdgeMediaToSponsorUser(
    var edges: List<Any>
) : Serializable
