/*
 * Paging state: an end cursor plus whether another page follows.
 */
package instagram.photo.video.downloader.repost.insta.model.igtv

data class PageInfo(
    val end_cursor: String,
    val has_next_page: Boolean
)
