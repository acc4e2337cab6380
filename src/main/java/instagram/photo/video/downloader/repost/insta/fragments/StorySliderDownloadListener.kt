/*
 * Download callback for one story item. On success it posts NestedDownloadCompleteUiRunnable to
 * the UI thread with the fragment, source path and local file path, and that runnable saves the
 * post. On error it shows a failure toast and resumes the story. Both paths catch exceptions so a
 * fragment that is detaching does not crash the callback.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.content.Context
import android.util.Log

import com.downloader.OnDownloadListener

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.utils.showToast

class StorySliderDownloadListener(
  private val fragment: StorySliderFragment,
  private val isShared: Boolean,
  private val path: String,
  private val filePath: String,
  private val puid: String):OnDownloadListener {

  override fun onDownloadComplete() {
    val TAG = fragment.TAG
    try {
      Log.d(TAG, "onDownloadComplete: value for shared $isShared")
      // requireActivity throws when the fragment is no longer attached; the catch below prints
      // that instead of letting it propagate.
      fragment.requireActivity().runOnUiThread(NestedDownloadCompleteUiRunnable(fragment, path, filePath))
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onError(error: com.downloader.Error?) {
    // A fragment that has left the screen cannot show a toast, so the error is ignored.
    if (fragment.activity == null || !fragment.isAdded) {
      return
    }
    // Report the failure and resume the story
    try {
      showToast(fragment.requireContext(), fragment.getString(R.string.failed_to_download))
      fragment.story?.resume()
    }
    catch (e: Exception) {
      // The retry reads context as nullable, so a missing context only skips the toast, and the
      // story is still resumed.
      try {
        val context_: Context? = fragment.context
        if (context_ != null) {
          showToast(context_, fragment.getString(R.string.failed_to_download))
        }
        fragment.story!!.resume()
      }
      catch (ee: Exception) {
      }
    }
  }

}
