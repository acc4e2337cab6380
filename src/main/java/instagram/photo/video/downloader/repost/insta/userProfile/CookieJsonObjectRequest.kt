/*
 * Performs a Volley GET with no request body and passes the parsed JSON object or the error to the
 * given listeners, sending the supplied cookie string as a header.
 */
package instagram.photo.video.downloader.repost.insta.userProfile

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class CookieJsonObjectRequest(
    url: String,
    private val cookies: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener) {

    /**
     * Builds a new map instead of extending the default headers, so only these two headers are
     * sent.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json"
        headers["Cookie"] = cookies
        return headers
    }
}
