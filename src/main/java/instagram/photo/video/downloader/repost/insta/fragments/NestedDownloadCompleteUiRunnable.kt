package instagram.photo.video.downloader.repost.insta.fragments

import android.widget.TextView

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.utils.Constant

class NestedDownloadCompleteUiRunnable(
    private val fragment: StorySliderFragment,
    private val path: String,
    private val filePath: String
) : Runnable {
    /**
     * Posted with runOnUiThread when a story download completes (StorySliderDownloadListener). It reads the name
     * TextView and drives the story view, so it runs on the UI thread.
     */
    override fun run() {
        fragment.post.mediaUrls.add(path)
        fragment.post.userName = fragment.requireView().findViewById<TextView>(R.id.tvUserName).text.toString()
        fragment.post.userProfilePic = fragment.profilePic
        fragment.post.localPaths.add(filePath)
        fragment.post.postCategory = Constant.PostCategory.STORY
        fragment.postsDb.postsDao().insert(fragment.post)
        fragment.showDownloadedSnackbar()
        fragment.story!!.resume()
        fragment.updateGallery()
        fragment.story?.setPause(false)
    }
}
