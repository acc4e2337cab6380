/*
 * Switches the fragment's download info card to its in-progress state. It shows the card and its
 * progress bar, hides the open-item link and the thumbnail, and sets the label to the downloading
 * string. Each lookup uses view!!, so it must run while the fragment has a view, on the thread
 * that owns that view.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import instagram.photo.video.downloader.repost.insta.R

class DownloadingStateRunnable1(private val fragment: DownloadFragment) : Runnable {
    override fun run() {
        fragment.view!!.findViewById<ConstraintLayout>(R.id.downloadInfoCard)
            .setVisibility(View.VISIBLE)
        fragment.view!!.findViewById<ContentLoadingProgressBar>(R.id.downloadL)
            .show()
        fragment.view!!.findViewById<TextView>(R.id.openDownloadedItem)
            .setVisibility(View.GONE)
        fragment.view!!.findViewById<ImageView>(R.id.downloadI).visibility =
            View.GONE
        fragment.view!!.findViewById<TextView>(R.id.downloadText)
            .setText(fragment.getString(R.string.downloading))
    }
}
