/*
 * Offers helpers that render a View into a Bitmap and write Bitmaps as full-quality PNG files. One
 * save path goes to a hidden folder marked with .nomedia, the other to the download folder, whose
 * files are then broadcast to the media scanner. Both read the lateinit Constants paths and return
 * the absolute file path, or "" when writing fails.
 */
package com.calvetec.collagemaker.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View

import androidx.lifecycle.MutableLiveData

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The name uses milliseconds, so two saves in the same millisecond write to one file. The context
 * is not read.
 */
fun saveImageToHiddenLocal(bitmap: Bitmap, context: Context): String {
    var savePath = ""
    val file = File(Constants.HIDDEN_DOWNLOAD_PATH)
    if (!file.exists()) {
        file.mkdirs()
    }
    // A .nomedia file makes media scanners skip the folder. createNewFile returns false without
    // error when the file already exists.
    val nomediafile = File(file, ".nomedia")
    try {
        nomediafile.createNewFile()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    val imageFile = File(
        Constants.HIDDEN_DOWNLOAD_PATH + "/" + System.currentTimeMillis()
            .toString() + "_TEMP_IMG.png"
    )
    try {
        FileOutputStream(imageFile).use { imageOut ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, imageOut)
            imageOut.flush()
        }
        savePath = imageFile.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return savePath
}

fun saveImageToLocal(bitmap: Bitmap, context: Context): String {
    var savePath = ""
    // The stamp resolves only to the second, so a second save within one second overwrites the
    // first IMG_ file.
    val timeStamp: String = SimpleDateFormat(
        "yyyyMMdd_HHmmss", Locale.ENGLISH
    ).format(Date())
    val file = File(Constants.DOWNLOAD_PATH)
    if (!file.exists()) {
        file.mkdirs()
    }
    val imageFile = File(
        Constants.DOWNLOAD_PATH + "/IMG_" + timeStamp
            .toString() + ".png"
    )
    try {
        FileOutputStream(imageFile).use { imageOut ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, imageOut)
            imageOut.flush()
        }
        savePath = imageFile.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // The broadcast is sent even when savePath is "".
    scanMedia(savePath, context)
    return savePath
}

/**
 * Reassigning the current value re-dispatches it to observers after the object was changed in
 * place. setValue must run on the main thread.
 */
fun <T> MutableLiveData<T>.notifyObserver() {
    this.value = this.value
}

private fun scanMedia(path: String, context: Context) {
    val file = File(path)
    val uri = Uri.fromFile(file)
    val scanFileIntent =
        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
    // The broadcast asks the media scanner to index the file so gallery apps list it.
    context.sendBroadcast(scanFileIntent)
}

/**
 * The view must already be laid out: a width or height of 0 makes createBitmap throw
 * IllegalArgumentException. Without a background, white is painted first, so transparent areas
 * come out white.
 */
fun getBitmapFromView(view: View): Bitmap {
    val bitmap: Bitmap = Bitmap.createBitmap(
        view.width,
        view.height, Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    val bgDrawable = view.background
    if (bgDrawable != null) {
        bgDrawable.draw(canvas)
    } else {
        canvas.drawColor(Color.WHITE)
    }
    view.draw(canvas)
    return bitmap
}
