/*
 * Pairs the should_have_sharing_friction Boolean with an untyped bloks_app_url value.
 */
package instagram.photo.video.downloader.repost.insta.model.viewHighlight

data class SharingFrictionInfo(
    val bloks_app_url: Any,
    val should_have_sharing_friction: Boolean
)
