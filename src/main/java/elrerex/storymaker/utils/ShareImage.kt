/*
 * Creating an instance at once offers a video file through the system share chooser, as a
 * FileProvider content URI the receiving app is allowed to read.
 */
package elrerex.storymaker.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.core.content.FileProvider

import java.io.File

import elrerex.storymaker.R

/**
 * Shares a downloaded video through the system chooser as soon as it is created.
 */
class ShareImage(context: Context, path: String, tag: Int) {
    init {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        val uri = FileProvider.getUriForFile(
            context,
            "story.reels.downloader.video.easyfile.fileprovider",
            File(path)
        )
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "video/*"
        // Without this grant the chosen app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        try {
            context.startActivity(
                Intent.createChooser(intent, context.getString(R.string.share))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            // When no app can take the share, the exception text is shown instead.
            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
