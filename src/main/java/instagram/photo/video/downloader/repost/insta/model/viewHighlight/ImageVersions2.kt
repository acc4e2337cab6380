/*
 * Wraps a list of Candidate image options, which may be empty.
 */
package instagram.photo.video.downloader.repost.insta.model.viewHighlight

data class ImageVersions2(
    val candidates: List<Candidate>
)
