package instagram.photo.video.downloader.repost.insta.model.userInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the user-info endpoint: the logged-in user and the request status.
 */
class UserInfoResponse {
    @Expose
    @SerializedName("user")
    var user: User = User()

    @Expose
    @SerializedName("status")
    var status: String = ""
}
