/*
 * Passes a fetched post URL to the fragment's clipboard check, or shows an unable-to-fetch toast.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.widget.Toast
import instagram.photo.video.downloader.repost.insta.R

class CheckClipboardOrToastRunnable(
    private val postUrl: String,
    private val fragment: DownloadFragment
) : Runnable {
    override fun run() {
        // Blank means empty or whitespace only; the text "undefined" is passed on here.
        if (postUrl.isNotBlank()) {
            fragment.checkClipBoardForNewUrl(postUrl)
        } else {
            Toast.makeText(
                fragment.activity,
                fragment.getString(R.string.unable_to_fetch),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
