package instagram.photo.video.downloader.repost.insta.model.reels

/**
 * Answer of the profile clips list: one page of reels and where the next page starts.
 */
data class UserReelsResponse(
    val items: List<ReelItem>?,
    val paging_info: PagingInfo,
    val status: String
)
