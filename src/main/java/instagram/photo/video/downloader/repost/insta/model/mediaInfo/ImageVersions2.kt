/*
 * Wraps the list of image renditions, each a Candidate with size.
 */
package instagram.photo.video.downloader.repost.insta.model.mediaInfo

data class ImageVersions2(
    val candidates: List<Candidate>
)
