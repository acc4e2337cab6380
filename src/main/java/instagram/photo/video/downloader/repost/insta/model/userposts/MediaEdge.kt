/*
 * Gson maps each edge's node object to a UserPost, exposed under the name userPost.
 */
package instagram.photo.video.downloader.repost.insta.model.userposts

import com.google.gson.annotations.SerializedName

data class MediaEdge(
    @SerializedName("node")
    val userPost: UserPost
)
