/*
 * Same single count field as EdgeLikedBy, but declared as its own type.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class EdgeLikedByX(
    val count: Int
)
