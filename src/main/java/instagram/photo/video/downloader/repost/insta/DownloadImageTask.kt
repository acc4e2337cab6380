/*
 * Downloads the image at one URL on a background thread through Firebase Performance's
 * instrumented connection, decodes it into a Bitmap and sets the result on the given ImageView on
 * the main thread.
 */
package instagram.photo.video.downloader.repost.insta

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.util.Log
import android.widget.ImageView
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.URL

class DownloadImageTask(var bmImage: ImageView) : AsyncTask<String, Void, Bitmap?>() {

    var TAG = "DownloadImageTask"
    override fun doInBackground(vararg params: String): Bitmap? {
        // Only the first URL is used; calling it with no URLs throws here, outside the try.
        val url = params[0]
        var bitmap: Bitmap? = null
        try {
            val inputStream = FirebasePerfUrlConnection.openStream(URL(url))
            bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            // Any network or URL error is logged and the result stays null.
            if (e.message != null) Log.e("Error", e.message!!)
            e.printStackTrace()
        }
        return bitmap
    }

    override fun onPostExecute(result: Bitmap?) {
        // A null result clears the image.
        bmImage.setImageBitmap(result)
        Log.e(TAG, "onPostExecute: image loaded")
    }
}
