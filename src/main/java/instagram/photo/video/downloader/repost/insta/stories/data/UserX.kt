/*
 * Stores one account's id, picture URL, username and two viewer-relation flags in a mutable,
 * serializable record.
 */
package instagram.photo.video.downloader.repost.insta.stories.data

import java.io.Serializable

data class UserX(
    var id: String,
    var profile_pic_url: String,
    var username: String,
    var followed_by_viewer: Boolean,
    var requested_by_viewer: Boolean
) : Serializable
