/*
 * Pairs a user's public-story flag with the container of their highlight reels.
 */
package instagram.photo.video.downloader.repost.insta.model.highlights

data class User(
    val has_public_story: Boolean,
    val edge_highlight_reels: EdgeHighlightReels
)
