package instagram.photo.video.downloader.repost.insta.model.reels

/**
 * Audio credited beside the original sound; the username is null when there is none.
 */
data class AdditionalAudioInfo(
    val additional_audio_username: String?
)
