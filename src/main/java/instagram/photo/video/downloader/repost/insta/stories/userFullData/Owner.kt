/*
 * Immutable value holding two non-null strings: an id and a username.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class Owner(
    val id: String,
    val username: String
)
