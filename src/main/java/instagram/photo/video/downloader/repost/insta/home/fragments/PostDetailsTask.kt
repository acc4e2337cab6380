package instagram.photo.video.downloader.repost.insta.home.fragments

import android.util.Log
import instagram.photo.video.downloader.repost.insta.utils.runOnUiThreadSafely
import org.jetbrains.anko.AnkoAsyncContext

/**
 * The logged-out route of a post link: the public "?__a=1" page of the post (or, for a link of
 * another kind, the web-view fallback), started from the fragment's background task.
 */
internal class PostDetailsTask(
    private val url: String,
    private val fragment: PostDownloadFragment,
    private val pid: String
) : (AnkoAsyncContext<PostDownloadFragment>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<PostDownloadFragment>) {
        Log.i(fragment.TAG, "Fetching public details of $pid")
        runOnUiThreadSafely(fragment) {
            fragment.downloadViaA1orWebView(url)
        }
    }
}
