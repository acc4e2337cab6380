/*
 * Same two fields as SharingFrictionInfo, but a distinct type never equal to it.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class SharingFrictionInfoX(
    val bloks_app_url: Any,
    val should_have_sharing_friction: Boolean
)
