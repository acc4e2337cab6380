/*
 * Gson fills this mutable profile through @SerializedName keys, and each field keeps its
 * initializer when its key is missing.
 */
package instagram.photo.video.downloader.repost.insta.model.userInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class User {

    @Expose
    @SerializedName("is_private")
    var isPrivate = false

    @Expose
    @SerializedName("is_verified")
    var isVerified = false

    /**
     * The Kotlin name differs from its JSON key pk, and -1 stays when pk is absent.
     */
    @Expose
    @SerializedName("pk")
    var instaUserId = -1L

    @Expose
    @SerializedName("username")
    var username: String=""

    @Expose
    @SerializedName("full_name")
    var fullName: String=""

    @Expose
    @SerializedName("profile_pic_url")
    var profilePicUrl: String=""


    /**
     * This negative default tells an absent count apart from a real zero.
     */
    @Expose
    @SerializedName("media_count")
    var mediaCount: Int=-1

    @Expose
    @SerializedName("follower_count")
    var followerCount: Long =-1

    @Expose
    @SerializedName("following_count")
    var followingCount: Long=-1
}
