/*
 * Paging state: has_next_page tells whether more items follow, and end_cursor is nullable so a
 * JSON null is accepted.
 */
package instagram.photo.video.downloader.repost.insta.model.userposts

import com.google.gson.annotations.SerializedName

data class PageInfo(
    @SerializedName("has_next_page")
    val has_next_page: Boolean,
    @SerializedName("end_cursor")
    val end_cursor: String?)
