/*
 * Wraps the fragment's populatePostDetails call as a Runnable.
 */
package instagram.photo.video.downloader.repost.insta.fragments

class PopulatePostDetailsRunnable(private val fragment: DownloadFragment) : Runnable {
    override fun run() {
        fragment.populatePostDetails()
    }
}
