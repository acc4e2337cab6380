/*
 * Runnable that records a finished story download in the fragment's shared post object. It appends
 * the source path and the local file path, copies the user name from tvUserName and the profile
 * picture, and tags the post STORY. It then inserts the post through postsDao, shows a snackbar,
 * resumes the story and refreshes the gallery.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.widget.TextView

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.utils.Constant

import kotlin.jvm.internal.Ref

class DownloadCompleteUiRunnable(
    private val fragment: StorySliderFragment,
    private val path: String,
    private val filePath: Ref.ObjectRef<String>
) : Runnable {
    override fun run() {
        fragment.post.mediaUrls.add(path)
        fragment.post.userName = fragment.requireView().findViewById<TextView>(R.id.tvUserName).text.toString()
        fragment.post.userProfilePic = fragment.profilePic
        (fragment.post.localPaths as ArrayList<String>).add(filePath.element)
        fragment.post.postCategory = Constant.PostCategory.STORY
        fragment.postsDb.postsDao().insert(fragment.post)
        fragment.showDownloadedSnackbar()
        fragment.story!!.resume()
        fragment.updateGallery()
        fragment.story?.setPause(false)
    }
}
