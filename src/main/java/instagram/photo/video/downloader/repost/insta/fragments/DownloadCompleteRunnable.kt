/*
 * Runs after each file of a multi-file post finishes downloading, records that file's local path,
 * and then either starts the next download or finishes the post. The fragment's filesToDownload
 * counter ties the runs together: each run lowers it by one, and only the run that brings it to
 * zero saves the post. That run switches the download card to its finished state, shows the
 * thumbnail, clears the search box, shows a success toast, and refreshes the gallery, banner ad
 * and frequently visited list.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import com.bumptech.glide.Glide
import instagram.photo.video.downloader.repost.insta.R
import kotlin.jvm.internal.Ref

class DownloadCompleteRunnable(
    private val fragment: DownloadFragment,
    private val filePath: Ref.ObjectRef<String>
) : Runnable {
    override fun run() {
        // Reads the shared reference's element when the run starts, not when the runnable is
        // built.
        fragment.post.localPaths.add(filePath.element)
        fragment.filesToDownload--
        if (fragment.filesToDownload != 0) {
            fragment.downloadFiles()
        } else {
            fragment.postsDb.postsDao().insert(fragment.post)
            fragment.view!!.findViewById<ContentLoadingProgressBar>(R.id.downloadL)
                .hide()
            fragment.view!!.findViewById<TextView>(R.id.openDownloadedItem)
                .visibility = View.VISIBLE
            fragment.view!!.findViewById<ImageView>(R.id.downloadI).visibility =
                View.VISIBLE
            if (fragment.post != null && fragment.post.localPaths != null && !fragment.post.localPaths.isEmpty()) {
                fragment.view!!.findViewById<TextView>(R.id.downloadText)
                    .setText(fragment.getString(R.string.item_downloaded))
            } else {
                fragment.view!!.findViewById<ConstraintLayout>(R.id.downloadInfoCard)
                    .visibility = View.GONE
            }
            Log.d("Download", "THUMB IS 2047 " + fragment.post.postThumb)
            Glide.with(fragment.requireContext()).load(fragment.post.postThumb)
                .into(fragment.view!!.findViewById<ImageView>(R.id.downloadI))
            val sharedPrefUtil = fragment.sharedPrefUtil!!
            // After any finished download the guide stays hidden.
            sharedPrefUtil.saveBoolean("HIDE_GUIDE", true)
            fragment.view!!.findViewById<EditText>(R.id.search).text.clear()
            Toast.makeText(
                fragment.activity!!,
                fragment.getString(R.string.post_downloaded_successfully),
                Toast.LENGTH_LONG
            ).show()
            fragment.updateGalllery()
            fragment.showBannerAd()
            fragment.loadFrequentlyVisited()
            // Copies an empty string to the clipboard after a successful download.
            fragment.copyToClipboard(fragment.activity!!, "")
        }
    }
}
