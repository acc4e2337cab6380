/*
 * Serializable data class with mutable fields for an account: id, username, picture URL and two
 * non-null viewer-relationship flags.
 */
package instagram.photo.video.downloader.repost.insta.stories.data

import java.io.Serializable

data class Owner(
    var id: String,
    var profile_pic_url: String,
    var username: String,
    var followed_by_viewer: Boolean,
    var requested_by_viewer: Boolean
): Serializable
