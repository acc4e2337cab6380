/*
 * Turns a post URL into a Post and fetches its video link and thumbnail with one Volley GET
 * request. The secondary constructor builds the Post through postFromUrl. start() then adds the
 * "__a=1" query, attaches any saved cookie and enqueues the request. The response listener reads
 * one of two JSON shapes, fills post.mediaUrls and post.postThumb, and reports to the
 * PostScrapingListener. Network errors go to the same failure callback.
 */
package instagram.photo.video.downloader.repost.insta.helpers

import android.text.TextUtils
import android.util.Log
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import instagram.photo.video.downloader.repost.insta.App
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import org.json.JSONObject

class IGTVScraper(var post: Post, val listener: PostScrapingListener){
    constructor(url: String, listener: PostScrapingListener): this(postFromUrl(url),listener)
    private val TAG = "IGTVScraper"

    companion object {
        // Builds a post from the URL without its query and derives the category from the path
        private fun postFromUrl(url: String): Post {
            val post = Post()
            post.postUrl = url.split("?")[0]
            // The path is classified only when the new Post still has category OTHER; a path that
            // matches no branch leaves it OTHER.
            if (post.postCategory == Constant.PostCategory.OTHER) {
                post.postCategory = if (post.postUrl.contains("/reel/")) {
                    Constant.PostCategory.REEL
                } else if (post.postUrl.contains("/p/")
                    || post.postUrl.contains("/post/")
                ) {
                    Constant.PostCategory.POST
                } else if (post.postUrl.contains("/s/")
                    || post.postUrl.contains("/stories/highlights/")
                ) {
                    // "/stories/highlights/" is tested before the plain "/stories/" branch,
                    // otherwise highlight URLs would be classed as STORY.
                    Constant.PostCategory.HIGHLIGHT
                } else if (post.postUrl.contains("/stories/")) {
                    Constant.PostCategory.STORY
                } else if (post.postUrl.contains("/tv/")) {
                    Constant.PostCategory.IGTV
                } else Constant.PostCategory.OTHER
            }
            return post
        }
    }

    fun start() {
        // The cookie is read once here and captured by getHeaders, so a cookie saved after start()
        // is not used for this request.
        val cookie = SharedPrefUtil.getInstance().getString("COOKIES")
        val mediaUri = StringBuilder()
            .append(post.postUrl)
            .append(if (post.postUrl.last() == '/') "?__a=1" else "/?__a=1")
            .toString()
        Log.i(TAG, "IGTV Enqueued: $mediaUri")
        val igtvRequest: JsonObjectRequest =
            object : JsonObjectRequest(
                Request.Method.GET, mediaUri, null,
                Response.Listener<JSONObject> { response ->
                    try {
                        // An "items" array is checked before a "graphql" object; a response with
                        // neither is reported as an unknown structure.
                        if (response.has("items")) {
                            var media_url = ""

                            try {
                                // A missing key or an empty array here throws, and the inner catch
                                // turns that into an empty link, so the listener gets "Video link
                                // not available" rather than the exception text.
                                val item = response.getJSONArray("items").getJSONObject(0)
                                var images =
                                    item.getJSONObject("image_versions2").getJSONArray("candidates")
                                // The last candidate becomes the thumbnail; it is stored before
                                // the video lookup, so it stays set even when no video is found.
                                post.postThumb = images.getJSONObject(images.length() - 1).getString(
                                    "url"
                                )
                                var videos = item.getJSONArray("video_versions")
                                var video: JSONObject? = null
                                video =
                                    videos.getJSONObject(0)
                                media_url = video.getString("url")
                            } catch (e: Exception) {
                                media_url = ""
                            }

                            if (!TextUtils.isEmpty(media_url)) {
                                post.mediaUrls.add(media_url)
                                listener.onScrapingCompleted(post)
                            } else {
                                listener.onScrapingFailed("Video link not available")
                            }

                        } else if (response.has("graphql")) {
                            val shortCodeMedia =
                                response.getJSONObject("graphql")?.getJSONObject("shortcode_media")
                            // getString throws when "video_url" is absent, which reaches the outer
                            // catch and reports the exception message instead of taking the else
                            // branch below.
                            val video_url = shortCodeMedia?.getString("video_url")
                            if (!video_url.isNullOrEmpty()) {
                                post.mediaUrls.add(video_url)
                                post.postThumb = shortCodeMedia!!.getString("display_url")
                                listener.onScrapingCompleted(post)
                            } else {
                                listener.onScrapingFailed("Video link not available")
                            }
                        } else {
                            listener.onScrapingFailed("Unknown Response Structure")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        listener.onScrapingFailed(e.message ?: "Error fetching data")
                    }


                },
                Response.ErrorListener { error ->
                    Log.e(TAG, error.message ?: "EnqueueIGTV Error for $mediaUri")
                    // Volley errors may carry no message, in which case a fixed fallback text is
                    // passed on.
                    listener.onScrapingFailed(error.message ?: "Error fetching data")
                }
            ) {
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params["Content-Type"] = "application/json"
                    // Without a saved session no Cookie header is sent.
                    if (cookie != null) params["Cookie"] = cookie
                    return params
                }
            }
        // The request runs asynchronously, so start() returns before either listener callback
        // fires.
        App.volleyRequestQueue.add(igtvRequest)
    }
}
