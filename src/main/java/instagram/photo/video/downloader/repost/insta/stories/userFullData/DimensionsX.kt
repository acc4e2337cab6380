/*
 * Immutable height and width pair of plain Ints with no range checks.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class DimensionsX(
        val height: Int,
        val width: Int
)
