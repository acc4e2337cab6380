/*
 * Holds one Int count; same shape as EdgeMediaToComment but a separate type.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class EdgeMediaToCommentX(
    val count: Int
)
