package instagram.photo.video.downloader.repost.insta.model.highlights

/**
 * The `data` object of the profile-highlights GraphQL answer; user is absent for an unknown id.
 */
data class Data(
    val user: User?
)
