/*
 * Drives the profile-picture search and the profile screens under Robolectric from a logged-in
 * session. setUp writes that session to preferences in the shape the screens read. A test types a
 * user name, clicks the first result, builds the activity from the started intent, then checks the
 * database rows and files a download leaves, or the web view the follow button drives. openProfile
 * is the shared path into a profile: the home screen's third post-saver tab, a search, then
 * UserProfileActivity. Everything after a search, download or page load is checked inside waitFor
 * conditions, not read right after the click.
 */
package instagram.photo.video.downloader.repost.insta

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.tabs.TabLayout
import com.hootsuite.nachos.NachoTextView
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.userProfile.ProfilePostsFragment
import instagram.photo.video.downloader.repost.insta.userProfile.UserProfileActivity
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** J19 profile picture (search → viewer → saved file) and J20 profile (tabs, batch download, follow). */
@RunWith(RobolectricTestRunner::class)
class ProfileAndDpTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The preference values are written after startManifestProviders and before any activity
        // is built in a test.
        startManifestProviders()
        // logged in to Instagram the way InstaLoginActivity stores it (ds_user_id 1006 is the server's example.account)
        SharedPrefUtil.getInstance().apply {
            saveBoolean("LANGUAGE_DEVICE_SELECTED", true)
            saveBoolean("STORAGE_PERM_GRANTED", true)
            saveBoolean("IS_NIGHT_MODE", false)
            // The sessionid value here is what the follow test expects to find in CookieManager
            // afterwards.
            saveString("COOKIES", "csrftoken=c5rf; ds_user_id=1006; sessionid=1006%3Aexample")
            saveBoolean("LOGGED_IN", true)
            saveBoolean("LOGGED_IN_INSTA", true)
            saveString("USER_ID", "1006")
            saveInt("CURRENT_ACCOUNT", 0)
        }
    }

    @Test
    fun searchOpensTheProfilePictureAndSavesIt() {
        // Built directly, without the manifest check the other test file does first.
        val search = Robolectric.buildActivity(DpDownloadActivity::class.java, Intent(app, DpDownloadActivity::class.java)).setup().get()
        search.findViewById<NachoTextView>(R.id.hascapsSearch).setText("sample.profile")
        val results = search.findViewById<RecyclerView>(R.id.userlist_rec_view)
        // Rows are counted only once the list is visible, so a list that is hidden but still
        // filled does not count.
        waitFor("search results") { results.visibility == View.VISIBLE && results.childCount > 0 }
        results.getChildAt(0).performClick()

        // The viewer intent must name DpViewActivity and pass the tapped name under "user_name".
        val viewerIntent = shadowOf(search).nextStartedActivity
        assertEquals(DpViewActivity::class.java.name, viewerIntent.component!!.className)
        assertEquals("sample.profile", viewerIntent.getStringExtra("user_name"))
        // the tapped user heads the recent list, shown again once the search text is cleared
        val recent = search.findViewById<RecyclerView>(R.id.rec_userlist_rec_view)
        // A null adapter counts as 0 items.
        waitFor("recent list") { (recent.adapter?.itemCount ?: 0) >= 1 }

        val viewer = Robolectric.buildActivity(DpViewActivity::class.java, viewerIntent).setup().get()
        waitFor("the profile picture url") { viewer.imageUrl != null }
        viewer.findViewById<View>(R.id.dp_download).performClick()
        val dao = PostsDb.getInstance().postsDao()
        // The downloaded picture is recorded under category 3. Its postUrl must equal the viewer's
        // imageUrl.
        waitFor("the saved picture") { dao.getPostByCategory(3).isNotEmpty() }
        val saved = dao.getPostByCategory(3)[0]
        assertEquals(viewer.imageUrl, saved.postUrl)
        // DOWNLOAD_PATH and the stored name are joined without a separator, so any separator must
        // already be in one of them.
        assertTrue(File(Constant.DOWNLOAD_PATH + saved.localPaths[0]).length() > 0)
    }

    /** The post saver's third page (Profile) finds [user]; its result opens the profile. */
    private fun openProfile(user: String): UserProfileActivity {
        // An empty POST_URL extra. Tab 2 must carry the profile label, so a reordered tab row
        // fails here rather than on a later click.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("POST_URL", "")).setup().get()
        val tab = home.findViewById<TabLayout>(R.id.tl_post_saver).getTabAt(2)!!
        assertEquals(app.getString(R.string.profile), tab.text.toString())
        tab.view.performClick()
        val page = home.postSaverFragment.profileDownloadFragment.requireView()
        page.findViewById<EditText>(R.id.et_search_user).setText(user)
        val results = page.findViewById<RecyclerView>(R.id.rv_dp_download)
        waitFor("search results") { results.visibility == View.VISIBLE && results.childCount > 0 }
        results.getChildAt(0).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(user, intent.getStringExtra("user_name"))
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        // The profile counts as loaded once its tab layout is visible.
        waitFor("the profile") { profile.findViewById<TabLayout>(R.id.tlProfilePosts).visibility == View.VISIBLE }
        return profile
    }

    @Test
    fun profileShowsItsTabsAndDownloadsTheSelectedPosts() {
        val profile = openProfile("demo.creator")
        val tabs = profile.findViewById<TabLayout>(R.id.tlProfilePosts)
        assertEquals(listOf("Posts", "IGTV", "Highlights", "Reels"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("2300", profile.findViewById<TextView>(R.id.tvFollowersCount).text.toString())

        profile.findViewById<View>(R.id.tvSavePosts).performClick()
        // The posts list is assigned inside the condition and read only after waitFor returns, so
        // it holds the list from the check that passed. return@waitFor false covers a page or view
        // that does not exist yet.
        lateinit var posts: RecyclerView
        waitFor("the posts grid") {
            val page = profile.supportFragmentManager.fragments.firstOrNull { it is ProfilePostsFragment }?.view ?: return@waitFor false
            posts = page.findViewById(R.id.rvUserPosts)
            posts.childCount >= 2
        }
        // Two taps select two posts, then llDownload saves them.
        posts.getChildAt(0).performClick()
        posts.getChildAt(1).performClick()
        profile.findViewById<View>(R.id.llDownload).performClick()
        val dao = PostsDb.getInstance().postsDao()
        // A lambda, so each call queries the database again. It matches only this user's rows in
        // categories 1, 4 or 5 that have local files.
        val saved = { dao.getAll().filter { it.userName == "demo.creator" && it.postCategory in listOf(1, 4, 5) && it.localPaths.isNotEmpty() } }
        waitFor("both posts saved") { saved().size == 2 }
        for (post in saved()) {
            for (name in post.localPaths) assertTrue(File(Constant.DOWNLOAD_PATH + name).length() > 0)
        }
    }

    @Test
    fun profileComesBackAfterARotation() {
        val profile = openProfile("demo.creator")
        waitFor("the pages") { profile.supportFragmentManager.fragments.any { it is ProfilePostsFragment } }
        val state = Bundle()
        // State is saved through the instrumentation, then a new activity is built from the same
        // intent with setup(state), as a rotation recreates it. The posts grid must fill again.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(profile, state)
        val again = Robolectric.buildActivity(UserProfileActivity::class.java, profile.intent).setup(state).get()
        waitFor("the profile") { again.findViewById<TabLayout>(R.id.tlProfilePosts).visibility == View.VISIBLE }
        waitFor("the posts grid") {
            val page = again.supportFragmentManager.fragments.firstOrNull { it is ProfilePostsFragment }?.view
            (page?.findViewById<RecyclerView>(R.id.rvUserPosts)?.childCount ?: 0) >= 1
        }
    }

    @Test
    fun followGoesThroughTheProfilePageWithTheSavedCookies() {
        val profile = openProfile("samplechannel")
        val follow = profile.findViewById<TextView>(R.id.tvFollow)
        assertEquals(View.VISIBLE, follow.visibility)
        follow.performClick()
        val page = shadowOf(profile.webView)
        assertEquals("https://www.instagram.com/samplechannel/", page.lastLoadedUrl)
        // The saved session cookie must be in CookieManager for the site before the page runs.
        assertTrue(CookieManager.getInstance().getCookie("https://www.instagram.com/").contains("sessionid=1006%3Aexample"))
        // the host's part: the page loads, then the app's script presses its Follow button, whose click posts the follow
        page.webViewClient.onPageFinished(profile.webView, page.lastLoadedUrl)
        waitFor("the follow script") { page.lastEvaluatedJavascript?.contains("'Follow'") == true }
        val button = URL("https://www.instagram.com/web/friendships/1003/follow/").openConnection() as HttpURLConnection
        button.requestMethod = "POST"
        button.setRequestProperty("Cookie", CookieManager.getInstance().getCookie("https://www.instagram.com/"))
        assertEquals(200, button.responseCode)
        // the script's value: it pressed a Follow button
        page.lastEvaluatedJavascriptCallback.onReceiveValue("true")
        assertEquals(app.getString(R.string.following), follow.text.toString())
    }

    @Test
    fun followOnAPageWithoutAFollowButtonRecordsNothingAndCanBeRetried() {
        val profile = openProfile("samplechannel")
        val follow = profile.findViewById<TextView>(R.id.tvFollow)
        follow.performClick()
        val page = shadowOf(profile.webView)
        page.webViewClient.onPageFinished(profile.webView, page.lastLoadedUrl)
        waitFor("the follow script") { page.lastEvaluatedJavascript != null }
        // e.g. a login wall: the script finds no Follow button to press
        page.lastEvaluatedJavascriptCallback.onReceiveValue("false")
        assertEquals(app.getString(R.string.follow), follow.text.toString())
        assertEquals(View.VISIBLE, follow.visibility)
        follow.performClick()
        assertEquals(View.GONE, follow.visibility)
    }

    @Test
    fun aSearchAnsweredAfterTheFieldWasClearedShowsNoResults() {
        val search = Robolectric.buildActivity(DpDownloadActivity::class.java, Intent(app, DpDownloadActivity::class.java)).setup().get()
        val field = search.findViewById<NachoTextView>(R.id.hascapsSearch)
        field.setText("sample.profile")
        // the search goes out after its 400 ms pause; the user clears the field before the answer comes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        field.setText("")
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        // The result list must stay hidden and the recent list shown.
        assertEquals(View.GONE, search.findViewById<RecyclerView>(R.id.userlist_rec_view).visibility)
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.rec_userlist).visibility)
    }

    @Test
    fun profileWithoutLoginAsksForIt() {
        // Only these two keys are overwritten; the rest of setUp's values stay in place.
        SharedPrefUtil.getInstance().apply {
            saveString("COOKIES", "")
            saveBoolean("LOGGED_IN", false)
        }
        val profile = openProfile("sampleshop")
        // the public counts show, the posts need a session: the login sheet opens
        assertEquals("5400", profile.findViewById<TextView>(R.id.tvFollowersCount).text.toString())
        waitFor("the login sheet") { profile.supportFragmentManager.findFragmentByTag(UserProfileActivity.LOGIN_FRAGMENT_TAG) != null }
    }
}
