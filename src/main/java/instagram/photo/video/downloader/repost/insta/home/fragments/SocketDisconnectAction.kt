/*
 * Runs when the socket disconnects. It resets the link field and downloading status only if the
 * socket scrape has not finished.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

internal class SocketDisconnectAction(private val fragment: PostDownloadFragment) : () -> Unit {
    override fun invoke() {
        if (!fragment.isSocketScrapeDone) {
            fragment.binding.etPostDownloadLink.text.clear()
            fragment.setDownloadingStatus()
        }
    }
}
