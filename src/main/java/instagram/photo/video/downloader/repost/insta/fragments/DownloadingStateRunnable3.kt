/*
 * Puts the download info card into its in-progress state: the card and progress bar are visible,
 * the thumbnail and open-item link are hidden, and the label reads downloading. The steps touch
 * different views, so their order does not change the result. It must run while the fragment's
 * view exists.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import instagram.photo.video.downloader.repost.insta.R

class DownloadingStateRunnable3(private val fragment: DownloadFragment) : Runnable {
    override fun run() {
        fragment.view!!.findViewById<ConstraintLayout>(R.id.downloadInfoCard)
            .setVisibility(View.VISIBLE)
        fragment.view!!.findViewById<ImageView>(R.id.downloadI).visibility =
            View.GONE
        fragment.view!!.findViewById<TextView>(R.id.downloadText)
            .setText(fragment.getString(R.string.downloading))
        fragment.view!!.findViewById<ContentLoadingProgressBar>(R.id.downloadL)
            .show()
        fragment.view!!.findViewById<TextView>(R.id.openDownloadedItem)
            .setVisibility(View.GONE)
    }
}
