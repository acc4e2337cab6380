package instagram.photo.video.downloader.repost.insta.home.fragments

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.utils.showToast

/**
 * Like InvalidMediaPostRunnable, but only a blank URL is rejected. The string "undefined" is passed on
 * to downloadPost.
 */
class MultiPostRunnable(
    private val postUrl: String, private val fragment: InstagramFragment
) : Runnable {
    override fun run() {
        if (postUrl.isNotBlank()) {
            // The download type here is always "story", so the collage branch is never taken
            if ("story" == "collage") {
                fragment.activity?.let { showToast(it, fragment.getString(R.string.collage_webview_download_toast)) }
            } else {
                // Throws if the fragment is detached or its activity is not a HomeActivity.
                val activity = fragment.requireActivity() as HomeActivity
                activity.moveToTab(R.id.navPostSaver, null, 1)
                activity.postSaverFragment.downloadPost(postUrl, downloadRoute = "WebView", isFromWebView = true)
            }
        } else {
            fragment.activity?.let { showToast(it, fragment.getString(R.string.unable_to_fetch)) }
        }
    }
}
