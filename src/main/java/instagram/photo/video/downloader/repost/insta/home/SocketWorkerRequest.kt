package instagram.photo.video.downloader.repost.insta.home

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

/**
 * POSTs this device's user id, handle and network type to the backend, which answers whether the
 * device should open a scraping socket ("result.isSocketOpen").
 */
class SocketWorkerRequest(
    url: String,
    params: JSONObject,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Request.Method.POST, url, params, listener, errorListener)
