package instagram.photo.video.downloader.repost.insta.stories.data

import java.io.Serializable

/**
 * The users of the stories tray, in the order Instagram ranks them.
 */
data class EdgeReelsTrayToReel(
    var edges: List<Edge>
) : Serializable
