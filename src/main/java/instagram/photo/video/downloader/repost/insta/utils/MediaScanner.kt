/*
 * Keeps the Application passed to init and hands file paths, optional MIME types and an optional
 * completion listener to MediaScannerConnection.scanFile; init must run before scanFiles.
 */
package instagram.photo.video.downloader.repost.insta.utils

import android.app.Application
import android.media.MediaScannerConnection

object MediaScanner {

    lateinit var app: Application

    @JvmStatic
    fun init(appContext: Application) {
        app = appContext
    }

    @JvmStatic
    fun scanFiles(
        files: Array<String>,
        mimeTypes: Array<String>? = null,
        callback: MediaScannerConnection.OnScanCompletedListener? = null
    ) {
        MediaScannerConnection.scanFile(app, files, mimeTypes, callback)
    }

}
