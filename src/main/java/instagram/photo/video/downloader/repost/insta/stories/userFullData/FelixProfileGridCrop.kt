/*
 * Holds the bottom, left, right and top crop edges as four non-null Double values in a data class.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class FelixProfileGridCrop(

    val crop_bottom: Double,

    val crop_left: Double,

    val crop_right: Double,

    val crop_top: Double
)
