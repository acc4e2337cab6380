/*
 * Runs the fragment's clipboard copy with an empty string, and needs an attached activity.
 */
package instagram.photo.video.downloader.repost.insta.fragments

class CopyPostUrlRunnable(private val fragment: DownloadFragment) : Runnable {
    override fun run() {
        fragment.copyToClipboard(fragment.activity!!, "")
    }
}
