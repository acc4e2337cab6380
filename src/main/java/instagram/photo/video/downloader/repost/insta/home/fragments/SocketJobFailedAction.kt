/*
 * Runs when the socket reports a failed job. It chooses between the server's reason and a generic
 * message.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import instagram.photo.video.downloader.repost.insta.utils.showToast
import org.json.JSONObject

internal class SocketJobFailedAction(
    private val response: JSONObject,
    private val fragment: PostDownloadFragment,
    private val reason: String
) : () -> Unit {
    override fun invoke() {
        // A status above 400 other than 429 shows the reason: 404 shows it, while 400 and 429 get
        // the generic text. getInt throws JSONException if statusCode is missing.
        if (response.getInt("statusCode") > 400 && response.getInt("statusCode") != 429) {
            fragment.mContext?.let { context -> showToast(context, reason) }
        } else {
            fragment.mContext?.let { context -> showToast(context, "Some Error Occurred") }
        }
    }
}
