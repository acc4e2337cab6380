/*
 * Gson unwraps the JSON object under key user into a SearchedUser.
 */
package instagram.photo.video.downloader.repost.insta.model.userposts

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("user")
    val searchedUser: SearchedUser
)
