/*
 * Holds an immutable count, an untyped edge list and a PageInfoX value.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class EdgeMediaCollections(
    val count: Int,
    val edges: List<Any>,
    val page_info: PageInfoX
)
