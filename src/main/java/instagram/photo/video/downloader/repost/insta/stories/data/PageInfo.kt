/*
 * Serializable paging state; end_cursor is typed Any, so it takes any non-null value.
 */
package instagram.photo.video.downloader.repost.insta.stories.data

import java.io.Serializable

data class PageInfo(
    var has_next_page: Boolean,
    var end_cursor: Any
): Serializable
