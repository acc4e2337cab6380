package instagram.photo.video.downloader.repost.insta.stories.model.userstories

import java.io.Serializable

/**
 * Answer of the user-stories query (query_hash 90709b53…): data.reels_media.
 */
data class Root(
    val data: Data
) : Serializable
