package instagram.photo.video.downloader.repost.insta.stories.data

import java.io.Serializable

/**
 * The `data` object of the stories-tray answer: the logged-in user.
 */
data class Data(
    var user: User
) : Serializable
