/*
 * Sends a post URL to the download tab: a non-blank URL switches to tab 1 and is handed to the
 * download fragment, and a blank one shows an error toast.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.widget.Toast
import instagram.photo.video.downloader.repost.insta.HomeActivity
import instagram.photo.video.downloader.repost.insta.R

class WebAppPostDetails1BlankCheckRunnable(private val postUrl : String, private val fragment: InstaFragment):
    Runnable {
    override fun run() {
        // Only blankness is checked, so a string such as "undefined" still goes on to the download
        // tab.
        if (!postUrl.isBlank()) {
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
