/*
 * Receives IGTVScraper's result; both callbacks do nothing unless overridden.
 */
package instagram.photo.video.downloader.repost.insta.helpers

import instagram.photo.video.downloader.repost.insta.model.Post

abstract class PostScrapingListener {
    open fun onScrapingCompleted(p: Post) {}
    open fun onScrapingFailed(error: String) {}
}
