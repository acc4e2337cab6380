/*
 * Holds a typed list of EdgeXXXXX entries, unlike EdgeMediaToTaggedUser's List<Any>.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class EdgeMediaToTaggedUserX(
    val edges: List<EdgeXXXXX>
)
