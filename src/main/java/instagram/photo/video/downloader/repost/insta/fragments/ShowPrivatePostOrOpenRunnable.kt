/*
 * Clears the search box and reloads the frequently visited entries, then branches on the LOGGED_IN
 * preference. Signed-out users get the private-post popup for the URL, and signed-in users go on
 * to the post id lookup.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.widget.EditText
import instagram.photo.video.downloader.repost.insta.R

class ShowPrivatePostOrOpenRunnable(
    private val fragment: DownloadFragment,
    private val postUrl: String
) : Runnable {
    override fun run() {
        if (fragment.view!!.findViewById<EditText>(R.id.search) != null) {
            fragment.view!!.findViewById<EditText>(R.id.search).text.clear()
        }
        fragment.loadFrequentlyVisited()
        val sharedPrefUtil = fragment.sharedPrefUtil!!
        if (!sharedPrefUtil.getBoolean("LOGGED_IN")) {
            fragment.showPrivatePostPopup(postUrl)
        } else {
            fragment.getInstaPostId(postUrl)
        }
    }
}
