/*
 * Describes one carousel item: its id, parent link, media type and original size, with image and
 * video renditions.
 */
package instagram.photo.video.downloader.repost.insta.model.mediaInfo

data class CarouselMedia(
    val accessibility_caption: String,
    val carousel_parent_id: String,
    val commerciality_status: String,
    val id: String,
    val image_versions2: ImageVersions2,
    val video_versions: List<VideoVersion>,
    val media_type: Int,
    val original_height: Int,
    val original_width: Int,
    val pk: String
)
