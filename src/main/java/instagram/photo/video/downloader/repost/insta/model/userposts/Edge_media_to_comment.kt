/*
 * Gson reads only the comment count and page info, and ignores any other keys in the JSON object.
 */
package instagram.photo.video.downloader.repost.insta.model.userposts

import com.google.gson.annotations.SerializedName

data class Edge_media_to_comment(
    @SerializedName("count")
    val count: Int,
    @SerializedName("page_info")
    val page_info: PageInfo)
