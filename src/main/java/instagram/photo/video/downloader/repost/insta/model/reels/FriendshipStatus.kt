/*
 * Holds five required relationship flags, such as following and restricted, compared by value as a
 * data class.
 */
package instagram.photo.video.downloader.repost.insta.model.reels

data class FriendshipStatus(
    val following: Boolean,
    val is_bestie: Boolean,
    val is_feed_favorite: Boolean,
    val is_restricted: Boolean,
    val outgoing_request: Boolean
)
