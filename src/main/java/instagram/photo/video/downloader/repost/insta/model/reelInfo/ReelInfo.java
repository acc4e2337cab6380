package instagram.photo.video.downloader.repost.insta.model.reelInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of a user's reel feed (Constant.getUserDetails): the logged-in user it belongs to, read
 * for the account's name and handle.
 */
public class ReelInfo {

    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("status")
    private String status;

    public User getUser() {
        return user;
    }

    public String getStatus() {
        return status;
    }
}
