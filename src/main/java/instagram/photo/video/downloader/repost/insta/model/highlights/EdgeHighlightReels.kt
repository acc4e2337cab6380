/*
 * Wraps a non-null list of highlight edges.
 */
package instagram.photo.video.downloader.repost.insta.model.highlights

data class EdgeHighlightReels(
    val edges: List<HighlightsEdge>
)
