/*
 * One item of EdgeFelixVideoTimeline's edges list, wrapping a non-null IgtvNode.
 */
package instagram.photo.video.downloader.repost.insta.model.igtv

data class IgtvEdge(
    val node: IgtvNode
)
