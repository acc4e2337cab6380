/*
 * Builds a Volley GET request for a JSON object and sends the stored cookie string as its only
 * header.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class PrivatePostJsonRequest(url: String, private val fragment: DownloadFragment, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) : JsonObjectRequest(Method.GET, url, null, listener, errorListener) {
    override fun getHeaders(): MutableMap<String, String> {
        val params: MutableMap<String, String> = HashMap()
        // Throws if sharedPrefUtil is null or if no COOKIES value is stored.
        params["Cookie"] = fragment.sharedPrefUtil!!.getString("COOKIES")!!
        return params
    }
}
