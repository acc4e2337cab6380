/*
 * Wraps a list of Item entries with a result count and status string.
 */
package instagram.photo.video.downloader.repost.insta.model.mediaInfo

data class MediaInfoResponse(
    val items: List<Item>,
    val num_results: Int,
    val status: String,
)
