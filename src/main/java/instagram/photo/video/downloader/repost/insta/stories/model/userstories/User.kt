/*
 * Mutable, Serializable record of a user's id, profile picture URL, username and two
 * viewer-relation flags, all non-null.
 */
package instagram.photo.video.downloader.repost.insta.stories.model.userstories

import java.io.Serializable

data class User(

        var id: String,
        var profile_pic_url: String,
        var username: String,
        var followed_by_viewer: Boolean,
        var requested_by_viewer: Boolean
) : Serializable
