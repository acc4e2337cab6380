package instagram.photo.video.downloader.repost.insta.home.fragments

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

/**
 * A request to Instagram's reel endpoints (a user's stories or a highlight), sent with the saved cookies.
 */
internal class StoryMediaJsonRequest(
    method: Int,
    url: String,
    private val fragment: PostDownloadFragment,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(method, url, null, listener, errorListener) {
    override fun getHeaders(): MutableMap<String, String> {
        val params = HashMap<String, String>()
        params["Cookie"] = fragment.sharedPrefUtil!!.getString("COOKIES", "")!!
        params["User-Agent"] = "Instagram 9.5.1 (iPhone9,2; iOS 10_0_2; en_US; en-US; scale=2.61; 1080x1920)"
        return params
    }
}
