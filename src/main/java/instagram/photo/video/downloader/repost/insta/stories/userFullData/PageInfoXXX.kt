/*
 * Same Any-typed cursor and Boolean flag as PageInfoX, kept as a separate type.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class PageInfoXXX(
    val end_cursor: Any,
    val has_next_page: Boolean
)
