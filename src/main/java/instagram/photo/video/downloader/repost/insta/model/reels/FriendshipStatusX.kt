/*
 * Same five flags as FriendshipStatus but a separate type, so values of one cannot be passed as
 * the other.
 */
package instagram.photo.video.downloader.repost.insta.model.reels

data class FriendshipStatusX(
    val following: Boolean,
    val is_bestie: Boolean,
    val is_feed_favorite: Boolean,
    val is_restricted: Boolean,
    val outgoing_request: Boolean
)
