/*
 * Downloads one image off the main thread and shows it in the ImageView given at construction:
 * doInBackground fetches and decodes it, and onPostExecute puts the result on the view. Any
 * failure gives a null bitmap, which clears the view.
 */
package instagram.photo.video.downloader.repost.insta.adapters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.util.Log
import android.widget.ImageView

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.net.URL

class DownloadImageTask(var bmImage: ImageView) : AsyncTask<String?, Void?, Bitmap?>() {
    var TAG = "DownloadImageTask"

    override fun onPostExecute(result: Bitmap?) {
        bmImage.setImageBitmap(result)
        Log.e(TAG, "onPostExecute: image loaded")
    }

    override fun doInBackground(vararg params: String?): Bitmap? {
        val urlDisplay = params[0]
        var mIcon11: Bitmap? = null
        try {
            // Only the first URL parameter is used, and use closes the stream even when decoding
            // throws.
            FirebasePerfUrlConnection.openStream(URL(urlDisplay)).use { `in` ->
                mIcon11 = BitmapFactory.decodeStream(`in`)
            }
        } catch (e: Exception) {
            e.message?.let { Log.e("Error", it) }
            e.printStackTrace()
        }
        return mIcon11
    }
}
