/*
 * Immutable single-field wrapper around an Int count, with no default value.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class EdgeFollow(
    val count: Int
)
