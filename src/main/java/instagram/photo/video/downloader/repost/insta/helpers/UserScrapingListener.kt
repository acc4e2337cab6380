/*
 * Callback base for scraping outcomes; every hook defaults to doing nothing, so subclasses
 * override only what they need.
 */
package instagram.photo.video.downloader.repost.insta.helpers

import org.json.JSONObject

abstract class UserScrapingListener {
    @Throws(InterruptedException::class)
    open fun onScrapingCompleted(userObj: JSONObject) = Unit
    open fun onScrapingCompleted(userInfo: UserInfo) = Unit
    open fun onScrapingFailed(error: String) = Unit
}
