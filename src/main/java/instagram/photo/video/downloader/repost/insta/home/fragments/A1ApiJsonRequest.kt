/*
 * A Volley GET request that expects a JSON object back and sends the cookie string stored under
 * "COOKIES" in the fragment's preferences.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

internal class A1ApiJsonRequest(
    url: String,
    private val fragment: PostDownloadFragment,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener) {
    /**
     * Builds a new map on every call, so the Cookie header is the only header this request
     * returns. It throws if sharedPrefUtil is null or the stored value comes back null.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val params = HashMap<String, String>()
        val cookies = fragment.sharedPrefUtil!!.getString("COOKIES", "")
        params["Cookie"] = cookies!!
        return params
    }
}
