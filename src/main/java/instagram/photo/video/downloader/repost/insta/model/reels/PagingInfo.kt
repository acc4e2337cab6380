/*
 * Immutable pair holding a max_id string and a more_available flag.
 */
package instagram.photo.video.downloader.repost.insta.model.reels

data class PagingInfo(
    val max_id: String,
    val more_available: Boolean
)
