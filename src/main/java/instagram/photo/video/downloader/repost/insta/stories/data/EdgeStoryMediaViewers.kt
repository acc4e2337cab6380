/*
 * Holds a viewer count, an untyped edge list and paging info.
 */
package instagram.photo.video.downloader.repost.insta.stories.data

import java.io.Serializable

data class EdgeStoryMediaViewers(
    var count: Int,
    var edges: List<Any>,
    var page_info: PageInfo
) : Serializable
