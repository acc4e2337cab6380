/*
 * Immutable profile snapshot of one user, with counts, privacy and viewer-relationship flags.
 */
package instagram.photo.video.downloader.repost.insta.helpers

import com.google.gson.Gson

data class UserInfo(
    val userId: String,
    val username: String,
    val fullName: String,
    val followers: Int,
    val following: Int,
    val mediaCount: Int,
    val isPrivate: Boolean,
    val isVerified: Boolean,
    val bio: String,
    val viewerIsFollowing: Boolean,
    val viewerHasRequested: Boolean,
    val profilePic: String
) {
    override fun toString(): String {
        // Serializes every property to JSON, creating a fresh Gson on each call.
        return Gson().toJson(this)
    }
}
