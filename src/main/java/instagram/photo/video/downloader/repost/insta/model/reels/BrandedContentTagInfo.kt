package instagram.photo.video.downloader.repost.insta.model.reels

/**
 * Whether the viewer may add a branded-content tag to the reel.
 */
data class BrandedContentTagInfo(
    val can_add_tag: Boolean
)
