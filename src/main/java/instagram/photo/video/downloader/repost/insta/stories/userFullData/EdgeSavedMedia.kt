/*
 * Holds a count, an untyped edge list and a PageInfoXXX value.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class EdgeSavedMedia(
    val count: Int,
    val edges: List<Any>,
    val page_info: PageInfoXXX
)
