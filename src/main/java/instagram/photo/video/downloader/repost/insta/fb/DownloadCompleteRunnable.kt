/*
 * Finishes saving a downloaded story for the fragment: it fills the fragment's shared post with
 * the media URL, the on-screen username, the owner picture and the local file path, inserts it as
 * a story, then shows a snackbar, refreshes the gallery and unpauses the story.
 */
package instagram.photo.video.downloader.repost.insta.fb

import android.widget.TextView

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.utils.Constant


class DownloadCompleteRunnable(private val fragment: StorySliderFragmentFb, private val path: String, private val filePath: String) : Runnable {
    override fun run() {

        fragment.post.mediaUrls.add(path)
        fragment.post.userName =
            fragment.view!!.findViewById<TextView>(R.id.tvUserName).text.toString()
        fragment.post.userProfilePic = fragment.stories[fragment.iterator].second[0].ownerPic
        (fragment.post.localPaths as ArrayList<String?>).add(filePath)
        fragment.post.postCategory =
            Constant.PostCategory.STORY
        fragment.postsDb.postsDao().insert(fragment.post)
        fragment.showDownloadedSnackbar()
        fragment.updateGallery()
        fragment.story?.setPause(false)

    }
}
