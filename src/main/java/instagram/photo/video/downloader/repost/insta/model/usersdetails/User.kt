package instagram.photo.video.downloader.repost.insta.model.usersdetails

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One row of the user search answer: the user and their place in the ranking.
 */
data class User(
    @SerializedName("position")
    val position: Int,
    @SerializedName("user")
    val user: UserX
) : Serializable
