/*
 * Pairs a non-null String end_cursor with a has_next_page Boolean flag.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class PageInfo(
    val end_cursor: String,
    val has_next_page: Boolean
)
