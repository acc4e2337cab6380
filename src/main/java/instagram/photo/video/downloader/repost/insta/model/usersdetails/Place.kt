package instagram.photo.video.downloader.repost.insta.model.usersdetails

import com.google.gson.annotations.SerializedName

/**
 * One place row of the search answer; the place object is kept untyped, as nothing shows it.
 */
data class Place(
    @SerializedName("position")
    val position: Int,
    @SerializedName("place")
    val place: Any
)
