/*
 * A cover image: its media id, crop rectangle values and cropped version.
 */
package instagram.photo.video.downloader.repost.insta.model.viewHighlight

data class CoverMedia(
    val crop_rect: List<Double>,
    val cropped_image_version: CroppedImageVersion,
    val media_id: String
)
