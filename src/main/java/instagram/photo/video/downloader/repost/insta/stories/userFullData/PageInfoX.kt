/*
 * Like PageInfo, but end_cursor is typed Any, so readers must cast it.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class PageInfoX(
    val end_cursor: Any,
    val has_next_page: Boolean
)
