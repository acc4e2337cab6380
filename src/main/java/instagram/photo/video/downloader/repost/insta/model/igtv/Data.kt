package instagram.photo.video.downloader.repost.insta.model.igtv

/**
 * The `data` object of the profile IGTV GraphQL answer.
 */
data class Data(
    val user: User
)
