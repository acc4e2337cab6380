/*
 * Runs when the socket connection fails. It resets the downloading status and shows a generic
 * error toast if a context is available.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import instagram.photo.video.downloader.repost.insta.utils.showToast

internal class SocketConnectErrorAction(private val fragment: PostDownloadFragment) : () -> Unit {
    override fun invoke() {
        fragment.setDownloadingStatus()
        fragment.mContext?.let { showToast(it, "Some Error Occurred") }
    }
}
