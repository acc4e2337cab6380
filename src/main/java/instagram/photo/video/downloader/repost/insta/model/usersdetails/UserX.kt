/*
 * Holds one user record that Gson builds from JSON, with each property bound to its snake_case key
 * by SerializedName, and implements Serializable so a whole record can go through Java
 * serialization.
 */
package instagram.photo.video.downloader.repost.insta.model.usersdetails

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only friendshipStatus is declared nullable, but Gson sets fields reflectively, so a key missing
 * from the JSON still leaves a non-null-typed property null, false or zero; pk is kept as text,
 * not as a number.
 */
data class UserX(
    @SerializedName("account_badges")
    val accountBadges: List<Any>,
    @SerializedName("friendship_status")
    val friendshipStatus: FriendshipStatus?,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("has_anonymous_profile_picture")
    val hasAnonymousProfilePicture: Boolean,
    @SerializedName("is_private")
    val isPrivate: Boolean,
    @SerializedName("is_verified")
    val isVerified: Boolean,
    @SerializedName("latest_reel_media")
    val latestReelMedia: Int,
    @SerializedName("mutual_followers_count")
    val mutualFollowersCount: Int,
    @SerializedName("pk")
    val pk: String,
    @SerializedName("profile_pic_id")
    val profilePicId: String,
    @SerializedName("profile_pic_url")
    val profilePicUrl: String,
    @SerializedName("search_social_context")
    val searchSocialContext: String,
    @SerializedName("seen")
    val seen: Int,
    @SerializedName("social_context")
    val socialContext: String,
    @SerializedName("unseen_count")
    val unseenCount: Int,
    @SerializedName("username")
    val username: String
):Serializable
