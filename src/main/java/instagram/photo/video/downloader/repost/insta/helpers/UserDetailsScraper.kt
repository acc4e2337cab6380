/*
 * Looks up one profile by username through the web endpoint's JSON form and flattens the
 * graphql.user fields into a small JSON object. start only queues a Volley GET on the shared App
 * queue and returns at once. Results arrive later through the UserScrapingListener. The saved
 * cookie string goes out as a Cookie header on the request. When isClassObjNeeded is true, a
 * successful lookup calls the listener twice: first with the JSON object, then with a UserInfo
 * parsed from the same text.
 */
package instagram.photo.video.downloader.repost.insta.helpers

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson

import instagram.photo.video.downloader.repost.insta.App
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

import org.json.JSONObject

class UserDetailsScraper(
    val username: String,
    val isClassObjNeeded: Boolean = false,
    val listener: UserScrapingListener
) {

    val TAG = "UserDetailsScraper"

    fun start() {

        val cookies = SharedPrefUtil.getInstance().getString("COOKIES", "")!!
        // The username is inserted into the path as given, without URL encoding.
        val url = "https://www.instagram.com/${username}/?__a=1"

        val jsonRequest = object :
            JsonObjectRequest(Request.Method.GET, url, null, Response.Listener { response ->

                try {
                    // A response without graphql.user is reported as a failure rather than left to
                    // throw.
                    if (response.has("graphql") && response.getJSONObject("graphql")
                            .has("user")
                    ) {

                        // Each getter below throws if its key is missing or has the wrong type,
                        // and the catch turns that into onScrapingFailed with the exception
                        // message.
                        val userJsonObj = response.getJSONObject("graphql")
                            .getJSONObject("user")

                        val userObj = JSONObject()

                        userObj.put("userId", userJsonObj.getString("id"))
                        userObj.put(
                            "username",
                            userJsonObj.getString("username")
                        )
                        userObj.put(
                            "fullName",
                            userJsonObj.getString("full_name")
                        )
                        // Counts come from the count field of each edge object, for example
                        // edge_followed_by.count for followers.
                        userObj.put(
                            "following",
                            userJsonObj.getJSONObject("edge_follow")
                                .getLong("count")
                        )
                        userObj.put(
                            "followers",
                            userJsonObj.getJSONObject("edge_followed_by")
                                .getLong("count")
                        )
                        userObj.put(
                            "mediaCount",
                            userJsonObj.getJSONObject("edge_owner_to_timeline_media")
                                .getLong("count")
                        )

                        userObj.put("isPrivate", userJsonObj.getBoolean("is_private"))
                        userObj.put("isVerified", userJsonObj.getBoolean("is_verified"))
                        userObj.put(
                            "viewerIsFollowing",
                            userJsonObj.getBoolean("followed_by_viewer")
                        )
                        userObj.put(
                            "viewerHasRequested",
                            userJsonObj.getBoolean("requested_by_viewer")
                        )
                        userObj.put("bio", userJsonObj.getString("biography"))
                        userObj.put(
                            "profilePic",
                            userJsonObj.getString("profile_pic_url_hd")
                        )

                        // The JSON callback fires before the optional UserInfo conversion, so a
                        // Gson or listener error after it still calls onScrapingFailed, leaving
                        // the listener with both a completion and a failure.
                        listener.onScrapingCompleted(userObj)

                        if (isClassObjNeeded) {

                            // Gson builds UserInfo from the JSON keys written above, so those key
                            // names must match what UserInfo expects.
                            val classObj = Gson().fromJson(
                                userObj.toString(),
                                UserInfo::class.java
                            )

                            listener.onScrapingCompleted(classObj)
                        }

                    } else {
                        listener.onScrapingFailed("Unable to fetch user data")
                    }
                } catch (e: Exception) {
                    listener.onScrapingFailed(e.message.toString())
                    e.printStackTrace()
                }
            }, Response.ErrorListener { volleyError ->
                listener.onScrapingFailed(volleyError.message.toString())
            }) {

            // Volley asks for headers when it sends the request, so the Cookie header carries the
            // value read at the start of this call.
            override fun getHeaders(): MutableMap<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["Content-Type"] = "application/json"
                headers["Cookie"] = cookies
                return headers
            }
        }

        // Queuing is the only work done on the caller's thread; parsing happens later in the
        // response listener.
        App.volleyRequestQueue.add(jsonRequest)
    }
}
