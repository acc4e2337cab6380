package instagram.photo.video.downloader.repost.insta.home.fragments

import com.android.volley.VolleyError

/**
 * A failed story or highlight request: reported, then the login prompt for a logged-out user (the
 * web-view fallback otherwise), and the screen is reset.
 */
internal class StoryMediaFailureTask(
    private val fragment: PostDownloadFragment,
    private val error: VolleyError
) : () -> Unit {
    override fun invoke() {
        fragment.binding.etPostDownloadLink.text.clear()
        fragment.dispatchMediaLinkError("getStoryMediaJson: ${error.message}")
        if (fragment.isUserLoggedIn) {
            fragment.openUrlInWebView()
        } else {
            fragment.showLoginBottomSheet()
        }
        fragment.setDownloadingStatus()
    }
}
