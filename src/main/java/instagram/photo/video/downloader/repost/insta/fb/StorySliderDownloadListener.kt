package instagram.photo.video.downloader.repost.insta.fb

import android.util.Log
import android.widget.TextView
import android.widget.Toast

import com.downloader.OnDownloadListener

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.utils.Constant


/**
 * Download callbacks for one story file. On success the post is saved; on failure the user is
 * told and the story resumes.
 */
class StorySliderDownloadListener(private val fragment: StorySliderFragmentFb, private val isShared: Boolean, private val path: String, private val filePath: String, private val storyUrl: String): OnDownloadListener {
    override fun onDownloadComplete() {
        try {
            Log.d(fragment.TAG, "onDownloadComplete: value for shared $isShared")
            // The view reads and UI updates are posted to the UI thread. The catch covers
            // requireActivity throwing after detach, not errors inside the posted block.
            fragment.requireActivity().runOnUiThread {
                val view = fragment.view
                fragment.post.mediaUrls.add(path)
                fragment.post.userName = view?.findViewById<TextView>(R.id.tvUserName)?.text?.toString() ?: fragment.post.userName
                fragment.post.userProfilePic = fragment.stories[fragment.iterator].second[0].ownerPic
                (fragment.post.localPaths as ArrayList<String?>).add(filePath)
                fragment.post.postCategory = Constant.PostCategory.STORY
                fragment.postsDb.postsDao().insert(fragment.post)
                // Without a view the post is still saved, but nothing on screen is updated.
                if (view == null) return@runOnUiThread
                fragment.showDownloadedSnackbar()
                fragment.story!!.resume()
                fragment.updateGallery()
                fragment.story?.setPause(false)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(error: com.downloader.Error?) {
        // Reporting needs an attached fragment, since getString uses its context.
        if (fragment.activity != null && fragment.isAdded) {


            try {
                // A download error tells the user of the failure and resumes the story.
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.failed_to_download), Toast.LENGTH_SHORT).show()
                fragment.story?.resume()
            } catch (e: java.lang.Exception) {
                try {
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.failed_to_download), Toast.LENGTH_SHORT).show()
                    fragment.story!!.resume()
                } catch (e: java.lang.Exception) {

                }
            }
        }
    }
}
