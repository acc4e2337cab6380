/*
 * Finishes a single story download with null-tolerant UI steps. Every view lookup uses safe calls,
 * so each UI step is skipped when the fragment has no view, while the post update and database
 * insert run either way. It fills the shared post with the story path as its URL, thumbnail and
 * media entry, adds the profile name, picture and local file path, and saves the post. It then
 * sets the finished label, shows a toast when an activity is attached, and refreshes the gallery,
 * ad and frequently visited entries.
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

class StoryDownloadCompleteRunnable2(
    private val fragment: DownloadFragment,
    private val path: String,
    private val filePath: Ref.ObjectRef<String>
) : Runnable {
    override fun run() {
        Log.d("Download", "THUMB IS " + fragment.post.postThumb)
        fragment.view?.findViewById<ContentLoadingProgressBar>(R.id.downloadL)
            ?.hide()
        fragment.view?.findViewById<TextView>(R.id.openDownloadedItem)
            ?.visibility = View.VISIBLE
        fragment.view?.findViewById<ImageView>(R.id.downloadI)?.visibility =
            View.VISIBLE
        val thumbView = fragment.view?.findViewById<ImageView>(R.id.downloadI)
        val ctx = fragment.context
        // Glide needs both the image view and a context, and without either no thumbnail is
        // loaded. It loads the old thumb, because path replaces the thumb only below.
        if (thumbView != null && ctx != null) {
            Glide.with(ctx).load(fragment.post.postThumb)
                .into(thumbView)
        }
        fragment.post.postUrl = path
        fragment.post.postThumb = path
        fragment.post.mediaUrls.add(path)
        fragment.post.userName = fragment.userProfleName
        fragment.post.userProfilePic = fragment.profilePic
        fragment.post.localPaths.add(filePath.element)
        fragment.postsDb.postsDao().insert(fragment.post)
        if (fragment.post != null && fragment.post.localPaths != null && !fragment.post.localPaths.isEmpty()) {
            fragment.view?.findViewById<TextView>(R.id.downloadText)
                ?.setText("Post downloaded")
        } else {
            fragment.view?.findViewById<ConstraintLayout>(R.id.downloadInfoCard)
                ?.visibility = View.GONE
        }
        // The search clear, the toast and the clipboard copy below check activity.
        if (fragment.activity != null) {
            fragment.view?.findViewById<EditText>(R.id.search)?.text?.clear()
            Toast.makeText(
                fragment.activity!!,
                fragment.getString(R.string.post_downloaded_successfully),
                Toast.LENGTH_LONG
            ).show()
        }
        // These three calls run even without a view or an activity.
        fragment.updateGalllery()
        fragment.showBannerAd()
        fragment.loadFrequentlyVisited()
        fragment.activity?.let { fragment.copyToClipboard(it, "") }
    }
}
