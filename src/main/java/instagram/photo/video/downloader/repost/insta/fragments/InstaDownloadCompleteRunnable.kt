/*
 * Finishes a completed download: it records the saved file path on the fragment's post, stores the
 * post, hides the guide, logs an analytics event and tells the user.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.os.Bundle
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import android.widget.Toast

/**
 * filePath is a holder, so the path is read when run executes, not when the runnable is built.
 */
class InstaDownloadCompleteRunnable(private val fragment: InstaFragment, private val filePath : Ref.ObjectRef<String>) :
    Runnable {
    override fun run() {
        (fragment.post.localPaths as ArrayList<String>).add(filePath.element)
        // The path is appended first, so the inserted post already lists it.
        fragment.postsDb.postsDao().insert(fragment.post)
        fragment.sharedPrefUtil.saveBoolean("HIDE_GUIDE", true)

        AnalyticsManager.initialize(fragment.requireContext())
        val bundle = Bundle()
        bundle.putString("instaWebViewClicked", "saveStory")

        bundle.putString("route", "InstaWebView")
        // mediaUrls must not be empty here, or the index lookup throws.
        bundle.putString("url", fragment.post.mediaUrls[0])

        AnalyticsManager.logEvent("InstaWebView", bundle, false)

        Toast.makeText(
            fragment.activity!!,
            fragment.getString(R.string.post_downloaded_successfully),
            Toast.LENGTH_LONG
        ).show()
    }
}
