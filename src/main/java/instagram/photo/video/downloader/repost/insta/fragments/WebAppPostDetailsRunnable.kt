/*
 * Calls the fragment's saveMediaJs, then routes the post URL to the download tab, or shows an
 * unable-to-fetch toast when the URL is blank or "undefined".
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.widget.Toast
import instagram.photo.video.downloader.repost.insta.HomeActivity
import instagram.photo.video.downloader.repost.insta.R

class WebAppPostDetailsRunnable(private val fragment: InstaFragment, private val postUrl : String) :
    Runnable {
    override fun run() {
        // This runs before the URL check, so it happens even when the toast is shown.
        fragment.saveMediaJs()
        if (!postUrl.isNullOrBlank() && !postUrl.equals("undefined", ignoreCase = true)) {
            (fragment.requireActivity() as HomeActivity).moveToTab(1, null)
            (fragment.requireActivity() as HomeActivity).downloadFragment?.checkClipBoardForNewUrl(postUrl)
        } else {
            Toast.makeText(
                fragment.activity,
                fragment.getString(R.string.unable_to_fetch),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
