package instagram.photo.video.downloader.repost.insta.stories.userFullData

/**
 * Holds the publisher's profile.
 */
data class Graphql(
    val user: User
)
