/*
 * Holds a user's profile fields as Gson reads them, each property bound to the JSON key named in
 * its SerializedName annotation.
 */
package instagram.photo.video.downloader.repost.insta.model.userposts

import com.google.gson.annotations.SerializedName

data class User(
        @SerializedName("full_name") val full_name: String,
        @SerializedName("id") val id: Long,
        @SerializedName("is_verified") val is_verified: Boolean,
        @SerializedName("profile_pic_url") val profile_pic_url: String,
        @SerializedName("username") val username: String
)
