/*
 * Top-level response whose tray lists HighlightsNode items directly and may be null.
 */
package instagram.photo.video.downloader.repost.insta.model.highlights

data class IUserHighlightsResponse(
    val tray: List<HighlightsNode>?
)
