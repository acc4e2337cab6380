/*
 * Mutable holder pairing an id and image with a description.
 */
package instagram.photo.video.downloader.repost.insta.model

data class TrendingCollage(
    var id: String,
    var image: String,
    var desc: String
)
