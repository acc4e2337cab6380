/*
 * Sends a post URL from the web view to the post-saver screen. It switches the home activity to
 * that tab and starts the download there, or shows an unable-to-fetch toast.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.utils.showToast

class InvalidMediaPostRunnable(
    private val postUrl: String, private val fragment: InstagramFragment
) : Runnable {
    override fun run() {
        // Rejects blank URLs and the text undefined in any letter case.
        if (postUrl.isNotBlank() && !postUrl.equals("undefined", ignoreCase = true)) {
            // The download type here is always "story", so the collage branch is never taken
            if ("story" == "collage") {
                fragment.activity?.let { showToast(it, fragment.getString(R.string.collage_webview_download_toast)) }
            } else {
                // The cast throws if another activity hosts the fragment, and requireActivity
                // throws if the fragment is detached.
                val activity = fragment.requireActivity() as HomeActivity
                activity.moveToTab(R.id.navPostSaver, null, 1)
                activity.postSaverFragment.downloadPost(postUrl, downloadRoute = "WebView", isFromWebView = true)
            }
        } else {
            fragment.activity?.let { showToast(it, fragment.getString(R.string.unable_to_fetch)) }
        }
    }
}
