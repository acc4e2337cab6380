/*
 * Holds a caption's entries as a list of EdgeX items.
 */
package instagram.photo.video.downloader.repost.insta.model.igtv

data class EdgeMediaToCaption(
    val edges: List<EdgeX>
)
