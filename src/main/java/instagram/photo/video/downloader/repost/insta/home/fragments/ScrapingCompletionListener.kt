/*
 * Handles the end of generic post scraping. Both outcomes log an analytics event with the post
 * type, URL and login state. Success stores the returned post on the fragment and queues its
 * download. Failure logs the error text and posts the login-error action through
 * runOnUiThreadSafely.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import android.os.Bundle
import android.util.Log
import instagram.photo.video.downloader.repost.insta.helpers.PostScrapingListener
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.utils.runOnUiThreadSafely

class ScrapingCompletionListener(private val fragment: PostDownloadFragment) : PostScrapingListener() {
    /**
     * The analytics bundle reads fragment.post before the assignment below, so the URL logged
     * comes from the fragment's previous post object.
     */
    override fun onScrapingCompleted(post: Post) {
        AnalyticsProvider.logEvent(
            "ScrapingDone",
            Bundle().apply {
                putString("postType", fragment.getPostType())
                putString("url", fragment.post.postUrl)
                putString("LoggedIn", fragment.isUserLoggedIn.toString())
            },
            false
        )
        // Called directly on the callback thread; only the failure path is posted to the UI
        // thread. The scrapers fill the fragment's own post; the server parser hands a new one.
        fragment.post = post
        // This must come after the assignment, because enqueueDownload works from fragment.post.
        fragment.enqueueDownload()
    }

    override fun onScrapingFailed(error: String) {
        Log.e(fragment.TAG, "Error in Scraping: $error")
        AnalyticsProvider.logEvent(
            "ScrapingFailed",
            Bundle().apply {
                putString("postType", fragment.getPostType())
                putString("url", fragment.post.postUrl)
                putString("LoggedIn", fragment.isUserLoggedIn.toString())
                // Unlike the highlight listener, the error here is already a plain string.
                putString("error", error)
            },
            false
        )
        runOnUiThreadSafely(fragment, ScrapingLoginErrorAction(fragment))
    }
}
