/*
 * Calls the fragment's saveMediaJs first. Then, if the URL is usable, it sends the URL to the
 * post-saver tab to download.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.utils.showToast

class PostDetailsRunnable(
    private val fragment: InstagramFragment,
    private val postUrl: String
) : Runnable {
    override fun run() {
        // This runs before the URL check, so it still happens when the URL is rejected.
        fragment.saveMediaJs()
        // Blank URLs, or undefined in any letter case, show a toast and stop here.
        if (postUrl.isBlank() || postUrl.equals("undefined", ignoreCase = true)) {
            fragment.activity?.let { showToast(it, fragment.getString(R.string.unable_to_fetch)) }
            return
        }
        // The download type here is always "story", so the collage branch is never taken
        if ("story" == "collage") {
            fragment.activity?.let { showToast(it, fragment.getString(R.string.collage_webview_download_toast)) }
        } else {
            // The cast throws if another activity hosts the fragment.
            val activity = fragment.requireActivity() as HomeActivity
            activity.moveToTab(R.id.navPostSaver, null, 1)
            activity.postSaverFragment.downloadPost(postUrl, downloadRoute = "WebView", isFromWebView = true)
        }
    }
}
