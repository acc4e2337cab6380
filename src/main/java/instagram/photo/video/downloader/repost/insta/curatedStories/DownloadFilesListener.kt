package instagram.photo.video.downloader.repost.insta.curatedStories

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.TextView
import android.widget.Toast

import com.downloader.OnDownloadListener

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.MediaShareUtils

import java.io.File


/**
 * Handles a finished story download. When isShared is true, the file goes to Instagram or a share
 * chooser; otherwise it is saved as a post. filePath is the file name under DOWNLOAD_PATH.
 */
class DownloadFilesListener constructor(
    private val isShared: Boolean,
    private val publishers: StorySliderFragmentPublishers,
    private val filePath: String,
    private val path: String
) : OnDownloadListener {
    override fun onDownloadComplete() {
        if (isShared) {
            if (publishers.isRepost) {
                try {
                    // If the package lookup throws, the repost ends here without opening the store
                    // page.
                    val launchIntent = try {
                        publishers.requireActivity().packageManager.getLaunchIntentForPackage("com.instagram.android")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                    try {
                        // A null launch intent means no launchable Instagram package is installed.
                        if (launchIntent != null) {
                            val contentResolver = publishers.requireContext().contentResolver
                            // The file path is DOWNLOAD_PATH plus filePath, with no
                            // separator added. It is inserted into MediaStore so the receiving app
                            // gets a content Uri rather than a file path.
                            val uri = MediaShareUtils.insertMediaToMediaStore(
                                contentResolver,
                                File(Constant.DOWNLOAD_PATH + filePath)
                            )
                            val intent = Intent()
                            intent.setAction(Intent.ACTION_SEND)
                            // setPackage limits the chooser to Instagram's activities.
                            intent.setPackage("com.instagram.android")
                            intent.putExtra(Intent.EXTRA_STREAM, uri)
                            intent.setType("video/*")
                            publishers.startActivity(Intent.createChooser(intent, "Share"))
                        } else {
                            // Instagram is not installed: open its store page instead
                            Log.e(publishers.TAG, "repost: ")
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.data = Uri.parse("market://details?id=com.instagram.android")
                            publishers.startActivity(intent)
                        }
                    } catch (e: Exception) {
                        Log.e(publishers.TAG, "repost: " + e.message)
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.data = Uri.parse("market://details?id=com.instagram.android")
                        publishers.startActivity(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    val contentResolver = publishers.requireContext().contentResolver
                    val uri = MediaShareUtils.insertMediaToMediaStore(
                        contentResolver,
                        File(Constant.DOWNLOAD_PATH + filePath))
                    val shareIntent = Intent()
                    shareIntent.setAction(Intent.ACTION_SEND)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    shareIntent.setType("video/*")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, publishers.getString(R.string.share_text))
                    publishers.startActivity(
                        Intent.createChooser(
                            shareIntent,
                            "Share"
                        )
                    )
                } catch (e: Exception) {
                    // Showing the toast can itself throw if the fragment is detached, hence the
                    // inner try.
                    try {
                        Toast.makeText(publishers.requireContext(), publishers.getString(R.string.unable_to_share), Toast.LENGTH_LONG).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            try {
                // If this is called off the UI thread, exceptions inside the block, such as the
                // story!! check, are not caught by the surrounding try.
                publishers.requireActivity().runOnUiThread({
                    val view = publishers.view
                    publishers.post.mediaUrls.add(path)
                    val textView = view?.findViewById<TextView>(R.id.tvUserNameP)
                    publishers.post.userName = textView?.text?.toString() ?: publishers.post.userName
                    publishers.post.userProfilePic = publishers.profilePic
                    (publishers.post.localPaths as ArrayList<String?>).add(filePath)
                    // Both listeners store 2 for completed story saves.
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
    }

    /**
     * Only while the fragment is attached, a toast reports the failure and the story resumes.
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
