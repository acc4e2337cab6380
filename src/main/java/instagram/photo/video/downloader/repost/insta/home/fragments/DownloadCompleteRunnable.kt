/*
 * Runs when a file finishes downloading and works on the fragment's shared post object, which it
 * changes in place before inserting, so earlier paths on it stay included.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import android.os.Bundle
import android.widget.Toast
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.MediaScanner
import instagram.photo.video.downloader.repost.insta.utils.getMediaTypeFromPostType

/**
 * Saves the downloaded post, scans its files and logs analytics.
 */
class DownloadCompleteRunnable(
    private val fragment: InstagramFragment, private val filePath: String
) : Runnable {
    override fun run() {
        fragment.post.postCategory = Constant.PostCategory.POST
        // localPaths holds paths relative to Constant.DOWNLOAD_PATH, so the scan below prefixes
        // every stored path, this new one included.
        fragment.post.localPaths.add(filePath)
        fragment.postsDb.postsDao().insert(fragment.post)
        MediaScanner.scanFiles(fragment.post.localPaths.map { Constant.DOWNLOAD_PATH + it }.toTypedArray())

        fragment.sharedPrefUtil.saveBoolean("HIDE_GUIDE", true)

        val bundle = Bundle().apply {
            putString("postType", "POST")
            putString("url", fragment.post.postUrl)
            putString("instaHandle", fragment.post.userName)
            putString("type", getMediaTypeFromPostType(fragment.post.postType))
        }
        fragment.addAnalytics("InstaWebView", bundle, false)

        // activity!! throws if the fragment is detached when this runs.
        Toast.makeText(
            fragment.activity!!,
            fragment.getString(R.string.post_downloaded_successfully),
            Toast.LENGTH_LONG
        ).show()
    }
}
