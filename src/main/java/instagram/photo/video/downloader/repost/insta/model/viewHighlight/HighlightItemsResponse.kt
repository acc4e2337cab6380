/*
 * Pairs a status string with reels keyed by string, empty when omitted.
 */
package instagram.photo.video.downloader.repost.insta.model.viewHighlight

data class HighlightItemsResponse(
    val reels: Map<String, HighlightReel> = emptyMap(),
    val status: String
)
