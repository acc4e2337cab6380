/*
 * Clears the search box, reloads the frequently visited entries, and shows the private-post popup
 * for the URL only when the LOGGED_IN preference is false. When the preference is true, the run
 * does nothing more.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.widget.EditText
import instagram.photo.video.downloader.repost.insta.R

class ShowPrivatePostRunnable(
    private val fragment: DownloadFragment,
    private val postUrl: String
) : Runnable {
    override fun run() {
        if (fragment.view!!.findViewById<EditText>(R.id.search) != null) {
            fragment.view!!.findViewById<EditText>(R.id.search).text.clear()
        }
        fragment.loadFrequentlyVisited()
        val sharedPrefUtil = fragment.sharedPrefUtil!!
        if (!sharedPrefUtil.getBoolean("LOGGED_IN", false)) {
            fragment.showPrivatePostPopup(postUrl)
        }
    }
}
