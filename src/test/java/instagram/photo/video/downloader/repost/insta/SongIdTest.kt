/*
 * Exercises the song-identification screens. A fake microphone source is installed on
 * ShadowAudioRecord, WTSActivity's listen button is tapped, and listen() advances the main looper
 * in one-second steps while real time passes, until a result shows. Tests then compare the started
 * WTSResultActivity's extras with the row saved in the music table, check the error toast after
 * silence, and use the recent-songs list on both screens. tearDown removes the audio source and
 * deletes the hidden download folder, so a later test neither hears a tone nor finds a recording.
 */
package instagram.photo.video.downloader.repost.insta

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import instagram.photo.video.downloader.repost.insta.home.whatthesong.WTSActivity
import instagram.photo.video.downloader.repost.insta.home.whatthesong.WTSResultActivity
import instagram.photo.video.downloader.repost.insta.model.Music
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.utils.Constant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.math.sin

/** J39: the song tool records the microphone, the backend names the song, it is saved and played. */
@RunWith(RobolectricTestRunner::class)
class SongIdTest {
    /**
     * Read once per test instance; JUnit builds a new instance for each test method.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startManifestProviders()
        // Granted before any activity is built, so the listen button can start recording.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() {
        // silenceIsRetriedLongerThenReportedAsAnError installs no source, so it must not hear the
        // tone an earlier test left behind.
        ShadowAudioRecord.clearSource()
        // the device's storage outlives a test in the sandbox: the next start finds no recording left
        File(Constant.HIDDEN_DOWNLOAD_PATH).deleteRecursively()
    }

    /** The host's part: the microphone hears a 440 Hz tone (16-bit mono PCM at 44.1 kHz). */
    private fun microphoneHearsATone() {
        // The sample counter lives outside the callback, so the sine keeps its phase from one read
        // to the next.
        var n = 0L
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // Each 16-bit sample takes two bytes, so a request for sizeInBytes bytes fills
                // sizeInBytes / 2 samples.
                for (i in 0 until sizeInBytes / 2) {
                    // One period is 44100 / 440 ≈ 100.2 samples, and the amplitude is 8000 of the
                    // ±32767 range. For example, n = 0 gives 0, and n ≈ 25 (a quarter period)
                    // gives about 8000.
                    val s = (sin(2 * Math.PI * 440 * n++ / 44100) * 8000).toInt()
                    // Low byte first and high byte second: little-endian 16-bit PCM.
                    audioData[offsetInBytes + 2 * i] = s.toByte()
                    audioData[offsetInBytes + 2 * i + 1] = (s shr 8).toByte()
                }
                // Rounds an odd request down to even, matching the bytes actually written. For
                // example, 1025 becomes 1024.
                return sizeInBytes and 1.inv()
            }
        })
    }

    /** Taps "listen", then lets the recording run out (main-looper time) until [done] gives a result. */
    private fun <T> listen(activity: WTSActivity, done: () -> T?): T? {
        // Tapping listen starts the recording; the loop below then waits for [done].
        activity.findViewById<android.view.View>(R.id.imgWTSListen).performClick()
        // A 40-second wall-clock limit. On timeout it returns null instead of throwing, and
        // callers assert on the result.
        val until = System.currentTimeMillis() + 40_000
        while (System.currentTimeMillis() < until) {
            Thread.sleep(100) // the recorder reads the microphone in real time
            // Each pass moves the main looper's clock a full second while only about 100 ms of
            // real time pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            done()?.let { return it }
        }
        return null
    }

    @Test
    fun aSongHeardIsNamedSavedAndPlayed() {
        microphoneHearsATone()
        val wts = Robolectric.buildActivity(WTSActivity::class.java, Intent(app, WTSActivity::class.java)).setup().get()

        // nextStartedActivity stays null until the result screen is started, so it serves as the
        // done check.
        val next = listen(wts) { shadowOf(wts).nextStartedActivity }
        assertNotNull("the result screen opens", next)
        assertEquals(WTSResultActivity::class.java.name, next!!.component!!.className)
        val title = next.getStringExtra("title")!!
        val youtubeId = next.getStringExtra("youtubeId")!!
        // saved in the recent songs, with its watch link
        val saved = PostsDb.getInstance().musicDao().getAllMusicByYoutubeId(youtubeId)!!
        assertEquals(title, saved.musicTitle)
        assertEquals(next.getStringExtra("artist"), saved.musicArtist)
        // The watch link is built from the YouTube id alone.
        assertEquals("https://www.youtube.com/watch?v=$youtubeId", saved.musicUrl)

        // The result screen is built from the very intent WTSActivity started.
        val result = Robolectric.buildActivity(WTSResultActivity::class.java, next).setup().get()
        assertEquals(title, result.findViewById<TextView>(R.id.txtWtsResSongName).text.toString())
        assertEquals(saved.musicArtist, result.findViewById<TextView>(R.id.txtWtsResSongArtist).text.toString())
    }

    @Test
    fun silenceIsRetriedLongerThenReportedAsAnError() {
        // Counted first because the table may hold rows from earlier tests; the count is compared
        // afterwards to show that nothing was saved.
        val songs = PostsDb.getInstance().musicDao().getAllMusicData().size
        val wts = Robolectric.buildActivity(WTSActivity::class.java, Intent(app, WTSActivity::class.java)).setup().get()

        // Takes whichever toast shows first; the next line requires it to be the error text.
        val toast = listen(wts) { ShadowToast.getTextOfLatestToast() }
        assertEquals(app.getString(R.string.went_wrong), toast)
        // No result screen was started.
        assertNull(shadowOf(wts).nextStartedActivity)
        assertEquals(songs, PostsDb.getInstance().musicDao().getAllMusicData().size)
    }

    @Test
    fun aRecentSongPlayedIsTheOneItsPageShares() {
        // two songs identified before, the later one first in the recent list
        val songs = PostsDb.getInstance().musicDao()
        // Inserted in this order, so the older song ends up at position 1.
        songs.insertRecentMusic(Music(musicTitle = "Older Song", musicArtist = "First", musicUrl = "https://www.youtube.com/watch?v=older1", musicYoutubeId = "older1"))
        songs.insertRecentMusic(Music(musicTitle = "Newer Song", musicArtist = "Second", musicUrl = "https://www.youtube.com/watch?v=newer2", musicYoutubeId = "newer2"))
        val wts = Robolectric.buildActivity(WTSActivity::class.java, Intent(app, WTSActivity::class.java)).setup().get()
        // Runs the list's first layout before scrolling.
        shadowOf(Looper.getMainLooper()).idle()
        val recent = wts.findViewById<RecyclerView>(R.id.rvWtsRecent)
        recent.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idle()
        // !! fails if position 1 was not laid out after the scroll and idle.
        recent.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imgWtsResPlay).performClick()
        val next = shadowOf(wts).nextStartedActivity
        assertEquals("Older Song", next.getStringExtra("title"))

        val result = Robolectric.buildActivity(WTSResultActivity::class.java, next).setup().get()
        assertEquals("Older Song", result.findViewById<TextView>(R.id.txtWtsResSongName).text.toString())
        result.findViewById<View>(R.id.txtWtsResSongShare).performClick()
        // The share goes through a chooser, and the actual send intent is the chooser's
        // EXTRA_INTENT.
        val share = shadowOf(result).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text is passed as the assertion message, so a failure shows what was sent.
        assertTrue(text, text.contains("Older Song") && text.contains("older1"))
    }

    @Test
    fun aRecentSongTappedOnTheResultPageIsShown() {
        val songs = PostsDb.getInstance().musicDao()
        songs.insertRecentMusic(Music(musicTitle = "Older Song", musicArtist = "First", musicUrl = "https://www.youtube.com/watch?v=older1", musicYoutubeId = "older1"))
        songs.insertRecentMusic(Music(musicTitle = "Newer Song", musicArtist = "Second", musicUrl = "https://www.youtube.com/watch?v=newer2", musicYoutubeId = "newer2"))
        // Started directly with the extras WTSActivity puts on its result intent, with no
        // recording involved.
        val result = Robolectric.buildActivity(WTSResultActivity::class.java, Intent(app, WTSResultActivity::class.java)
            .putExtra("title", "Newer Song").putExtra("artist", "Second").putExtra("youtubeId", "newer2")).setup().get()
        val recent = result.findViewById<RecyclerView>(R.id.rvWtsRecent)
        recent.scrollToPosition(1)
        // Lays out the scrolled list so the view holder at position 1 exists.
        shadowOf(Looper.getMainLooper()).idle()
        // tapped at once, before the embedded player is ready
        recent.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imgWtsResPlay).performClick()
        // The song name changes to the tapped song at once.
        assertEquals("Older Song", result.findViewById<TextView>(R.id.txtWtsResSongName).text.toString())
    }
}
