/*
 * Handles the download callbacks for a story file. On completion it posts the finishing runnable
 * to the fragment activity's UI thread, and on error it calls the fragment's downloadStoryFiles
 * with the same path. Both paths guard against a detached fragment.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.widget.Toast
import com.downloader.OnDownloadListener
import instagram.photo.video.downloader.repost.insta.R
import kotlin.jvm.internal.Ref

class StoryDownloadListener(
    private val fragment: DownloadFragment,
    private val path: String,
    private val filePath: Ref.ObjectRef<String>
) : OnDownloadListener {
    override fun onDownloadComplete() {
        try {
            // requireActivity throws when the fragment is detached, and the catch only prints the
            // trace, so that completion is dropped.
            fragment.requireActivity().runOnUiThread(
                StoryDownloadCompleteRunnable(
                    fragment,
                    path,
                    filePath
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(error: com.downloader.Error) {
        if (fragment.activity != null && fragment.isAdded) {
            try {
                fragment.downloadStoryFiles(path)
            } catch (e: Exception) {
                // If downloadStoryFiles throws, a failed-to-download toast is shown, and any
                // failure of that toast is ignored.
                try {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.failed_to_download),
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (ex: Exception) {
                    // Ignore toast error
                }
            }
        }
    }
}
