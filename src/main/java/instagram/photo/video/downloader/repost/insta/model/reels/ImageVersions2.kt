/*
 * Bundles a list of image candidates, possibly empty, with one required AdditionalCandidates
 * object.
 */
package instagram.photo.video.downloader.repost.insta.model.reels

data class ImageVersions2(
    val additional_candidates: AdditionalCandidates,
    val candidates: List<Candidate>
)
