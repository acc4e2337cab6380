package instagram.photo.video.downloader.repost.insta.data.remote.dto

/**
 * The song identification answer: the song found in the recorded clip.
 */
data class SongResponse(
    val result: SongDetails
)
