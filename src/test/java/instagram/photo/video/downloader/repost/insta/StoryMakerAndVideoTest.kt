package instagram.photo.video.downloader.repost.insta

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calvetec.videoedit.ListVideosActivity
import com.calvetec.videoedit.VideoEditActivity
import com.calvetec.videoedit.customUi.VideoSliceSeekBar
import com.google.android.material.tabs.TabLayout
import com.xw.repo.BubbleSeekBar
import elrerex.storymaker.AlbumActivity
import elrerex.storymaker.MusicSelectionActivity
import elrerex.storymaker.R
import elrerex.storymaker.SaveVideoActivity
import elrerex.storymaker.StoryMakerActivity
import elrerex.storymaker.VideoEditorActivity
import elrerex.storymaker.VideoPreviewActivity
import elrerex.storymaker.fragments.CategoryVideoFragment
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowVideoView
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * J37 story maker (templates from the server, music, export, album) and J38 video editor (a video from
 * the media store, trimmed or slowed down by the system's ffmpeg).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StoryMakerAndVideoTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startManifestProviders()
        SharedPrefUtil.getInstance().saveBoolean("LANGUAGE_DEVICE_SELECTED", true)
        SharedPrefUtil.getInstance().saveBoolean("STORAGE_PERM_GRANTED", true)
        SharedPrefUtil.getInstance().saveBoolean("IS_NIGHT_MODE", false)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** The device as the test found it: no videos left in the app's folders or the Movies folder. */
    @After
    fun tearDown() {
        File(Constant.DOWNLOAD_PATH).deleteRecursively()
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "VideoEditor").deleteRecursively()
    }

    /** The next screen [activity] started (Robolectric keeps one queue of plain starts, one of all starts). */
    private fun started(activity: Activity): ShadowActivity.IntentForResult? =
        shadowOf(activity).nextStartedActivityForResult?.also { shadowOf(activity).nextStartedActivity }

    private fun nextStarted(activity: Activity, what: String): Intent {
        var next: Intent? = null
        waitFor(what, 30) { started(activity)?.also { next = it.intent } != null }
        return next!!
    }

    /** Runs the system's ffmpeg (to make a camera clip or a song the way a device holds them, or to read one). */
    private fun tool(vararg args: String): String {
        val process = ProcessBuilder(*args).redirectErrorStream(true).start()
        val out = process.inputStream.bufferedReader().readText()
        assertTrue(process.waitFor(60, TimeUnit.SECONDS))
        assertEquals(out, 0, process.exitValue())
        return out
    }

    private fun ffmpeg(vararg args: String) = tool("ffmpeg", "-nostdin", "-y", "-loglevel", "error", *args)

    /** Duration (s) and streams of a media file, as ffprobe reads them. */
    private fun probe(file: File) = tool("ffprobe", "-v", "error", "-show_entries", "format=duration:stream=codec_type,width",
        "-of", "default=noprint_wrappers=1", file.path)

    private fun durationOf(file: File) = Regex("duration=([0-9.]+)").find(probe(file))!!.groupValues[1].toDouble()

    /** The device's media store, holding one [row] under [table]. */
    private fun mediaStore(table: Uri, columns: Array<String>, row: Array<Any>) {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
                if (uri == table) MatrixCursor(columns).apply { addRow(row) } else MatrixCursor(projection ?: columns)
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })
    }

    private fun deviceFile(dir: String, name: String) =
        File(Environment.getExternalStoragePublicDirectory(dir), name).also { it.parentFile!!.mkdirs() }

    @Test
    fun storyFromATemplateIsSavedToTheAlbum() {
        val maker = Robolectric.buildActivity(StoryMakerActivity::class.java).setup().get()
        val tabs = maker.findViewById<TabLayout>(R.id.tl_storymaker)
        waitFor("the categories", 30) { tabs.tabCount == 8 }
        fun shownGrid() = maker.supportFragmentManager.fragments.filterIsInstance<CategoryVideoFragment>()
            .firstOrNull { it.isResumed }?.view?.findViewById<RecyclerView>(R.id.all_videos)
        waitFor("the templates", 30) { shownGrid()?.findViewHolderForAdapterPosition(0) != null }
        val shown = shownGrid()!!.adapter!!.itemCount
        // swiped two categories away and back: the latest templates show again, each once
        val vp = maker.findViewById<ViewPager>(R.id.vp_sm_categories)
        for (tab in listOf(2, 0)) {
            vp.setCurrentItem(tab, false)
            shadowOf(Looper.getMainLooper()).idle()
        }
        waitFor("the templates again", 30) { shownGrid()?.findViewHolderForAdapterPosition(0) != null }
        val grid = shownGrid()!!
        assertEquals(shown, grid.adapter!!.itemCount)
        // the latest template first: "Festival 12", shown without its number
        val first = grid.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Festival", first.findViewById<TextView>(R.id.video_name).text.toString())
        first.findViewById<View>(R.id.video_thumb).performClick()
        val previewIntent = started(maker)!!.intent
        assertEquals(VideoPreviewActivity::class.java.name, previewIntent.component!!.className)

        // "use now": the template's zip is downloaded and unzipped, then the editor opens on its folder
        val preview = Robolectric.buildActivity(VideoPreviewActivity::class.java, previewIntent).setup().get()
        val pager = preview.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the tapped template", 30) { pager.findViewHolderForAdapterPosition(0) != null }
        preview.findViewById<View>(R.id.useNow).performClick()
        val editorIntent = nextStarted(preview, "the template's download")
        assertEquals(VideoEditorActivity::class.java.name, editorIntent.component!!.className)
        // swiped to the next template, its download started and cancelled: the first one stays ready
        pager.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idle()
        preview.findViewById<View>(R.id.useNow).performClick()
        preview.dialog!!.findViewById<View>(R.id.ll_cancel_download).performClick()
        assertTrue(File(editorIntent.getStringExtra("filepath")!!).exists())

        // export: the template's video goes to the album folder and the save screen shows it
        val editor = Robolectric.buildActivity(VideoEditorActivity::class.java, editorIntent).setup().get()
        editor.findViewById<View>(R.id.export_video).performClick()
        val saveIntent = nextStarted(editor, "the export")
        assertEquals(SaveVideoActivity::class.java.name, saveIntent.component!!.className)
        val story = File(saveIntent.getStringExtra("videourl")!!)
        assertEquals(File(Constant.DOWNLOAD_PATH, "StoryMaker"), story.parentFile)
        assertTrue(probe(story).contains("codec_type=video"))
        val album = Robolectric.buildActivity(AlbumActivity::class.java).setup().get()
        assertEquals(1, album.findViewById<RecyclerView>(R.id.video_list).adapter!!.itemCount)
    }

    @Test
    fun aTappedSongPlaysOnBeforeATrimIsChosen() {
        val song = deviceFile(Environment.DIRECTORY_MUSIC, "song.mp3")
        mediaStore(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf("_id", "_display_name", "_data", "duration"),
            arrayOf(7, song.name, song.path, "30000"))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(song.path)), ShadowMediaPlayer.MediaInfo(30000, 0))
        // as on a device, a player called in the wrong state (a seek before any song) goes to its error state
        ShadowMediaPlayer.setCreateListener { _, shadow -> shadow.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE }
        val intent = Intent(app, MusicSelectionActivity::class.java).putExtra("duration", "3000")
        val music = Robolectric.buildActivity(MusicSelectionActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        music.findViewById<RecyclerView>(R.id.rv_songlist).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // the preview is still playing a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(music.adapter!!.mediaPlayer!!.isPlaying)
    }

    /**
     * A 3 s camera clip (320x240, with sound) listed by the media store; the editor opened on it. With a
     * [rotation] the clip is marked turned as a phone held upright marks it, and the media framework reads so.
     */
    private fun editorOnACameraClip(rotation: Int = 0): VideoEditActivity {
        val clip = deviceFile(Environment.DIRECTORY_DCIM, "Camera/VID_0001.mp4")
        val camera = if (rotation == 0) clip else File(clip.parentFile, "camera.mp4")
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=320x240:rate=10:duration=3", "-f", "lavfi", "-i", "sine=duration=3",
            "-c:v", "mpeg4", "-c:a", "aac", "-shortest", camera.path)
        if (rotation != 0) {
            ffmpeg("-i", camera.path, "-c", "copy", "-metadata:s:v:0", "rotate=$rotation", clip.path)
            for ((key, value) in mapOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "320",
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "240", MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION to "$rotation"))
                ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(clip.path), key, value)
        }
        mediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf("_data", "_display_name"), arrayOf(clip.path, clip.name))
        val list = Robolectric.buildActivity(ListVideosActivity::class.java).setup().get()
        shadowOf(list.findViewById<ListView>(com.calvetec.videoedit.R.id.video_list)).performItemClick(0)
        val editIntent = started(list)!!.intent
        assertEquals(VideoEditActivity::class.java.name, editIntent.component!!.className)
        assertEquals(clip.path, editIntent.getStringExtra("path"))
        val editor = Robolectric.buildActivity(VideoEditActivity::class.java, editIntent).setup().get()
        // the device's player prepares the clip and tells its length
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.path), ShadowMediaPlayer.MediaInfo(3000, 0))
        val player = MediaPlayer().apply { setDataSource(clip.path); prepare() }
        val videoView = editor.findViewById<VideoView>(com.calvetec.videoedit.R.id.videoview)
        Shadow.extract<ShadowVideoView>(videoView).onPreparedListener.onPrepared(player)
        return editor
    }

    private fun VideoEditActivity.click(id: Int) = findViewById<View>(id).performClick()

    /** Toolbar "done", then save: ffmpeg writes the video and the done panel shows. */
    private fun VideoEditActivity.saveAndWait(): File {
        click(com.calvetec.videoedit.R.id.tvEditingDone)
        click(com.calvetec.videoedit.R.id.save_video_btn)
        waitFor("the edited video", 30) { findViewById<TextView>(com.calvetec.videoedit.R.id.tvProcessStatus).text == "Video is ready!" }
        return File(finalOPName)
    }

    @Test
    fun videoTrimmedAtLowResolutionIsSaved() {
        val editor = editorOnACameraClip()
        // trim: the first second off; resolution 240 wide
        editor.click(com.calvetec.videoedit.R.id.trim_btn)
        editor.findViewById<VideoSliceSeekBar>(com.calvetec.videoedit.R.id.seek_bar1).setLeftProgress(1000)
        editor.click(com.calvetec.videoedit.R.id.ivActionDone)
        editor.findViewById<RadioButton>(com.calvetec.videoedit.R.id.r1).isChecked = true
        val out = editor.saveAndWait()
        assertEquals(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "VideoEditor"), out.parentFile)
        val info = probe(out)
        assertTrue(info, info.contains("width=240") && info.contains("codec_type=audio"))
        assertEquals(2.0, durationOf(out), 0.3)
    }

    @Test
    fun aClipFilmedUprightIsCroppedToTheWindowShown() {
        val editor = editorOnACameraClip(rotation = 90)
        editor.click(com.calvetec.videoedit.R.id.crop_btn)
        shadowOf(Looper.getMainLooper()).idle()
        editor.click(com.calvetec.videoedit.R.id.ivActionDone)
        val out = editor.saveAndWait()
        // the crop window where it first shows, a tenth in from each side of the upright 240x320 picture
        assertEquals("192,256", tool("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height",
            "-of", "csv=p=0", out.path).trim())
    }

    @Test
    fun slowMotionStretchesTheVideo() {
        val editor = editorOnACameraClip()
        editor.click(com.calvetec.videoedit.R.id.speed_btn)
        editor.findViewById<BubbleSeekBar>(com.calvetec.videoedit.R.id.slowMoSeekBar).progress = 2
        editor.click(com.calvetec.videoedit.R.id.ivActionDone)
        val out = editor.saveAndWait()
        // twice as long, without sound
        val info = probe(out)
        assertTrue(info, !info.contains("codec_type=audio"))
        assertEquals(6.0, durationOf(out), 0.5)

        // the next video opened: only a resolution chosen, it is saved at its own speed, with its sound
        val next = editorOnACameraClip()
        next.findViewById<RadioButton>(com.calvetec.videoedit.R.id.r1).isChecked = true
        val resized = next.saveAndWait()
        assertTrue(probe(resized), probe(resized).contains("width=240") && probe(resized).contains("codec_type=audio"))
        assertEquals(3.0, durationOf(resized), 0.3)
    }

    @Test
    fun slowMotionKeepsToTheSelectedSlice() {
        val editor = editorOnACameraClip()
        editor.click(com.calvetec.videoedit.R.id.trim_btn)
        editor.findViewById<VideoSliceSeekBar>(com.calvetec.videoedit.R.id.seek_bar1).setRightProgress(1000)
        editor.click(com.calvetec.videoedit.R.id.ivActionDone)
        editor.click(com.calvetec.videoedit.R.id.speed_btn)
        editor.findViewById<BubbleSeekBar>(com.calvetec.videoedit.R.id.slowMoSeekBar).progress = 2
        editor.click(com.calvetec.videoedit.R.id.ivActionDone)
        // the first second only, twice as long
        assertEquals(2.0, durationOf(editor.saveAndWait()), 0.5)
    }
}
