/*
 * Wraps exactly one non-null ReelMedia, which is the item's only content.
 */
package instagram.photo.video.downloader.repost.insta.model.reels

data class ReelItem(
    val media: ReelMedia
)
