package instagram.photo.video.downloader.repost.insta.stories.model.userstories

import java.io.Serializable

/**
 * One entry a requested reel id; empty when the user has no live story.
 */
data class Data(
    val reels_media: List<ReelsMedia>
) : Serializable
