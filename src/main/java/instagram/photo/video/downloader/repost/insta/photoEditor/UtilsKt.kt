// Java callers name the facade UtilsKt (DpEditorActivity, DpFinalActivity).
@file:JvmName("UtilsKt")

package instagram.photo.video.downloader.repost.insta.photoEditor

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import android.provider.MediaStore
import android.util.TypedValue
import android.view.View
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.utils.Constant
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Builds a 4x5 ColorMatrix whose RGB rows scale by contrast and add brightness as an offset, then
 * overwrites the 3x3 colour block with saturation terms based on luminance weights 0.213, 0.715
 * and 0.072. For example, saturation 1 gives invSat 0, so every off-diagonal weight is 0 and the
 * diagonal is 1 + contrast; contrast 0 and brightness 0 then leave pixels unchanged. Saturation 0
 * with contrast 0 gives every row the same weights, which produces grey. The alpha row keeps alpha
 * as it is, and the source bitmap is not modified.
 */
fun changeBitmapContrastBrightness(bmp: Bitmap, contrast: Float, brightness: Float, saturation: Float): Bitmap {
    val cm = floatArrayOf(
        contrast, 0f, 0f, 0f, brightness,
        0f, contrast, 0f, 0f, brightness,
        0f, 0f, contrast, 0f, brightness,
        0f, 0f, 0f, 1f, 0f
    )
    val invSat = 1 - saturation
    val R = 0.213f * invSat
    val G = 0.715f * invSat
    val B = 0.072f * invSat
    cm[0] = R + saturation + contrast
    cm[1] = G
    cm[2] = B
    cm[5] = R
    cm[6] = G + saturation + contrast
    cm[7] = B
    cm[10] = R
    cm[11] = G
    cm[12] = B + saturation + contrast
    val ret = Bitmap.createBitmap(bmp.width, bmp.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(ret)
    val paint = Paint()
    val ColorMatrix = ColorMatrix()
    ColorMatrix.set(cm)
    val f = ColorMatrixColorFilter(ColorMatrix)
    paint.colorFilter = f

    // Drawing at 0,0 through the filtered paint applies the matrix to every pixel of a new
    // ARGB_8888 bitmap of the same size.
    canvas.drawBitmap(bmp, 0f, 0f, paint)
    return ret
}

/**
 * Writes the bitmap as a PNG named <millis>_TEMP_IMG.png into HIDDEN_DOWNLOAD_PATH and returns its
 * absolute path, or "" if writing fails; no media scan is sent.
 */
fun saveImageToHiddenLocal(bitmap: Bitmap, context: Context): String {
    val folder = File(Constant.HIDDEN_DOWNLOAD_PATH)
    if (!folder.exists()) {
        folder.mkdirs()
    }

    val noMedia = File(folder, ".nomedia")
    try {
        // The .nomedia marker tells media scanners to skip this folder; createNewFile does nothing
        // when the file already exists, so this runs on every save.
        noMedia.createNewFile()
    } catch (e: IOException) {
        e.printStackTrace()
    }

    val imagePath = File(Constant.HIDDEN_DOWNLOAD_PATH + "/" + System.currentTimeMillis() + "_TEMP_IMG.png")
    val path: String = try {
        FileOutputStream(imagePath).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
        }
        imagePath.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    return path
}

/**
 * Saves a PNG named IMG_<yyyyMMdd_HHmmss>.png under DOWNLOAD_PATH and broadcasts a media scan so
 * galleries list it; two saves in the same second write to the same file.
 */
fun saveImageToLocal(bitmap: Bitmap, context: Context): String {
    // Locale.ENGLISH keeps the timestamp digits ASCII whatever the device locale is.
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
    val folder = File(Constant.DOWNLOAD_PATH)
    if (!folder.exists()) {
        folder.mkdirs()
    }
    val imagePath = File(Constant.DOWNLOAD_PATH + "/IMG_" + timeStamp + ".png")
    val path: String = try {
        FileOutputStream(imagePath).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
        }
        imagePath.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    scanMedia(path, context)
    return path
}


/**
 * Works like saveImageToLocal, but the INSTA_<position>_ prefix gives each image saved in the same
 * second its own name, for example INSTA_2_<timestamp>.png for position 2.
 */
fun saveInstaImageToLocal(bitmap: Bitmap, position: Int, context: Context): String {
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
    val folder = File(Constant.DOWNLOAD_PATH)
    if (!folder.exists()) {
        folder.mkdirs()
    }
    val imagePath = File(Constant.DOWNLOAD_PATH + "/INSTA_" + position + "_" + timeStamp + ".png")
    val path: String = try {
        FileOutputStream(imagePath).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
        }
        imagePath.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    scanMedia(path, context)
    return path
}

fun shareImageToInsta(path: String, context: Context) {
    var path = path
    val path1: CharSequence = path
    // Paths containing this string are decoded and copied into the hidden folder first; any other
    // path is shared as given.
    if (path1.contains("instagram.photo.video.downloader.insta.repost")) {
        if (path1.contains("file://"))
            path = path.replace("file://", "")
        val bitmap = BitmapFactory.decodeFile(path, null)
        val newPath = bitmap?.let { saveImageToHiddenLocal(it, context) }
        // An image that can't be decoded leaves the path as it is.
        if (newPath != null && newPath != "")
            path = newPath
    }
    val pkgName = "com.instagram.android"
    // If the app named by pkgName is installed, an ACTION_SEND aimed at it is shown in a chooser;
    // otherwise its store page is opened.
    if (context.packageManager.getLaunchIntentForPackage(pkgName) != null) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.setPackage("com.instagram.android")
        try {
            // insertImage copies the file into MediaStore and returns a URI string; if this
            // throws, the intent goes out with no EXTRA_STREAM.
            val finalUri = MediaStore.Images.Media.insertImage(context.contentResolver, path, context.resources.getString(R.string.app_name), "")
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(finalUri))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        shareIntent.type = "image/png"
        context.startActivity(Intent.createChooser(shareIntent, "Share to"))
    } else {
        val marketIntent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK lets this start from a context that is not an Activity.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        marketIntent.data = Uri.parse("market://details?id=$pkgName")
        context.startActivity(marketIntent)
    }
}

/**
 * Asks the media scanner to index the file so it shows up in gallery apps.
 */
private fun scanMedia(path: String, context: Context) {
    val file = File(path)
    val uri = Uri.fromFile(file)
    val scanFileIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
    context.sendBroadcast(scanFileIntent)
}

/**
 * Draws the view's background and then the view into a new bitmap of the view's current size;
 * createBitmap throws if the view has not been laid out and its width or height is 0.
 */
fun getBitmapFromView(view: View): Bitmap? {
    val returnedBitmap = Bitmap.createBitmap(view.width,
            view.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(returnedBitmap)
    val bgDrawable = view.background
    bgDrawable.draw(canvas)
    view.draw(canvas)
    return returnedBitmap
}

/**
 * Converts dp to pixels using the display density; for example, 16 dp at density 2.0 gives 32 px.
 */
fun dpToPx(dp: Float, context: Context): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
