/*
 * Groups a count, a list of Edge items and a PageInfo. Nothing ties count to the list's size.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class EdgeFelixVideoTimeline(
    val count: Int,
    val edges: List<Edge>,
    val page_info: PageInfo
)
