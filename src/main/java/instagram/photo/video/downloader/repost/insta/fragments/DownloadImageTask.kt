/*
 * Downloads one image URL on a background AsyncTask thread, decodes it into a Bitmap and sets it
 * on the given ImageView when done.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.util.Log
import android.widget.ImageView
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.URL

class DownloadImageTask(var bmImage: ImageView) : AsyncTask<String?, Void?, Bitmap?>() {

    var TAG = "DownloadImageTask"

    override fun doInBackground(vararg urls: String?): Bitmap? {
        // Only the first URL passed to execute is used; any others are ignored.
        val urlDisplay = urls[0]
        var mIcon11: Bitmap? = null
        try {
            val `in` = FirebasePerfUrlConnection.openStream(URL(urlDisplay))
            // use closes the stream even if decoding throws.
            mIcon11 = `in`.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.message?.let { Log.e("Error", it) }
            e.printStackTrace()
        }
        return mIcon11
    }

    /**
     * On any failure the result is null, so the ImageView is cleared rather than left with its old
     * image.
     */
    override fun onPostExecute(result: Bitmap?) {
        bmImage.setImageBitmap(result)
        Log.e(TAG, "onPostExecute: image loaded")
    }
}
