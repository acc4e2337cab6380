/*
 * Holds an integer image value paired with a name as one immutable value.
 */
package instagram.photo.video.downloader.repost.insta.home.models

data class DpDownloadUser(
    val image: Int,
    val name: String
)
