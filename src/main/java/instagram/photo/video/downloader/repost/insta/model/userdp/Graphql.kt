package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

/**
 * Holds the profile user.
 */
data class Graphql(
    @SerializedName("user")
    val user: User
)
