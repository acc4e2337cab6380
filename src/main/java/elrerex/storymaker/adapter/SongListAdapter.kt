/*
 * Lists songs in a RecyclerView, previews them with one shared MediaPlayer and trims the chosen
 * song with FFmpeg. Tapping a row releases any earlier player and starts that song, and tapping it
 * again toggles pause. The playing row shows a use button that opens a single dialog, built in the
 * constructor, whose range bar sets startTrim and endTrim in milliseconds while a handler tick
 * pauses the preview at the end mark. Confirming the dialog turns the range into FFmpeg times and
 * stream-copies the cut into a temp folder. On success the output path goes to VideoEditorActivity
 * and the host activity finishes.
 */
package elrerex.storymaker.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar

import instagram.photo.video.downloader.repost.insta.utils.Constant

import java.io.File
import java.util.ArrayList

import elrerex.storymaker.R
import elrerex.storymaker.VideoEditorActivity
import elrerex.storymaker.model.SongsModel

class SongListAdapter(context: Context, songListModels: ArrayList<SongsModel>, var mediaPlayer: MediaPlayer?, var duration: Int) :
    RecyclerView.Adapter<SongListAdapter.MyViewHolder>() {
    var context: Context
    /**
     * Null entries are dropped, so every bound position has a model.
     */
    var songListModels: ArrayList<SongsModel> = songListModels.filterNotNull() as ArrayList<SongsModel>
    /**
     * Holds the song_id of the previewing song; rows compare against it to choose their icon and
     * use button.
     */
    var playingId = -1
    /**
     * Trim bounds in milliseconds, read from the range bar and consumed when OK is pressed.
     */
    var startTrim = 0
    var endTrim = 0
    /**
     * One dialog and its views serve every row, so each bind replaces the listeners set on them.
     */
    var dialog: Dialog
    var activity: Activity
    lateinit var crystalRangeSeekbar: CrystalRangeSeekbar
    lateinit var OK_BTN: TextView
    lateinit var songName: TextView
    lateinit var CANCEL_BTN: TextView
    var playingpath: String? = null
    lateinit var loading_cutter: ProgressBar
    var handler: Handler
    var runnable: Runnable
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.song_list_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {
        // Only the row whose id matches playingId shows the pause icon and the use button.
        if (songListModels[position].song_id == playingId) {
            holder.cv_use_music.visibility = View.VISIBLE
            holder.iv_play_pause.setImageResource(R.drawable.music_pause)
        } else {
            holder.cv_use_music.visibility = View.GONE
            holder.iv_play_pause.setImageResource(R.drawable.play_new)
        }
        holder.tv_song_title.text = songListModels[position].song_name
        holder.layout_parent.setOnClickListener {
            if (playingId != songListModels[position].song_id) {
                // The previous song's player is released before a new one replaces it.
                if (mediaPlayer != null) mediaPlayer!!.release()
                try {
                    // MediaPlayer.create can return null, which is why the following calls use
                    // safe access.
                    mediaPlayer = MediaPlayer.create(context, Uri.parse(songListModels[position].fullpath))
                    mediaPlayer?.start()
                    // The range bar takes this track's length, so the rebind below sets endTrim to its
                    // end and the preview plays on until a trim is chosen.
                    mediaPlayer?.let { crystalRangeSeekbar.setMaxValue(it.duration.toFloat()) }
                    songName.text = songListModels[position].song_name
                    handler.postDelayed(runnable, 100)
                    notifyDataSetChanged()
                    playingId = songListModels[position].song_id
                    playingpath = songListModels[position].fullpath
                    handler.postDelayed(runnable, 100)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            } else {
                if (mediaPlayer != null)
                    // Pausing also removes pending ticks, and resuming posts them again, so the
                    // end-mark check runs only while audio plays.
                    if (mediaPlayer?.isPlaying == true) {
                        mediaPlayer!!.pause()
                        handler.removeCallbacks(runnable)
                        holder.iv_play_pause.setImageResource(R.drawable.play_new)
                    } else {
                        mediaPlayer!!.start()
                        handler.postDelayed(runnable, 100)
                        holder.iv_play_pause.setImageResource(R.drawable.music_pause)
                    }
            }
        }
        crystalRangeSeekbar.setOnRangeSeekbarChangeListener { minValue, maxValue ->
            try {
                // Moving the start thumb seeks the preview so the user hears the cut from its new
                // start.
                mediaPlayer!!.seekTo(minValue.toInt())
            } catch (e: NullPointerException) {

            }
            startTrim = minValue.toInt()
            endTrim = maxValue.toInt()
            Log.d("tartTrimCheck", "--" + startTrim + "--" + endTrim)
        }
        holder.cv_use_music.setOnClickListener {
            try {
                crystalRangeSeekbar.setMaxValue(mediaPlayer!!.duration.toFloat())
                // The constructor's duration becomes the range bar's gap.
                crystalRangeSeekbar.setGap(duration.toFloat())
                // Without any dragging, the trim runs from 0 to the bar's selected maximum.
                startTrim = 0
                endTrim = crystalRangeSeekbar.selectedMaxValue.toInt()
                dialog.show()
            } catch (e: NullPointerException) {

            }
        }
        CANCEL_BTN.setOnClickListener {
            try {
                // Catches the case where no song has been played yet.
                mediaPlayer!!.pause()
            } catch (e: NullPointerException) {
            }
            dialog.dismiss()
        }
        OK_BTN.setOnClickListener {
            loading_cutter.setVisibility(View.VISIBLE)
            var tempDir: String = Constant.HIDDEN_DOWNLOAD_PATH + "StoryMaker/.tempFiles"
            tempDir = "" + tempDir
            File(tempDir).mkdirs()
            // The third argument is a length, not an end: a range of 30000 to 45000 ms gives start
            // 00:00:30 and length 00:00:15. The millisecond timestamp keeps each output name
            // distinct.
            TrimAudio(playingpath, timerConversion_ffmpeg(startTrim.toLong()), timerConversion_ffmpeg((endTrim - startTrim).toLong()), tempDir + "/trimmedAudio" + System.currentTimeMillis() + ".mp3")
        }
    }

    override fun getItemCount(): Int {
        return songListModels.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_play_pause: ImageView
        var tv_song_title: TextView
        var progressBar: ProgressBar? = null
        var cv_use_music: CardView
        var layout_parent: CardView

        init {
            iv_play_pause = itemView.findViewById(R.id.iv_play_pause)
            tv_song_title = itemView.findViewById(R.id.tv_song_title)
            cv_use_music = itemView.findViewById(R.id.cv_use_music)
            layout_parent= itemView.findViewById(R.id.layout_parent)
        }
    }

    init {
        this.context = context
        dialog = Dialog(context)
        // setResult and finish need an Activity, so any other Context throws ClassCastException
        // here.
        activity = context as Activity
        dialog.setContentView(R.layout.song_cutter_layout)
        crystalRangeSeekbar = dialog.findViewById(R.id.crystalRangeSeekbar)
        OK_BTN = dialog.findViewById(R.id.ok_trim)
        songName = dialog.findViewById(R.id.songName)
        CANCEL_BTN = dialog.findViewById(R.id.cancel_trim)
        loading_cutter = dialog.findViewById(R.id.loading_cutter)


        handler = Handler()
        // Reads the adapter's current player, the one the last tapped row started.
        runnable = object : Runnable {
            override fun run() {
                if (mediaPlayer != null && mediaPlayer!!.currentPosition >= endTrim) {
                    mediaPlayer!!.pause()
                } else if (mediaPlayer?.isPlaying == true) {
                    // Checks again until playback reaches the trim end.
                    handler.postDelayed(this, 100)
                }
            }
        }

    }

    /**
     * Converts milliseconds to HH:MM:SS and drops the leftover milliseconds. For example, 125500
     * gives 0 hours, 125500/60000%60 = 2 minutes and 125500%60000/1000 = 5 seconds, so the result
     * is "00:02:05".
     */
    fun timerConversion_ffmpeg(value: Long): String {
        val duration = value.toInt()
        val hrs = duration / 3600000
        val mns = duration / 60000 % 60
        val scs = duration % 60000 / 1000
        return String.format("%02d:%02d:%02d", hrs, mns, scs)
    }

    /**
     * Input-side -ss seeks before reading, -t limits the output to the given length, and -c copy
     * writes the streams without re-encoding.
     */
    fun TrimAudio(path: String?, start: String, end: String, outputPath: String?) {
        var cmd: Array<String?> = arrayOf(
            "-ss",
            "" + start,
            "-i",
            path,
            "-t",
            "" + end,
            "-c",
            "copy",
            outputPath
        )
        Log.d("ParsingErrorCheck", "" + cmd.copyOf(9).asList())

        // A return code of 0 means FFmpeg succeeded; any other code hides the spinner and shows a
        // toast, leaving the dialog open.
        FFmpeg.executeAsync(cmd) { executionId, returnCode ->
            if (returnCode == 0) {
                loading_cutter.visibility = View.INVISIBLE
                // The trimmed file's path is stored on VideoEditorActivity before the activity
                // returns RESULT_OK.
                VideoEditorActivity.musicpath = outputPath
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                mediaPlayer?.pause()
            } else {
                loading_cutter.visibility = View.INVISIBLE
                Toast.makeText(context, "Could not trim the audio", Toast.LENGTH_SHORT).show()
            }
        }

        // Logs the time of each statistics update FFmpeg reports.
        Config.enableStatisticsCallback { newStatistics -> Log.d("FFMPEG_MUSIC", "apply: " + newStatistics.time) }
    }
}
