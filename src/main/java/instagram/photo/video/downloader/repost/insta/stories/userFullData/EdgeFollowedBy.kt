/*
 * Holds one Int count. It has the same shape as EdgeFollow, but is a separate type.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class EdgeFollowedBy(
    val count: Int
)
