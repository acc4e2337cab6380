package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

/**
 * Paging of one edge list: the cursor of the next page, if there is one.
 */
data class PageInfo(
    @SerializedName("end_cursor")
    val endCursor: String?,
    @SerializedName("has_next_page")
    val hasNextPage: Boolean
)
