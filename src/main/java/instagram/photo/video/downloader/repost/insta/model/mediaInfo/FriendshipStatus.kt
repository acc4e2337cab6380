/*
 * Holds boolean relationship flags for a user, such as following and restricted.
 */
package instagram.photo.video.downloader.repost.insta.model.mediaInfo

data class FriendshipStatus(
    val following: Boolean,
    val is_bestie: Boolean,
    val is_feed_favorite: Boolean,
    val is_restricted: Boolean,
    val outgoing_request: Boolean
)
