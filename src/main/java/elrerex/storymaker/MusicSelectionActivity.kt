/*
 * Lists the device's .mp3 music tracks so one can be picked, and plays them through a MediaPlayer
 * shared with the list adapter. On creation it makes sure read-storage permission is granted, then
 * doall parses the "duration" extra, loads rows through getAllSongs, and shows either the list or
 * the no-audio text. The player built in doall goes to SongListAdapter, and from then on the
 * adapter's player is the one the lifecycle methods act on. onPause pauses that player and
 * onDestroy releases it. The permission callback re-enters doall once access is granted.
 */
package elrerex.storymaker

import android.app.Activity
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import instagram.photo.video.downloader.repost.insta.utils.BaseSplitActivity
import elrerex.storymaker.adapter.SongListAdapter
import elrerex.storymaker.model.SongsModel
import org.apache.commons.io.FilenameUtils

class MusicSelectionActivity : BaseSplitActivity() {
    var adapter: SongListAdapter? = null
    /**
     * Holds the player created in doall and passed to the adapter; onDestroy only clears this
     * reference and releases the adapter's player instead.
     */
    var mediaPlayer: MediaPlayer? = null
    var noAudio: TextView? = null
    var rv_songlist: RecyclerView? = null

    override fun onPause() {
        super.onPause()
        // The adapter's player, not this activity's field, is checked; nothing happens before
        // doall has built an adapter.
        if (adapter != null && adapter!!.mediaPlayer != null && adapter!!.mediaPlayer!!.isPlaying) {
            adapter!!.mediaPlayer!!.pause()
        }
    }

    override fun onDestroy() {
        // The adapter replaces the player on each new row, so its current one is released.
        adapter?.mediaPlayer?.release()
        adapter?.mediaPlayer = null
        mediaPlayer = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_music_selection)
        // Runtime permission checks exist only from API 23; below that, songs load straight away.
        // A result of 0 is PERMISSION_GRANTED, otherwise loading waits for
        // onRequestPermissionsResult with request code 1.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
                ActivityCompat.requestPermissions(
                    this as Activity,
                    arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
                    1
                )
            } else {
                doall()
            }
        } else {
            doall()
        }
    }

    fun doall() {
        try {
            rv_songlist = findViewById<View>(R.id.rv_songlist) as RecyclerView
            noAudio = findViewById<View>(R.id.tv_no_audio) as TextView
            // The duration extra arrives as a string and is parsed here and again for the adapter.
            // A non-numeric value raises NumberFormatException, caught below, which leaves both
            // views in their layout state with no adapter set.
            val allSongs = getAllSongs(
                Integer.parseInt(
                    intent.getStringExtra("duration")!!
                )
            )
            // With no matching songs, the list is hidden, the no-audio text is shown and no player
            // is created.
            if (allSongs.isEmpty()) {
                rv_songlist?.visibility = View.GONE
                noAudio?.visibility = View.VISIBLE
                return
            }
            rv_songlist?.visibility = View.VISIBLE
            noAudio?.visibility = View.GONE
            val player = MediaPlayer()
            mediaPlayer = player
            adapter = SongListAdapter(
                this,
                allSongs,
                player,
                Integer.parseInt(
                    intent.getStringExtra("duration")!!
                )
            )
            rv_songlist?.let { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(this, 1, false)
                rv_songlist?.adapter = adapter
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    fun getAllSongs(minDuration: Int): ArrayList<SongsModel> {
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // A null projection returns every column, and the selection keeps only rows the media
        // store flags as music.
        val cursor = contentResolver.query(uri, null, "is_music != 0", null, null)
        val arrayList = ArrayList<SongsModel>()
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Runs once per row after moveToFirst succeeds and stops when moveToNext reports
                // no further row.
                while (true) {
                    val songName = cursor.getString(cursor.getColumnIndex("_display_name"))
                    val songId = cursor.getInt(cursor.getColumnIndex("_id"))
                    val fullPath = cursor.getString(cursor.getColumnIndex("_data"))
                    val duration = cursor.getString(cursor.getColumnIndex("duration"))
                    try {
                        // Only .mp3 files are listed
                        if (FilenameUtils.getExtension(fullPath).equals("mp3", ignoreCase = true)) {
                            val songModel = SongsModel()
                            songModel.song_id = songId
                            // A null duration fails the !! with NullPointerException and a
                            // non-numeric one fails parsing. Both are caught, so only that row is
                            // dropped; a row whose duration is "abc" is skipped while later rows
                            // still load.
                            songModel.duration = Integer.parseInt(duration!!)
                            songModel.fullpath = fullPath
                            songModel.song_name = songName
                            arrayList.add(songModel)
                        }
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                    if (!cursor.moveToNext()) {
                        break
                    }
                }
            }
            // Closed only when the query returned a cursor; with no cursor or no rows the empty
            // list is returned.
            cursor.close()
        }
        return arrayList
    }

    /**
     * Maps rows the same way as getAllSongs but uses managedQuery with an explicit projection and
     * has no extension check. Any music row with a numeric duration is kept, whatever its file
     * type.
     */
    fun getAllSongs_alt(minDuration: Int): ArrayList<SongsModel> {
        val projection = arrayOf("_id", "artist", "title", "_data", "_display_name", "duration")
        val cursor = managedQuery(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            "is_music != 0",
            null,
            null
        )
        val arrayList = ArrayList<SongsModel>()
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                while (true) {
                    val songName = cursor.getString(cursor.getColumnIndex("_display_name"))
                    val songId = cursor.getInt(cursor.getColumnIndex("_id"))
                    val fullPath = cursor.getString(cursor.getColumnIndex("_data"))
                    val duration = cursor.getString(cursor.getColumnIndex("duration"))
                    try {
                        val songModel = SongsModel()
                        songModel.song_id = songId
                        songModel.duration = Integer.parseInt(duration!!)
                        songModel.fullpath = fullPath
                        songModel.song_name = songName
                        arrayList.add(songModel)
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                    if (!cursor.moveToNext()) {
                        break
                    }
                }
            }
            cursor.close()
        }
        return arrayList
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults means the request was interrupted. Any result other than 0
        // (granted) asks again with the same request code 1 while the system still allows asking.
        if (grantResults.isNotEmpty() && grantResults[0] == 0) {
            // Granted: the same loading path as in onCreate runs now.
            doall()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                this as Activity,
                "android.permission.READ_EXTERNAL_STORAGE"
            )
        ) {
            // Reached only when the system says a rationale applies; otherwise the denial ends
            // here and doall never runs.
            ActivityCompat.requestPermissions(
                this as Activity,
                arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
                1
            )
        }
    }
}
