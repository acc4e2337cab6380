/*
 * Callbacks have empty bodies, so subclasses override only what they need.
 */
package instagram.photo.video.downloader.repost.insta.helpers

import org.json.JSONObject

abstract class StoriesScrapingListener {

    open fun onScrapingCompleted(storiesObj: JSONObject) {}
    open fun onScrapingFailed(error: String) {}
}
