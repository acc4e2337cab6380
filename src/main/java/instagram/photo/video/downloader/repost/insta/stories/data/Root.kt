package instagram.photo.video.downloader.repost.insta.stories.data

import java.io.Serializable

/**
 * Answer of the stories-tray query: data.user.feed_reels_tray.edge_reels_tray_to_reel.edges.
 */
data class Root(
    var data: Data
) : Serializable
