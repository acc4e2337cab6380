/*
 * Has the same fields as Owner plus a __typename string, as a separate Serializable type that Node
 * uses for its owner.
 */
package instagram.photo.video.downloader.repost.insta.stories.data

import java.io.Serializable

data class OwnerX(
    var __typename: String,
    var id: String,
    var profile_pic_url: String,
    var username: String,
    var followed_by_viewer: Boolean,
    var requested_by_viewer: Boolean
): Serializable
