/*
 * Runs after the API request fails: it empties the link field and opens the link in the web view,
 * and it reports the error only when no user is logged in.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

internal class A1ApiErrorAction(private val fragment: PostDownloadFragment, private val e: Exception) : () -> Unit {
    override fun invoke() {
        fragment.binding.etPostDownloadLink.text.clear()
        if (fragment.isUserLoggedIn) {
            fragment.openUrlInWebView()
        } else {
            fragment.dispatchMediaLinkError(e.message.toString())
            fragment.openUrlInWebView()
        }
        // Runs on both branches, so the downloading state is always reset after the fallback.
        fragment.setDownloadingStatus()
    }
}
