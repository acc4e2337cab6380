/*
 * Routes a post URL to the download tab, or shows an unable-to-fetch toast when no usable URL was
 * given.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.widget.Toast
import instagram.photo.video.downloader.repost.insta.HomeActivity
import instagram.photo.video.downloader.repost.insta.R

class WebAppPostDetails1Runnable (private val postUrl : String, private val fragment: InstaFragment):
    Runnable {
    override fun run() {

        // Blank strings and "undefined" in any letter case, such as "Undefined", fail this check;
        // if downloadFragment is null, only the tab switch happens.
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
