/*
 * Downloads a video from a URL into a videomaker folder under the public Pictures directory, or
 * reuses a copy already there, and then either shares it or reports it as saved. All work starts
 * in the constructor. It derives the file name and creates the folder; if the file already exists
 * it shares or toasts at once, otherwise it builds a progress dialog and starts the inner task.
 * The task holds a wake lock and shows the dialog, then streams the response to disk while
 * publishing percentages. When it finishes, it dismisses the dialog, asks the media scanner to
 * index the file, toasts the outcome and shares on success. The dialog and the target path are
 * outer-class fields that the task reads and writes.
 */
package elrerex.storymaker.utils

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import android.os.PowerManager
import android.webkit.URLUtil
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

import elrerex.storymaker.R

class DownloadVideo {
    var context: Context
    var url: String
    /**
     * A value of 1 means the file is shared once it is available; any other value only saves it.
     */
    var isShare = 0
    var tag = 0
    var quoteId = 0
    var fileName: String
    /**
     * Stays null until the background task assigns the target path; onPostExecute reads it.
     */
    var location: String? = null
    var mProgressDialog: ProgressDialog? = null

    constructor(context: Context, url: String, isShare: Int, tag: Int, quoteId: Int) {
        this.context = context
        this.url = url
        this.isShare = isShare
        this.tag = tag
        this.quoteId = quoteId

        // The name comes only from the URL, so the same URL always maps to the same file, and a
        // repeat request takes the existing-file branch below.
        fileName = URLUtil.guessFileName(url, null, "video/*")
        val dir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .toString() + "/videomaker"
        if (!File(dir).exists()) {
            // mkdirs also creates any missing parent directories, so the download target's folder
            // exists before the task writes to it.
            File(dir).mkdirs()
        }


        //if file already exists toast already exists
        val file =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .toString() + "/videomaker/" + fileName
        // An existing file skips the network entirely; the return also skips building the dialog.
        if (File(file).exists()) {
            if (isShare == 1) {
                ShareImage(this.context, file, tag)
            } else Toast.makeText(
                this.context,
                this.context.getText(R.string.post_downloaded_already),
                Toast.LENGTH_SHORT
            ).show()
            return
        } else {
            // The dialog is only configured here; onPreExecute shows it. Horizontal style with max
            // 100 matches the percentages the task publishes.
            mProgressDialog = ProgressDialog(this.context)
            val window = mProgressDialog!!.window
            window!!.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this.context,
                    R.drawable.gredient_dialog
                )
            )
            mProgressDialog!!.setMessage(this.context.getString(R.string.downloading))
            mProgressDialog!!.isIndeterminate = false
            mProgressDialog!!.setCancelable(false)
            mProgressDialog!!.max = 100
            mProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            // doInBackground runs off the main thread, while onPreExecute, onProgressUpdate and
            // onPostExecute run on it.
            val downloadTask = DownloadTask(this.context)
            downloadTask.execute(this.url)
        }
    }

    /**
     * Wraps the path in a FileProvider content URI and broadcasts a scan request; a null path does
     * nothing.
     */
    private fun scanMedia(path: String?) {
        if (path != null) {
            val file = File(path)
            val uri = FileProvider.getUriForFile(
                context,
                "story.reels.downloader.video.easyfile.fileprovider",
                file
            )
            val scanFileIntent =
                Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri)
            context.sendBroadcast(scanFileIntent)
        }
    }

    /**
     * Takes the URL as its only argument and returns null on success or cancellation, or error
     * text otherwise.
     */
    private inner class DownloadTask// set context to variable context
        (private val context: Context) : AsyncTask<String?, Int?, String?>() {
        private var mWakeLock: PowerManager.WakeLock? = null

        override fun doInBackground(vararg sUrl: String?): String? {
            var connection: HttpURLConnection? = null
            var output: OutputStream? = null
            var input: InputStream? = null
            try {

                //if url gives error hence trying to catch it
                val url = URL(sUrl[0])
                connection = url.openConnection() as HttpURLConnection
                connection.connect()

                //if received respoinse code error
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.responseCode + " " + connection.responseMessage
                }
                // This is -1 when the server sends no length, and then no progress is published.
                val fileLength = connection.contentLength
                input = connection.inputStream

                //setting up output file destination
                location =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        .toString() + "/videomaker/" + fileName
                val file = File(location)
                if (!file.exists()) {
                    file.createNewFile()
                }
                // FileOutputStream truncates an existing file, so a stale partial file is
                // overwritten from the start.
                output = FileOutputStream(file)
                val data = ByteArray(4096)
                var total: Long = 0
                var count: Int
                // read returns -1 at end of stream and otherwise stores the byte count it read in
                // count.
                while (input.read(data).also { count = it } != -1) {
                    // checking intent of user
                    if (isCancelled) {
                        input.close()
                        return null
                    }
                    total += count.toLong()
                    // publish download progress
                    if (fileLength > 0) publishProgress((total * 100 / fileLength).toInt())
                    output.write(data, 0, count)
                }
            } catch (e: Exception) {
                // Any failure after the path is assigned deletes the partial file, and the
                // exception text becomes the result.
                location?.let { File(it).delete() }
                return e.toString()
            } finally {
                // The streams are closed and the connection is dropped on every exit path:
                // success, error return or cancellation.
                try {
                    output?.close()
                    input?.close()
                } catch (ignored: IOException) {
                    ignored.stackTrace
                }
                connection?.disconnect()
            }
            return null
        }

        /**
         * this method is used to set various specification which
         * is used to prevent user to interfere while
         * downloading file
         */
        override fun onPreExecute() {
            super.onPreExecute()
            // take CPU lock to prevent CPU from going off if the user
            // presses the power button during download
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, javaClass.name)
            // The timeout lets the lock lapse on its own if onPostExecute never releases it.
            mWakeLock?.acquire(10 * 60 * 1000L /*10 minutes*/)
            if (mProgressDialog != null && !mProgressDialog!!.isShowing) {
                mProgressDialog!!.show()
            }
        }

        /**
         * used to set progress  percentage when
         * onprogress publish progress percentage it will
         * automatically called
         *
         * @param progress the percentage published by doInBackground
         */
        override fun onProgressUpdate(vararg progress: Int?) {
            super.onProgressUpdate(*progress)
            //if we get here, length is known, now  indeterminate to false
            mProgressDialog!!.isIndeterminate = false
            mProgressDialog!!.max = 100
            // progress[0] is the percentage passed to publishProgress.
            mProgressDialog!!.progress = progress[0]!!
        }

        override fun onPostExecute(result: String?) {
            //release lock
            mWakeLock!!.release()
            // Exceptions from dismiss are printed and ignored so the rest of the completion still
            // runs.
            try {
                if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                    mProgressDialog!!.dismiss()
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            try {
                // Uses a null MIME type and ignores the callback. If location is null, location!!
                // throws and the catch below absorbs it.
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf<String>(File(location!!).absolutePath),
                    null
                ) { path: String?, uri: Uri? -> }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            scanMedia(location)
            // A null result is treated as success, which includes cancellation.
            if (result != null) Toast.makeText(
                context,
                "Download error: $result",
                Toast.LENGTH_LONG
            ).show() else {
                Toast.makeText(
                    context,
                    context.getString(R.string.saved_in_gallery),
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Sharing only happens once a target path was assigned and the download succeeded.
            if (isShare == 1 && location != null && result == null) {
                ShareImage(context, location!!, tag)
            }
        }
    }
}
