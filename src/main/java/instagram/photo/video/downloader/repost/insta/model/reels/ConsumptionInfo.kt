/*
 * Bundles bookmark and trending flags with a string giving the reason for muting audio.
 */
package instagram.photo.video.downloader.repost.insta.model.reels

data class ConsumptionInfo(
    val is_bookmarked: Boolean,
    val is_trending_in_clips: Boolean,
    val should_mute_audio_reason: String
)
