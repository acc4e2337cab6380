/*
 * Runs on a socket job-completed event and shows only a generic error toast, skipping it when
 * mContext is null.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import instagram.photo.video.downloader.repost.insta.utils.showToast

internal class SocketJobCompletedAction(private val fragment: PostDownloadFragment) : () -> Unit {
    override fun invoke() {
        fragment.mContext?.let { showToast(it, "Some Error Occurred") }
    }
}
