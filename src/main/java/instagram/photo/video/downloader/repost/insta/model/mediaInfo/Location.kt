package instagram.photo.video.downloader.repost.insta.model.mediaInfo

/**
 * The place tagged on a post; nothing reads it beyond its name.
 */
data class Location(
    val lat: Double,
    val lng: Double,
    val name: String,
    val pk: Long
)
