/*
 * Listens to a file download for a story. On completion it reports the download and posts
 * StoryDownloadCompleteAction through runOnUiThreadSafely. On error it builds a short description,
 * reports it and resets the UI from the callback thread.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import com.downloader.OnDownloadListener
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.utils.runOnUiThreadSafely
import instagram.photo.video.downloader.repost.insta.utils.showToast

internal class StoryDownloadListener(
    private val fragment: PostDownloadFragment,
    private val path: String,
    private val filePath: String
) : OnDownloadListener {
    override fun onDownloadComplete() {
        try {
            // Dispatched before the UI action is posted, so the event is sent even if the fragment
            // is gone.
            fragment.dispatchPostDownloaded()
            runOnUiThreadSafely(
                fragment,
                StoryDownloadCompleteAction(fragment, path, filePath)
            )
        } catch (e: Exception) {
            // Catches exceptions from either call, so a failure here is only printed and never
            // reaches the downloader.
            e.printStackTrace()
        }
    }

    override fun onError(error: com.downloader.Error?) {
        // A connection error takes priority over a server error. For example, a server error with
        // message "Forbidden" gives "isServerError: true, serverErrorMessage: Forbidden". A null
        // error, or one with neither flag set, gives "Unknown".
        val errorMsg = error?.let {
            when {
                it.isConnectionError -> "isConnectionError: true, Exception: ${it.connectionException.message}"
                it.isServerError -> "isServerError: true, serverErrorMessage: ${it.serverErrorMessage}"
                else -> "Unknown"
            }
        } ?: "Unknown"
        // These calls are not posted to the UI thread, unlike the completion path.
        fragment.dispatchDownloadError(errorMsg)
        fragment.setDownloadingStatus()
        fragment.mContext?.let { showToast(it, fragment.getString(R.string.failed_to_download)) }
    }
}
