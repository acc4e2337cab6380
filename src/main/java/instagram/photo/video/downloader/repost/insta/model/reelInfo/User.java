/*
 * Holds the owner of a reel feed as Gson fills it from the JSON keys named in @SerializedName. The
 * fields are private with getters only, so nothing here changes them after parsing.
 */
package instagram.photo.video.downloader.repost.insta.model.reelInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The owner of a reel feed.
 */
public class User {

    /**
     * A key missing from the JSON leaves pk at 0 and the string fields below at null.
     */
    @Expose
    @SerializedName("pk")
    private long pk;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("full_name")
    private String fullName;

    @Expose
    @SerializedName("profile_pic_url")
    private String profilePicUrl;

    public long getPk() {
        return pk;
    }

    public String getUsername() {
        return username;
    }

    public String getFullName() {
        return fullName;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }
}
