/*
 * Immutable holder pairing an id with an image string.
 */
package instagram.photo.video.downloader.repost.insta.model

data class TrendingPip(val id: String, val image: String)
