/*
 * Copies a local image or mp4 file into the shared MediaStore and returns the content Uri of its
 * row. insertMediaToMediaStore picks the video or image path from the file extension. Each path
 * first looks for an existing row with the same display name and, if one exists, returns that
 * row's Uri without writing. Otherwise it builds ContentValues, inserts a row (pending on Android
 * Q and above), writes the file bytes into it, then clears the pending flag. Unsupported
 * extensions and write failures return null, while a null insert result throws.
 */
package instagram.photo.video.downloader.repost.insta.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment.DIRECTORY_DCIM
import android.provider.BaseColumns
import android.provider.MediaStore
import android.provider.MediaStore.Images
import android.provider.MediaStore.Video
import java.io.File

object MediaShareUtils {

    /**
     * Folder under DCIM where new rows are placed on Android Q and above.
     */
    private const val FOLDER_NAME_PHOTOS = "story"

    private fun insertImageToMediaStore(contentResolver: ContentResolver, file: File): Uri? {
        val collection: Uri
        // A null cursor ends the call with null before anything is inserted.
        val cursor: Cursor = contentResolver.query(
            Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(BaseColumns._ID, Images.Media.DISPLAY_NAME),
            "${Images.Media.DISPLAY_NAME} == ?",
            arrayOf(file.name),
            null
        ) ?: return null
        val imageIdColumn = cursor.getColumnIndexOrThrow(BaseColumns._ID)
        // Matching is only by display name, so a different file with the same name gets the old
        // row's Uri and its bytes are not written.
        if (cursor.moveToNext()) {
            val id: Long = cursor.getLong(imageIdColumn)
            cursor.close()
            return ContentUris.withAppendedId(Images.Media.EXTERNAL_CONTENT_URI, id)
        }
        cursor.close()
        //start a new image
        val imageValues = ContentValues()
        imageValues.put(Images.Media.DISPLAY_NAME, file.name)
        val ext = file.extension
        // Extension matching is case-sensitive: "a.jpg" gives image/jpeg, but "a.JPG" or "a.gif"
        // returns null with no row created.
        val mime = when(ext){
            "jpg" -> "jpeg"
            "png" -> "png"
            "jpeg" -> "jpeg"
            else -> return null
        }
        imageValues.put(Images.Media.MIME_TYPE, "image/$mime")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and above, "a.png" gets the relative path "DCIM/story".
            imageValues.put(Images.Media.RELATIVE_PATH, "$DIRECTORY_DCIM/$FOLDER_NAME_PHOTOS")
            // IS_PENDING 1 keeps the row hidden from other apps until it is set back to 0 after
            // the write.
            imageValues.put(Images.Media.IS_PENDING, 1)
        }
        collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            Images.Media.EXTERNAL_CONTENT_URI
        }
        val uri: Uri? = contentResolver.insert(collection, imageValues)
        uri ?: throw RuntimeException("MediaStore failed for some reason")
        contentResolver.openOutputStream(uri)?.use {
            try {
                // readBytes loads the whole file into memory. On a write error the new row is
                // deleted and null is returned.
                it.write(file.readBytes())
                it.close()
            }catch (e:Exception){
                e.printStackTrace()
                contentResolver.delete(uri, null, null)
                return null
            }
        }
        // Clearing the values lets the update below change only IS_PENDING, not the name, type or
        // path.
        imageValues.clear()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageValues.put(Images.Media.IS_PENDING, 0)
            contentResolver.update(uri, imageValues, null, null)
        }
        return uri
    }

    private fun insertVideoToMediaStore(contentResolver: ContentResolver, file: File): Uri? {
        val collection: Uri
        val cursor: Cursor = contentResolver.query(
            Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf(BaseColumns._ID, Video.Media.DISPLAY_NAME),
            "${Video.Media.DISPLAY_NAME} == ?",
            arrayOf(file.name),
            null
        ) ?: return null
        val videoIdColumn = cursor.getColumnIndexOrThrow(BaseColumns._ID)
        if (cursor.moveToNext()) {
            val id: Long = cursor.getLong(videoIdColumn)
            cursor.close()
            return ContentUris.withAppendedId(Video.Media.EXTERNAL_CONTENT_URI, id)
        }
        cursor.close()
        //start a new video
        val imageValues = ContentValues()
        imageValues.put(Video.Media.DISPLAY_NAME, file.name)
        // Only the exact lowercase extension mp4 is accepted here; anything else returns null
        // before the insert.
        if(file.extension == "mp4"){
            imageValues.put(Video.Media.MIME_TYPE, "video/mp4")
        }else{
            return null
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageValues.put(Video.Media.RELATIVE_PATH, "$DIRECTORY_DCIM/$FOLDER_NAME_PHOTOS")
            imageValues.put(Video.Media.IS_PENDING, 1)
        }
        collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            Video.Media.EXTERNAL_CONTENT_URI
        }
        val uri: Uri? = contentResolver.insert(collection, imageValues)
        uri ?: throw RuntimeException("MediaStore failed for some reason")
        contentResolver.openOutputStream(uri)?.use {
            try {
                // The file is copied in chunks through the streams instead of being read whole
                // into memory as in the image path.
                file.inputStream().use { input -> input.copyTo(it) }
                it.close()
            }catch (e:Exception){
                e.printStackTrace()
                contentResolver.delete(uri, null, null)
                return null
            }
        }
        imageValues.clear()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageValues.put(Video.Media.IS_PENDING, 0)
            contentResolver.update(uri, imageValues, null, null)
        }
        return uri
    }

    /**
     * Joins DCIM, the folder name and the given name, so "a.png" becomes "DCIM/story/a.png".
     */
    private fun getFileName(fileName: String) = StringBuilder()
        .append(DIRECTORY_DCIM)
        .append("/$FOLDER_NAME_PHOTOS/")
        .append(fileName)
        .toString()

    fun insertMediaToMediaStore(contentResolver: ContentResolver, file: File): Uri? {
        // The check uses contains, so "mp4" goes to the video path and "jpg" to the image path; an
        // extension such as "mp4x" also goes to video and then returns null there.
        return if(file.extension.contains("mp4")){
            insertVideoToMediaStore(contentResolver, file)
        }else{
            insertImageToMediaStore(contentResolver, file)
        }
    }
}
