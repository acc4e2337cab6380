/*
 * Models one media entry as an immutable data class, nesting caption, carousel, image, location,
 * user and video values; MediaInfoResponse carries a list of these.
 */
package instagram.photo.video.downloader.repost.insta.model.mediaInfo

/**
 * Only caption, carousel_media, carousel_media_count and video_versions may be null; pk is typed
 * Any, so callers must check its runtime type.
 */
data class Item(
    val caption: Caption?,
    val caption_is_edited: Boolean,
    val carousel_media: List<CarouselMedia>?,
    val carousel_media_count: Int?,
    val code: String,
    val deleted_reason: Int,
    val device_timestamp: Long,
    val expiring_at: Int,
    val has_audio: Boolean,
    val has_liked: Boolean,
    val id: String,
    val image_versions2: ImageVersions2,
    val like_count: Int,
    val location: Location,
    val media_type: Int,
    val original_height: Int,
    val original_width: Int,
    val photo_of_you: Boolean,
    val pk: Any,
    val play_count: Int,
    val product_type: String,
    val taken_at: Int,
    val user: User,
    val video_duration: Double,
    val video_versions: List<VideoVersion>?,
    val view_count: Int
)
