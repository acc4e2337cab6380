package instagram.photo.video.downloader.repost.insta.stories.data

import java.io.Serializable

/**
 * One user with live stories in the tray. A data class, as trays are compared edge by edge.
 */
data class Edge(
    var node: Node
) : Serializable
