/*
 * Holds an owner's type-name tag, id, profile picture URL and username as immutable values.
 */
package instagram.photo.video.downloader.repost.insta.model.highlights

data class Owner(
    val __typename: String,
    val id: String,
    val profile_pic_url: String,
    val username: String
)
