/*
 * Runs after post scraping fails: it clears the link, reports a not-logged-in error, opens the
 * login sheet and resets the downloading status.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

internal class ScrapingLoginErrorAction(private val fragment: PostDownloadFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.etPostDownloadLink.text.clear()
        fragment.dispatchUserNotLoggedInError()
        fragment.showLoginBottomSheet()
        fragment.setDownloadingStatus()
    }
}
