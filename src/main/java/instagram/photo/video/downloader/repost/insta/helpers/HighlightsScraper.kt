/*
 * Loads the list of highlight reels for one user and reports it as JSON to a
 * StoriesScrapingListener. The request runs on Dispatchers.IO and is wrapped into a Resource. On
 * success it builds {"user": userObj, "highlights": [...]}, where each entry holds id, desc and
 * thumbnail. On failure only the error message is passed on.
 */
package instagram.photo.video.downloader.repost.insta.helpers

import com.calvetec.curatedstories.data.remote.Resource
import instagram.photo.video.downloader.repost.insta.model.highlights.UserHighlightsResponse
import instagram.photo.video.downloader.repost.insta.services.UserProfileService
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.HttpException

class HighlightsScraper(
    var userObj: JSONObject,
    val listener: StoriesScrapingListener
) {

    val TAG = "HighlightsScraper"
    suspend fun start() {
        val sharedPref = SharedPrefUtil.getInstance()
        // A missing cookie value becomes an empty string, and the request is still sent.
        val cookies: String = sharedPref.getString("COOKIES", "")!!
        // getString throws if userObj has no "userId"; this is outside the try, so the exception
        // goes to the caller.
        val userId = userObj.getString("userId")
        val url = Constant.getHighlightsApi(userId)
        when (val response = withContext(Dispatchers.IO) {
            try {
                val retrofit = RetrofitRequestHelper()
                val instaApiService = retrofit.client.create(UserProfileService::class.java)
                Resource.Success(instaApiService.getProfileHighlights(url, cookies))
            } catch (ex: Throwable) {
                // HTTP errors keep their status code, so a 404 gives Failure(false, 404, ex); any
                // other throwable gives Failure(true, -1, ex).
                val failure = if (ex is HttpException) {
                    Resource.Failure(false, ex.code(), ex)
                } else {
                    Resource.Failure(true, -1, ex)
                }
                ex.printStackTrace()
                failure
            }
        }) {

            is Resource.Loading -> {}
            is Resource.Success -> {
                val temp = JSONObject()
                temp.put("user", userObj)
                val tempArray = JSONArray()

                // If any link in this chain is null, the listener still gets a success result,
                // with an empty highlights array.
                val list = (response.value as UserHighlightsResponse?)?.data?.user?.edge_highlight_reels?.edges
                // A response without an edges list completes with an empty highlights list.
                if (list == null) {
                    temp.put("highlights", tempArray)
                    listener.onScrapingCompleted(temp)
                } else {
                    for (i in list) {

                        val highlightsObj = JSONObject()
                        highlightsObj.put("id", i.node.id)
                        highlightsObj.put("desc", i.node.title)
                        val highUrl =
                            i.node.cover_media_cropped_thumbnail?.url ?: i.node.cover_media!!.cropped_image_version.url
                        highlightsObj.put("thumbnail", highUrl)

                        tempArray.put(highlightsObj)
                    }
                    temp.put("highlights", tempArray)
                    listener.onScrapingCompleted(temp)
                }
            }

            is Resource.Failure -> {
                // A throwable with no message is reported as the text "null".
                listener.onScrapingFailed(response.throwable.message.toString())
            }
        }
    }
}
