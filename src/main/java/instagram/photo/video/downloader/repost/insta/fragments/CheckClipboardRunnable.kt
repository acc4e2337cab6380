/*
 * Hands a fetched post URL to the fragment's clipboard check, or shows an unable-to-fetch toast
 * otherwise.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.widget.Toast
import instagram.photo.video.downloader.repost.insta.R

class CheckClipboardRunnable(
    private val postUrl: String,
    private val fragment: DownloadFragment
) : Runnable {
    override fun run() {
        // Rejects blank values and the literal "undefined" in any letter case, so "UNDEFINED" also
        // shows the toast.
        if (postUrl.isNotBlank() && !postUrl.equals("undefined", ignoreCase = true)) {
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
