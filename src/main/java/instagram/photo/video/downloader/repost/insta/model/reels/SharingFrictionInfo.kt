/*
 * Pairs a Boolean friction flag with bloks_app_url, typed Any and so never null.
 */
package instagram.photo.video.downloader.repost.insta.model.reels

data class SharingFrictionInfo(
    val bloks_app_url: Any,
    val should_have_sharing_friction: Boolean
)
