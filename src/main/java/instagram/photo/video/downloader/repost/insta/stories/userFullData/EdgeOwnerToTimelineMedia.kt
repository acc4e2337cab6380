/*
 * Groups an Int count, EdgeXXX entries and PageInfoXX into one immutable value.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class EdgeOwnerToTimelineMedia(
    val count: Int,
    val edges: List<EdgeXXX>,
    val page_info: PageInfoXX
)
