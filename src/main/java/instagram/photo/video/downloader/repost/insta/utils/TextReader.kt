package instagram.photo.video.downloader.repost.insta.utils

import android.content.Context
import java.io.FileNotFoundException

/**
 * Reads the capture script kept on the device (SaveMediasNew.txt, written each time a fresh copy
 * is fetched); used when the fresh copy cannot be fetched. Empty when none was ever saved.
 */
class TextReader {
    fun readFile(context: Context): String {
        return try {
            context.openFileInput("SaveMediasNew.txt").bufferedReader().use { it.readText() }
        } catch (e: FileNotFoundException) {
            ""
        }
    }
}
