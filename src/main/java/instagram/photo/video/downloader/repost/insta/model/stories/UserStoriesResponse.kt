/*
 * Items and message are nullable, so callers must handle a response lacking either.
 */
package instagram.photo.video.downloader.repost.insta.model.stories

import instagram.photo.video.downloader.repost.insta.model.reels.ReelMedia

data class UserStoriesResponse(
    val items: List<ReelMedia>?,
    val user: StoryUser,
    val message: String?
)
