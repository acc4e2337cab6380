/*
 * Wraps one FeedReelsTray value in a mutable, serializable record.
 */
package instagram.photo.video.downloader.repost.insta.stories.data

import java.io.Serializable

data class User(
    var feed_reels_tray: FeedReelsTray,
) : Serializable
