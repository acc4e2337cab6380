package instagram.photo.video.downloader.repost.insta.model.highlights

/**
 * The square cover of a highlight reel, as a plain image URL.
 */
data class CoverMediaCroppedThumbnail(
    val url: String
)
