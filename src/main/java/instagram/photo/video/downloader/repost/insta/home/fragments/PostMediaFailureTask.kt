package instagram.photo.video.downloader.repost.insta.home.fragments

import com.android.volley.VolleyError

/**
 * A failed media-info request: reported, then the web-view fallback, and the screen is reset.
 */
internal class PostMediaFailureTask(
    private val fragment: PostDownloadFragment,
    private val error: VolleyError
) : () -> Unit {
    override fun invoke() {
        fragment.binding.etPostDownloadLink.text.clear()
        fragment.dispatchMediaLinkError("getPostMediaJson: ${error.message}")
        fragment.openUrlInWebView()
        fragment.setDownloadingStatus()
    }
}
