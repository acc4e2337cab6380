package instagram.photo.video.downloader.repost.insta.model.usersdetails

import com.google.gson.annotations.SerializedName

/**
 * One hashtag row of the search answer; the tag object is kept untyped, as nothing shows it.
 */
data class Hashtag(
    @SerializedName("position")
    val position: Int,
    @SerializedName("hashtag")
    val hashtag: Any
)
