/*
 * Holds an Any-typed bloks_app_url next to a should_have_sharing_friction Boolean flag.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class SharingFrictionInfo(
    val bloks_app_url: Any,
    val should_have_sharing_friction: Boolean
)
