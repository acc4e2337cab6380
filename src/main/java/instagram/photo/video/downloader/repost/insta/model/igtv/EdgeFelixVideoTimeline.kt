/*
 * One page of IGTV edges, with a total count and page info for fetching further pages.
 */
package instagram.photo.video.downloader.repost.insta.model.igtv

data class EdgeFelixVideoTimeline(
    val count: Int,
    val edges: List<IgtvEdge>,
    val page_info: PageInfo
)
