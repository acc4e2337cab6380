/*
 * Top-level highlights result that wraps a Data payload, from this package, with a status string.
 */
package instagram.photo.video.downloader.repost.insta.model.highlights

data class UserHighlightsResponse(
    val data: Data,
    val status: String
)
