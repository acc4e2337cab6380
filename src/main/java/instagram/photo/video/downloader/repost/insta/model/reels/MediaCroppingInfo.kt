/*
 * Immutable data holder whose only field is a SquareCrop value.
 */
package instagram.photo.video.downloader.repost.insta.model.reels

data class MediaCroppingInfo(
    val square_crop: SquareCrop
)
