/*
 * Same String cursor and Boolean flag as PageInfo, kept as a separate type.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class PageInfoXX(
    val end_cursor: String,
    val has_next_page: Boolean
)
