/*
 * Loads one user's current story items through the Instagram API service and hands them to a
 * StoriesScrapingListener as plain JSON. start is a suspend function, so the caller chooses the
 * coroutine it runs in. The network call goes through safeApiCall, and the Resource it returns
 * selects the branch. On success the listener gets the given user object under "user" and a
 * "stories" array whose entries have id, thumbnail and url. An empty item list still succeeds,
 * with an empty array.
 */
package instagram.photo.video.downloader.repost.insta.helpers

import com.calvetec.curatedstories.data.remote.Resource
import instagram.photo.video.downloader.repost.insta.data.remote.services.InstaApiService
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import com.calvetec.curatedstories.utils.safeApiCall

import org.json.JSONArray
import org.json.JSONObject

class StoriesScraper(var userObj: JSONObject, val listener: StoriesScrapingListener) {

    val TAG = "StoriesScraper"

    suspend fun start() {
        val cookies = SharedPrefUtil.getInstance().getString("COOKIES")

        // The stored userId must be a numeric string, because it is converted with toLong before
        // the call is made.
        when (val res = safeApiCall {
            val apiService =
                RetrofitRequestHelper().iClient.create(InstaApiService::class.java)
            apiService.getUserStories(
                cookies,
                userObj.getString("userId").toLong()
            )
        }) {

            is Resource.Success -> {

                val userStoriesObj = JSONObject()
                userStoriesObj.put("user", userObj)

                val stories = JSONArray()

                // Any exception while mapping items, for example an item with an empty candidate
                // list, is reported as "No stories found" instead of completing.
                try {

                    val userStoriesRes = res.value
                    val reels = userStoriesRes.items

                    if (!reels.isNullOrEmpty()) {
                        for (reel in reels) {

                            val storyObj = JSONObject()
                            storyObj.put("id", reel.pk)
                            // The thumbnail takes the last image candidate, while the image url
                            // below takes the first one.
                            storyObj.put(
                                "thumbnail",
                                reel.image_versions2.candidates.last().url
                            )

                            // Items that have video versions use the first video URL; otherwise
                            // the first image candidate becomes the story's url.
                            if (reel.video_versions.isNullOrEmpty()) {
                                storyObj.put(
                                    "url",
                                    reel.image_versions2.candidates[0].url
                                )
                            } else {
                                storyObj.put(
                                    "url",
                                    reel.video_versions[0].url
                                )
                            }

                            stories.put(storyObj)
                        }
                    }

                    userStoriesObj.put("stories", stories)
                    listener.onScrapingCompleted(userStoriesObj)

                } catch (e: Exception) {
                    listener.onScrapingFailed("No stories found")
                    e.printStackTrace()
                }
            }

            is Resource.Failure -> {
                listener.onScrapingFailed(
                    res.throwable.message.toString()
                )
            }
            is Resource.Loading -> {

            }
        }

    }

}
