/*
 * Starts a highlight download from a pasted link, using either the server parser or the local
 * HighlightMediaScraper.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import instagram.photo.video.downloader.repost.insta.helpers.HighlightMediaScraper

internal class HighlightPageStartRoutine(private val url: String, private val fragment: PostDownloadFragment) {
    suspend fun start() {
        val userName = url.split("/")[5].split("?")[0]
        // The server path passes true to getStoryMediaJson. The local path fills fragment.post
        // through the scraper and reports back to HighlightScrapingListener.
        if (fragment.isServerParserEnabled) {
            fragment.getStoryMediaJson(userName, true)
        } else {
            HighlightMediaScraper(
                fragment.post,
                userName,
                HighlightScrapingListener(fragment)
            )
                .start()
        }
    }
}
