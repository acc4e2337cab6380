package instagram.photo.video.downloader.repost.insta.model.reels

/**
 * The still frames of a reel; the profile reels grid shows first_frame.
 */
data class AdditionalCandidates(
    val first_frame: FirstFrame,
    val igtv_first_frame: IgtvFirstFrame
)
