/*
 * Drives home's post saver end to end under Robolectric: each test types a link into the
 * post-download box, taps download, and then polls the Room posts table until a row with exactly
 * that postUrl appears. It then checks the row's fields, the files its localPaths name under
 * Constant.DOWNLOAD_PATH, and the result card, dialog or refusal toast. setUp writes the same pref
 * state before every test, grants storage permissions and empties the posts table, because the
 * prefs and database singletons keep values across tests. Tests that need an Instagram session
 * call login(true) before pasting. The PageLoadingWebView shadow makes every WebView load report
 * that it started and finished.
 */
package instagram.photo.video.downloader.repost.insta

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import java.io.File
import java.net.URL

/**
 * J15–J16: a post, reel, IGTV, story or highlight link pasted on home's post saver is saved: its files in the
 * download folder, a Room row, the result card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SavingMediaTest.PageLoadingWebView::class])
class SavingMediaTest {
    /**
     * These are getters, not stored values, so each access asks for the application and the
     * singletons again.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = SharedPrefUtil.getInstance()
    /**
     * The !! fails the test at once if the database singleton is null.
     */
    private val posts get() = PostsDb.getInstance()!!.postsDao()

    /** The WebView engine's part: a page the app loads starts and finishes (its client's callbacks), as on a device. */
    @Implements(WebView::class)
    class PageLoadingWebView : ShadowWebView() {
        // Replaces ShadowWebView's loadUrl, which on its own fires no client callbacks.
        @Implementation
        override fun loadUrl(url: String?) {
            // The client's started and finished callbacks run inside loadUrl, before the shadow
            // records the URL, so any code that waits for a finished page runs synchronously here.
            performSuccessfulPageLoadClientCallbacks()
            super.loadUrl(url)
        }
    }

    /**
     * Runs before every test. Every key is written each time because values left by an earlier
     * test would otherwise carry over.
     */
    @Before
    fun setUp() {
        // Providers come first, so Firebase has started before home or any pref is used.
        startManifestProviders()
        // StartTest shows that LANGUAGE_DEVICE_SELECTED false sends a launch to the language
        // screen. Here all three flags are set to true before any activity is built.
        prefs.saveBoolean("LANGUAGE_DEVICE_SELECTED", true)
        prefs.saveBoolean("STORAGE_PERM_GRANTED", true)
        prefs.saveBoolean("touAccepted", true)
        // Every test starts logged out. The tests that need a session call login(true) after setUp
        // and before pasting.
        login(false)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the database singleton outlives a test in the sandbox too
        posts.getAll().forEach { posts.delete(it) }
    }

    /** The Instagram session a login leaves: the pref and the cookies of the example account (pk 1006). */
    private fun login(loggedIn: Boolean) {
        // Logging out writes false and an empty cookie string instead of removing the keys, so a
        // session stored by an earlier test is overwritten.
        prefs.saveBoolean("LOGGED_IN_INSTA", loggedIn)
        prefs.saveString("COOKIES", if (loggedIn) "sessionid=1006%3Aexample; ds_user_id=1006; csrftoken=t0k" else "")
    }

    /** Home as the launcher opens it, the link typed into the post saver's box and "download" tapped. */
    private fun paste(link: String): HomeActivity = home().also { type(it, link) }

    /**
     * StartTest shows that the launcher passes a shared link in POST_URL. Here that extra is given
     * as empty.
     */
    private fun home(): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("POST_URL", "")).setup().get()

    /**
     * Works on an existing home, so a test can save a second link on the same screen.
     * linkWithoutWwwIsSavedAndTheNextLinkToo does this.
     */
    private fun type(home: HomeActivity, link: String) {
        val page = home.postSaverFragment.postDownloadFragment
        page.binding.etPostDownloadLink.setText(link)
        // The click returns at once, but fetching and saving go on in the background, which is why
        // callers poll with waitFor.
        page.binding.tvDownloadPost.performClick()
    }

    /**
     * This member waitFor takes precedence over the file-level one inside this class. It runs the
     * main looper with idle(), which does not advance the clock, polls every 50 ms and returns the
     * first non-null value. With seconds = 20 the deadline is 20 000 ms, after which it throws
     * AssertionError.
     */
    private fun <T> waitFor(seconds: Int = 20, what: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // A null result keeps polling. Boolean checks are written as takeIf { it }, which
            // turns false into null.
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing after $seconds s")
    }

    private fun savedRow(link: String): Post = waitFor { posts.getAll().firstOrNull { it.postUrl == link } }

    /**
     * localPaths hold names relative to Constant.DOWNLOAD_PATH and are joined to it by plain
     * string concatenation.
     */
    private fun files(post: Post) = post.localPaths.map { File(Constant.DOWNLOAD_PATH + it) }

    /**
     * The postCategory values these tests check are 1 for a post, 2 for a story, 5 for IGTV and 6
     * for a highlight.
     */
    @Test
    fun postLinkSavesTheImageARowAndShowsTheResultCard() {
        val link = "https://www.instagram.com/p/CSmPrImg0/"
        val home = paste(link)
        val post = savedRow(link)
        assertEquals("sample.profile", post.userName)
        assertEquals(1, post.postCategory)
        assertEquals("GraphImage", post.postType)
        assertEquals(listOf("#sunset", "#travel", "#photography"), post.hashTags)
        // single() fails if the image post produced no file or more than one.
        val file = files(post).single()
        assertTrue(file.name.endsWith(".jpg") && file.length() > 0)
        // handed to the gallery's scanner
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.path))
        // the result card: "downloaded", share → the file, open → the saved post
        val card = home.postSaverFragment.binding!!
        // Waits until the card's open button is visible before reading the card's text.
        waitFor { card.openDownloadedItem.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(home.getString(R.string.item_downloaded), card.downloadText.text.toString())
        card.ivShareDownloadedPost.performClick()
        // nextStartedActivity removes the intent it returns, so the next call sees the activity
        // started after it.
        val share = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/jpeg", share.type)
        // Checks only that a content Uri is attached, not which file it points to.
        assertTrue(share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM) != null)
        card.openDownloadedItem.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(ViewPostActivity::class.java.name, next.component!!.className)
        // The saved post travels to ViewPostActivity as a Parcelable under "POST".
        assertEquals(link, next.getParcelableExtra<Post>("POST")!!.postUrl)
    }

    @Test
    fun carouselSavesEveryItem() {
        val link = "https://www.instagram.com/p/CSmPrCar0/"
        val home = paste(link)
        val post = savedRow(link)
        assertEquals("GraphSidecar", post.postType)
        val saved = files(post)
        // A mixed carousel: three files, of which exactly one is a video.
        assertEquals(3, saved.size)
        assertTrue(saved.all { it.isFile && it.length() > 0 })
        assertEquals(1, saved.count { it.name.endsWith(".mp4") })
        // the result card opens the saved carousel on its first item
        val card = home.postSaverFragment.binding!!
        waitFor { card.openDownloadedItem.takeIf { it.visibility == View.VISIBLE } }
        card.openDownloadedItem.performClick()
        // Builds the post screen from the intent the card started, so it opens exactly as the card
        // asked.
        val view = Robolectric.buildActivity(ViewPostActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Downloads mediaUrls[0] again and compares it byte for byte with the file on the pager's
        // current page. This shows that the screen opens on the first item and that item order is
        // kept.
        assertArrayEquals(URL(post.mediaUrls[0]).readBytes(), shownFile(view).readBytes())
    }

    @Test
    fun igtvLinkWithLoginIsSavedAsIgtv() {
        // The session is stored before home is built and before the link is pasted.
        login(true)
        val link = "https://www.instagram.com/tv/CSmPrIgt0/"
        paste(link)
        val post = savedRow(link)
        assertEquals(5, post.postCategory)
        assertEquals("igtv", post.postType)
        assertTrue(files(post).single().let { it.name.endsWith(".mp4") && it.length() > 0 })
    }

    @Test
    fun linkWithoutWwwIsSavedAndTheNextLinkToo() {
        // Instagram's share sheet may give the link without "www."
        val link = "https://instagram.com/tv/CSmPrIgt0/"
        // The same home is reused for the second link, so the post saver has to accept a new link
        // after finishing a save.
        val home = paste(link)
        assertEquals("igtv", savedRow(link).postType)
        type(home, "https://www.instagram.com/p/CSmPrImg0/")
        // Only the return of savedRow matters here; it throws if the second row never appears.
        savedRow("https://www.instagram.com/p/CSmPrImg0/")
    }

    @Test
    fun privatePostWithoutLoginIsRefused() {
        // This post is one the test expects to be refused while logged out.
        paste("https://www.instagram.com/p/CAnPrImg0/")
        // Waits for this exact toast text, because an earlier toast may still be the latest. Only
        // then does it check that no row was written.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.unable_to_download) } }
        assertTrue(posts.getAll().isEmpty())
    }

    @Test
    fun aSavedLinkOpensTheAlreadyDownloadedDialog() {
        val link = "https://www.instagram.com/reel/CSmPrRel0/"
        // The first paste saves the reel; the test waits for its row before pasting the link
        // again.
        paste(link)
        val first = savedRow(link)
        // The second paste builds a fresh home for the same link.
        val home = paste(link)
        // Waits for a dialog that is actually showing, not only created.
        val dialog: Dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        dialog.findViewById<View>(R.id.show).performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(ViewPostActivity::class.java.name, next.component!!.className)
        // The dialog opens the post saved the first time, matched by postId.
        assertEquals(first.postId, next.getParcelableExtra<Post>("POST")!!.postId)
        // Still one row, so the repeated link was not saved twice.
        assertEquals(1, posts.getAll().size)
    }

    @Test
    fun storyLinkWithLoginSavesTheStory() {
        // Story links need a session, as storyLinkWithoutLoginIsRefused shows.
        login(true)
        // sample.profile's second story, a video
        val link = "https://www.instagram.com/stories/sample.profile/2900000000000010011/"
        paste(link)
        // The row is keyed by the full story link, including the numeric story id.
        val post = savedRow(link)
        assertEquals(2, post.postCategory)
        assertEquals("sample.profile", post.userName)
        assertTrue(files(post).single().let { it.name.endsWith(".mp4") && it.length() > 0 })
    }

    @Test
    fun storyLinkParsedOnTheAppServerIsSaved() {
        login(true)
        // Home is built first, so it has set its own defaults before the test changes them.
        val home = home()
        // Remote Config turns on parsing on the app's server, once home has set its own defaults
        val config = FirebaseRemoteConfig.getInstance()
        // While the default map does not hold a key, Remote Config reports its source as static.
        // Once the source reads VALUE_SOURCE_DEFAULT, home's defaults are in place and will not
        // overwrite the value set next.
        waitFor { config.getValue("feedsdk_language").source.takeIf { it == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT } }
        // setDefaultsAsync replaces the defaults home loaded with this single-entry map.
        val serverParser = config.setDefaultsAsync(mapOf<String, Any>("isServerParserEnabled" to true))
        // isComplete is true on success or on failure, so this only waits for the task to end.
        waitFor { serverParser.isComplete.takeIf { it } }
        try {
            // sample.profile's first story, a photo
            val link = "https://www.instagram.com/stories/sample.profile/2900000000000010010/"
            type(home, link)
            val post = savedRow(link)
            assertEquals(2, post.postCategory)
            assertEquals("sample.profile", post.userName)
            assertTrue(files(post).single().let { it.name.endsWith(".jpg") && it.length() > 0 })
        } finally {
            // Puts back the app's XML defaults, even if the test fails, because the Remote Config
            // singleton outlives the test.
            val defaults = config.setDefaultsAsync(R.xml.remote_config)
            waitFor { defaults.isComplete.takeIf { it } }
        }
    }

    @Test
    fun storyLinkWithoutLoginIsRefused() {
        paste("https://www.instagram.com/stories/sample.profile/2900000000000010010/")
        // Matches the toast by its opening words only.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("Downloading Stories & Highlights") } }
        assertTrue(posts.getAll().isEmpty())
    }

    @Test
    fun highlightLinkWithLoginSavesEveryItem() {
        login(true)
        // sample.profile's "Travel" highlight: three items, the second a video
        val link = "https://www.instagram.com/stories/highlights/17900000000010010/"
        // the app follows the link in a page of its own until it starts loading a highlight's address
        paste(link)
        // One row holds every item of the highlight.
        val post = savedRow(link)
        assertEquals(6, post.postCategory)
        // The highlight's title is stored in the row's desc field.
        assertEquals("Travel", post.desc)
        val saved = files(post)
        assertEquals(3, saved.size)
        assertEquals(1, saved.count { it.name.endsWith(".mp4") })
    }
}
