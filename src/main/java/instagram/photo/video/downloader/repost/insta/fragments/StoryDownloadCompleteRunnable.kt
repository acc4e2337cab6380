/*
 * Finishes a single story download on the UI thread. It fills the fragment's shared post with the
 * story path as its URL, thumbnail and media entry, sets the fragment's profile name and picture,
 * appends the local file path, and saves the post. UI steps are skipped when the fragment has no
 * view or activity, but the post is saved either way. With both present, it sets the finished
 * label, clears the search box, shows a success toast, refreshes the gallery, banner ad and
 * frequently visited entries, and copies an empty string to the clipboard.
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

class StoryDownloadCompleteRunnable(
    private val fragment: DownloadFragment,
    private val path: String,
    private val filePath: Ref.ObjectRef<String>
) : Runnable {
    override fun run() {
        // The thumbnail loaded here is the post's previous thumb, because the thumb is replaced by
        // path only further down.
        if (fragment.view != null && fragment.activity != null) {
        fragment.view!!.findViewById<ContentLoadingProgressBar>(R.id.downloadL)
            .hide()
        fragment.view!!.findViewById<TextView>(R.id.openDownloadedItem)
            .visibility = View.VISIBLE
        fragment.view!!.findViewById<ImageView>(R.id.downloadI).visibility =
            View.VISIBLE
        Log.d("Download", "THUMB IS " + fragment.post.postThumb)
        Glide.with(fragment.requireContext()).load(fragment.post.postThumb)
            .into(fragment.view!!.findViewById<ImageView>(R.id.downloadI))
        }
        fragment.post.postUrl = path
        fragment.post.postThumb = path
        fragment.post.mediaUrls.add(path)
        fragment.post.userName = fragment.userProfleName
        fragment.post.userProfilePic = fragment.profilePic
        fragment.post.localPaths.add(filePath.element)
        fragment.postsDb.postsDao().insert(fragment.post)
        // Returning here still keeps the database insert above when the screen is gone.
        if (fragment.view == null || fragment.activity == null) return
        if (fragment.post != null && fragment.post.localPaths != null && !fragment.post.localPaths.isEmpty()) {
            fragment.view!!.findViewById<TextView>(R.id.downloadText)
                .setText("Post downloaded")
        } else {
            fragment.view!!.findViewById<ConstraintLayout>(R.id.downloadInfoCard)
                .visibility = View.GONE
        }
        // The run ends early without a view or activity, so the calls below have an
        // attached activity.
        if (fragment.activity != null) {
            fragment.view!!.findViewById<EditText>(R.id.search).text.clear()
            Toast.makeText(
                fragment.activity!!,
                fragment.getString(R.string.post_downloaded_successfully),
                Toast.LENGTH_LONG
            ).show()
        }
        fragment.updateGalllery()
        fragment.showBannerAd()
        fragment.loadFrequentlyVisited()
        fragment.copyToClipboard(fragment.activity!!, "")
    }
}
