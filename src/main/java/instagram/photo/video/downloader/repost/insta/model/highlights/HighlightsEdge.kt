/*
 * Wraps one HighlightsNode, linking the edge list to its nodes.
 */
package instagram.photo.video.downloader.repost.insta.model.highlights

data class HighlightsEdge(
    val node: HighlightsNode
)
