/*
 * Finds the template's video in the "filepath" folder, reads its length for the music picker and
 * plays it in a loop. Export runs ffmpeg into a new timestamped mp4 under StoryMaker in the
 * download path, then opens SaveVideoActivity with that file. The chosen track arrives through the
 * static musicpath, which onCreate resets, and the export button stays disabled while ffmpeg runs.
 */
package elrerex.storymaker

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import com.arthenica.mobileffmpeg.FFmpeg

import instagram.photo.video.downloader.repost.insta.utils.BaseSplitActivity
import instagram.photo.video.downloader.repost.insta.utils.Constant

import java.io.File

/**
 * The template editor: plays the template video from the unzipped folder ("filepath"), lets the
 * user pick music (MusicSelectionActivity trims it and leaves its path in musicpath), exports the
 * video with that music through ffmpeg into the album folder and opens SaveVideoActivity.
 */
class VideoEditorActivity : BaseSplitActivity() {
    lateinit var videoView: VideoView
    lateinit var progressCreating: ProgressBar
    var templateVideo: File? = null
    /**
     * Template length in milliseconds, left at 0 when unreadable, and sent to the music picker as
     * the string extra "duration".
     */
    var durationMs = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_editor)
        // musicpath lives in the companion and outlives this screen, so each newly opened template
        // starts without music.
        musicpath = null
        videoView = findViewById(R.id.vv)
        progressCreating = findViewById(R.id.progress_creating)
        findViewById<TextView>(R.id.video_name).text = intent.getStringExtra("name")
        findViewById<ImageView>(R.id.back).setOnClickListener { onBackPressed() }

        // The template's video is the first .mp4 found in the unzipped folder.
        templateVideo = File(intent.getStringExtra("filepath") ?: "").walkTopDown()
            .firstOrNull { it.isFile && it.name.endsWith(".mp4", true) }
        val video = templateVideo
        // A missing folder, or one with no .mp4, ends the screen with a toast before any player is
        // set up.
        if (video == null) {
            Toast.makeText(this, getString(R.string.no_video_found), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(video.absolutePath)
            durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Released in finally whether or not reading the metadata failed.
            retriever.release()
        }
        videoView.setVideoURI(Uri.fromFile(video))
        // Looping is set once the player is prepared.
        videoView.setOnPreparedListener { it.isLooping = true }
        videoView.start()

        findViewById<View>(R.id.select_music).setOnClickListener {
            startActivityForResult(
                Intent(this, MusicSelectionActivity::class.java).putExtra("duration", durationMs.toString()),
                REQUEST_MUSIC
            )
        }
        findViewById<View>(R.id.export_video).setOnClickListener { exportVideo(video) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The title changes only when the picker returned OK and musicpath has been set meanwhile.
        if (requestCode == REQUEST_MUSIC && resultCode == RESULT_OK && musicpath != null) {
            findViewById<TextView>(R.id.music_title).text = File(musicpath!!).name
        }
    }

    private fun exportVideo(video: File) {
        val dir = File(Constant.DOWNLOAD_PATH, "StoryMaker")
        dir.mkdirs()
        // The timestamp gives each export its own file.
        val output = File(dir, "StoryMaker_" + System.currentTimeMillis() + ".mp4").absolutePath
        // Read once so the check and the command use the same value even if the static field
        // changes afterwards.
        val music = musicpath
        // With music, the template's picture is kept and the chosen track replaces its sound.
        val cmd: Array<String?> = if (music != null) {
            // The video stream is copied without re-encoding, the audio is encoded as AAC, and
            // -shortest ends the output with the shorter input; -y overwrites an existing file.
            arrayOf("-y", "-i", video.absolutePath, "-i", music, "-map", "0:v:0", "-map", "1:a:0",
                "-c:v", "copy", "-c:a", "aac", "-shortest", output)
        } else {
            // With no music the template's streams are copied unchanged into the new file.
            arrayOf("-y", "-i", video.absolutePath, "-c", "copy", output)
        }
        progressCreating.visibility = View.VISIBLE
        findViewById<View>(R.id.export_video).isEnabled = false
        // View updates are posted with runOnUiThread; return code 0 means ffmpeg succeeded, any
        // other shows a toast and leaves the user here.
        FFmpeg.executeAsync(cmd) { _, returnCode ->
            runOnUiThread {
                progressCreating.visibility = View.GONE
                findViewById<View>(R.id.export_video).isEnabled = true
                if (returnCode == 0) {
                    // The template player is stopped before moving to the save screen.
                    videoView.stopPlayback()
                    startActivity(Intent(this, SaveVideoActivity::class.java).putExtra("videourl", output))
                } else {
                    Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so start is called a second time on first show.
        videoView.start()
    }

    companion object {
        const val REQUEST_MUSIC = 201

        // Set by SongListAdapter once the picked track is trimmed.
        @JvmField
        var musicpath: String? = null
    }
}
