/*
 * Wraps one reels-tray edge object as a single serializable field.
 */
package instagram.photo.video.downloader.repost.insta.stories.data

import java.io.Serializable

data class FeedReelsTray(
    var edge_reels_tray_to_reel: EdgeReelsTrayToReel
) : Serializable
