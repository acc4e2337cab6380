package instagram.photo.video.downloader.repost.insta.curatedStories

import android.widget.TextView
import android.widget.Toast

import com.downloader.OnDownloadListener

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.utils.Constant


/**
 * This is the same save sequence as DownloadFilesListener's non-share branch. isShared is not
 * read, so a completed download here is always saved, never shared.
 */
class DownloadRetryListener constructor(
    private val publishers: StorySliderFragmentPublishers,
    private val path: String,
    private val filePath: String,
    private val isShared: Boolean
) : OnDownloadListener {
    override fun onDownloadComplete() {
        try {
            // If this is called off the UI thread, exceptions inside the block are not caught by
            // the surrounding try.
            publishers.requireActivity().runOnUiThread({
                val view = publishers.view
                publishers.post.mediaUrls.add(path)
                val textView = view?.findViewById<TextView>(R.id.tvUserNameP)
                publishers.post.userName = textView?.text?.toString() ?: publishers.post.userName
                publishers.post.userProfilePic = publishers.profilePic
                (publishers.post.localPaths as ArrayList<String?>).add(filePath)
                publishers.post.postCategory = Constant.PostCategory.STORY
                publishers.postsDb.postsDao().insert(publishers.post)
                // Without a view the post is still saved, but nothing on screen is updated.
                if (view == null) return@runOnUiThread
                if (publishers.activity != null && publishers.isAdded) {
                    Toast.makeText(
                        publishers.requireActivity(),
                        publishers.getString(R.string.story_downloaded_successfully),
                        Toast.LENGTH_LONG
                    ).show()
                }
                publishers.story!!.resume()
                publishers.updateGalllery(filePath)
                publishers.story?.callPause(false)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * While the fragment is attached, a toast reports the failure and the story resumes, with any
     * error ignored.
     */
    override fun onError(error: com.downloader.Error?) {
        if (publishers.activity != null && publishers.isAdded) {
            try {
                // Report the failure and resume the story
                Toast.makeText(publishers.requireContext(),
                    publishers.getString(R.string.failed_to_download), Toast.LENGTH_SHORT).show()
                publishers.story?.resume()
            } catch (e: Exception) {
                try {
                    Toast.makeText(publishers.requireContext(),
                        publishers.getString(R.string.failed_to_download), Toast.LENGTH_SHORT).show()
                    publishers.story!!.resume()
                } catch (e: Exception) {

                }
            }
        }
    }
}
