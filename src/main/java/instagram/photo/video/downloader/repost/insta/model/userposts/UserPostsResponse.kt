/*
 * Wraps a response in two parts: the payload under data and a status string.
 */
package instagram.photo.video.downloader.repost.insta.model.userposts

import com.google.gson.annotations.SerializedName

data class UserPostsResponse (
    @SerializedName("data")
    val data: Data,

    @SerializedName("status")
    val status: String,
)
