/*
 * Same two String fields as Owner, but a distinct type never equal to it.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class OwnerX(
    val id: String,
    val username: String
)
