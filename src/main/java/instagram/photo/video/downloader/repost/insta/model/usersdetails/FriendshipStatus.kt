package instagram.photo.video.downloader.repost.insta.model.usersdetails

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The viewer's relation to a searched user: followed, private, follow request sent.
 */
data class FriendshipStatus(
    @SerializedName("following")
    val following: Boolean,
    @SerializedName("incoming_request")
    val incomingRequest: Boolean,
    @SerializedName("is_bestie")
    val isBestie: Boolean,
    @SerializedName("is_private")
    val isPrivate: Boolean,
    @SerializedName("is_restricted")
    val isRestricted: Boolean,
    @SerializedName("outgoing_request")
    val outgoingRequest: Boolean
) : Serializable
