/*
 * Receives the result of HighlightMediaScraper. Both outcomes log an analytics event with the post
 * type, URL and login state. Success then queues the download straight away. Failure hands a
 * login-error action to runOnUiThreadSafely.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import android.os.Bundle
import android.util.Log
import com.calvetec.curatedstories.data.remote.Resource
import instagram.photo.video.downloader.repost.insta.helpers.HighlightMediaScraper
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.utils.runOnUiThreadSafely

internal class HighlightScrapingListener(private val fragment: PostDownloadFragment) : HighlightMediaScraper.Listener {
    /**
     * The post argument is not read. The download works from fragment.post, which is the object
     * the scraper was built with.
     */
    override fun onMediaLinksObtained(post: Post) {
        AnalyticsProvider.logEvent(
            "ScrapingDone",
            Bundle().apply {
                putString("postType", fragment.getPostType())
                putString("url", fragment.post.postUrl)
                putString("LoggedIn", fragment.isUserLoggedIn.toString())
            },
            false
        )
        // Called on the scraper's callback thread, without being posted to the UI thread.
        fragment.enqueueDownload()
    }

    override fun onMediaLinksError(error: Resource.Failure) {
        Log.e(fragment.TAG, "Error in Scraping: $error")
        AnalyticsProvider.logEvent(
            "ScrapingFailed",
            Bundle().apply {
                putString("postType", fragment.getPostType())
                putString("url", fragment.post.postUrl)
                putString("LoggedIn", fragment.isUserLoggedIn.toString())
                // The throwable's message may be null, and it is stored as given.
                putString("error", error.throwable.message)
            },
            false
        )
        // Only the failure path touches views, so it is routed through runOnUiThreadSafely with
        // the fragment as the lifecycle owner.
        runOnUiThreadSafely(fragment, HighlightLoginErrorAction(fragment))
    }
}
