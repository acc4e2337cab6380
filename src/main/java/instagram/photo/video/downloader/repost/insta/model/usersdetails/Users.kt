/*
 * Wraps one JSON response holding a status, a has-more flag, a rank token and lists of users,
 * hashtags and places, each mapped by Gson through SerializedName.
 */
package instagram.photo.video.downloader.repost.insta.model.usersdetails

import com.google.gson.annotations.SerializedName

/**
 * Unlike UserX, this class is not Serializable; clearClientCache is typed Any, so Gson fills it
 * with whatever JSON value type arrives.
 */
data class Users(
    @SerializedName("clear_client_cache")
    val clearClientCache: Any,
    @SerializedName("has_more")
    val hasMore: Boolean,
    @SerializedName("hashtags")
    val hashtags: List<Hashtag>,
    @SerializedName("places")
    val places: List<Place>,
    @SerializedName("rank_token")
    val rankToken: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("users")
    val users: List<User>
)
