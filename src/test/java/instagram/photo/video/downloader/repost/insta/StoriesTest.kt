/*
 * Covers the stories features reached from home's Story Saver tab: searching a user and then
 * saving, sharing and reposting a story; opening a followed user's stories from the Instagram
 * tray; fetching and saving Facebook stories; and the curated row with its category chips, the
 * purge of old cached stories and renamed users. setUp stores an Instagram session in prefs. Each
 * test builds every next screen from the intent the previous one started, using start(), and waits
 * with the file-level waitFor, which advances the main looper's clock, until views or database
 * rows appear. A saved story counts when it shows up as a category-2 posts row with a non-empty
 * file.
 */
package instagram.photo.video.downloader.repost.insta

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import com.calvetec.curatedstories.data.local.CuratedStoriesDB
import com.calvetec.curatedstories.model.Story
import com.calvetec.curatedstories.ui.categories.RectStoriesAdapter
import com.calvetec.curatedstories.utils.CuratedStoriesUtil
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.model.Account
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.ui.curatedStories.CuratedStoriesActivity
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL

/** J21 story search, J22 following stories, J23 Facebook stories, J24 curated stories. */
@RunWith(RobolectricTestRunner::class)
class StoriesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Used by setUp for the session and again as the stored account's cookie in
     * followingStoriesTrayOpensTheSlider.
     */
    private val igCookie = "csrftoken=c5rf; ds_user_id=1006; sessionid=1006%3Aexample"

    @Before
    fun setUp() {
        // Providers come first, so Firebase has started before home is built.
        startManifestProviders()
        // logged in to Instagram the way InstaLoginActivity stores it (ds_user_id 1006 is the server's example.account)
        SharedPrefUtil.getInstance().apply {
            saveBoolean("LANGUAGE_DEVICE_SELECTED", true)
            saveBoolean("STORAGE_PERM_GRANTED", true)
            saveBoolean("IS_NIGHT_MODE", false)
            saveString("COOKIES", igCookie)
            saveBoolean("LOGGED_IN", true)
            saveBoolean("LOGGED_IN_INSTA", true)
            saveBoolean("SAVEDSTORIES", true)
            saveString("USER_ID", "1006")
            saveInt("CURRENT_ACCOUNT", 0)
        }
    }

    /**
     * Builds whichever activity the intent names. asSubclass throws ClassCastException if that
     * class is not a FragmentActivity.
     */
    private fun start(intent: Intent): FragmentActivity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java), intent).setup().get()

    /** The story slider on screen: its items fill containerView. */
    private fun sliderOf(activity: FragmentActivity): View {
        // Reassigned on every poll, so the view returned is the one from the check that succeeded.
        lateinit var page: View
        waitFor("the story slider") {
            // Takes the last child fragment of the primary navigation fragment. If any link in
            // that chain is missing, the lambda returns false and polling goes on.
            page = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()?.view
                ?: return@waitFor false
            page.findViewById<ViewGroup>(R.id.containerView).childCount > 0
        }
        return page
    }

    /** The row's item at [position], scrolled into view. */
    private fun itemAt(row: RecyclerView, position: Int): View {
        // Scrolling only requests a layout; the view holder appears once the looper runs.
        row.scrollToPosition(position)
        waitFor("item $position on screen") { row.findViewHolderForAdapterPosition(position) != null }
        return row.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Home's Story Saver tab, tapped in the bottom bar: its stories trays above the curated row. */
    private fun storySaverTab(): FragmentActivity {
        // An empty POST_URL, so home opens with no link to save.
        val home = start(Intent(app, HomeActivity::class.java).putExtra("POST_URL", ""))
        home.findViewById<View>(R.id.navStorySaver).performClick()
        return home
    }

    /** The Instagram tray's row: the search entry first, then the followed users with live stories. */
    private fun instagramTray(home: FragmentActivity): RecyclerView {
        lateinit var users: RecyclerView
        waitFor("the stories tray") {
            users = home.findViewById(R.id.rv_ig_stories_users) ?: return@waitFor false
            // An item count of 5 means the search entry plus four followed users.
            users.adapter?.itemCount == 5
        }
        return users
    }

    /**
     * Keeps only rows that already list a file, so a row without files does not count as saved.
     */
    private fun savedStories(user: String): List<Post> =
        PostsDb.getInstance().postsDao().getPostByCategory(2).filter { it.userName == user && it.localPaths.isNotEmpty() }

    /**
     * Checks only the first file of the row.
     */
    private fun assertSavedFile(post: Post) = assertTrue(File(Constant.DOWNLOAD_PATH + post.localPaths[0]).length() > 0)

    @Test
    fun storySearchShowsTheStoriesAndSavesAndSharesOne() {
        // the tray's search entry opens the user search in its story mode
        val home = storySaverTab()
        // Position 0 is the search entry, not a user.
        itemAt(instagramTray(home), 0).performClick()
        val search = start(shadowOf(home).nextStartedActivity)
        // Typing the name sets the text directly; results are awaited below.
        search.findViewById<TextView>(R.id.hascapsSearch).text = "demo.creator"
        val results = search.findViewById<RecyclerView>(R.id.userlist_rec_view)
        // Waits until the list is visible and has at least one child laid out.
        waitFor("search results") { results.visibility == View.VISIBLE && results.childCount > 0 }
        results.getChildAt(0).performClick()
        val profile = start(shadowOf(search).nextStartedActivity)
        // The profile screen receives the chosen user under "user_name".
        assertEquals("demo.creator", profile.intent.getStringExtra("user_name"))
        // rlSVUser is the view the test waits on before tapping view stories.
        waitFor("the profile with stories") { profile.findViewById<View>(R.id.rlSVUser).visibility == View.VISIBLE }
        profile.findViewById<View>(R.id.txtSVViewStories).performClick()

        val stories = start(shadowOf(profile).nextStartedActivity)
        val slider = sliderOf(stories)
        assertEquals("demo.creator", slider.findViewById<TextView>(R.id.tvUserName).text.toString())
        slider.findViewById<View>(R.id.ivDownloadStory).performClick()
        // Saving runs in the background, so the row is awaited.
        waitFor("the saved story") { savedStories("demo.creator").isNotEmpty() }
        assertSavedFile(savedStories("demo.creator")[0])

        slider.findViewById<View>(R.id.ivShareStory).performClick()
        lateinit var chooser: Intent
        // also keeps the intent, because nextStartedActivity removes it from the queue.
        waitFor("the share sheet") { shadowOf(stories).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.hasExtra(Intent.EXTRA_STREAM))

        // repost goes to the Instagram app; without it on the device, to its store page
        slider.findViewById<View>(R.id.icRepostStory).performClick()
        lateinit var store: Intent
        waitFor("the store page") { shadowOf(stories).nextStartedActivity?.also { store = it } != null }
        // Robolectric's package manager has no Instagram app installed, so a market URI is what
        // gets started.
        assertEquals("market://details?id=com.instagram.android", store.dataString)
    }

    @Test
    fun followingStoriesTrayOpensTheSlider() {
        // the account chosen in the accounts sheet (AccountsUtils.selectAccount keeps its row id as CURRENT_UID)
        val accounts = PostsDb.getInstance().accountsDao()
        // Reuses the account row an earlier test inserted, if there is one. Otherwise insert
        // returns the new row id as a Long, converted here to Int.
        val uid = accounts.getByType(0).firstOrNull { it.handle == "example.account" }?.uid
            ?: accounts.insert(Account(cookie = igCookie, handle = "example.account", name = "Example Account")).toInt()
        SharedPrefUtil.getInstance().saveInt("CURRENT_UID", uid)
        val home = storySaverTab()
        val users = instagramTray(home)
        val chips = home.findViewById<ViewGroup>(R.id.tv_ig_stories_profile)
        // The chip shows the handle after "@ ", with a space.
        assertEquals("@ example.account", (chips.getChildAt(0) as Chip).text.toString())
        // Position 1 is the first followed user, because position 0 is the search entry.
        val first = itemAt(users, 1)
        assertEquals("sample.profile", first.findViewById<TextView>(R.id.tvUserName).text.toString())
        first.performClick()

        val opened = shadowOf(home).nextStartedActivity
        // The followed user's name is passed as "STORY_FOLLOWER".
        assertEquals("sample.profile", opened.getStringExtra("STORY_FOLLOWER"))
        val stories = start(opened)
        val slider = sliderOf(stories)
        assertEquals("sample.profile", slider.findViewById<TextView>(R.id.tvUserName).text.toString())
        slider.findViewById<View>(R.id.ivDownloadStory).performClick()
        waitFor("the saved story") { savedStories("sample.profile").isNotEmpty() }
        assertSavedFile(savedStories("sample.profile")[0])
    }

    @Test
    fun facebookStoriesAreFetchedShownAndSaved() {
        // the Facebook login as FbLoginActivity stores it: the session cookies and the page's fb_dtsg
        val fbCookie = "c_user=100006; xs=31%3Asession"
        // Fetches the mobile Facebook page with the session cookie, through the JVM's URL
        // connection.
        val page = (URL("https://m.facebook.com/").openConnection().apply { setRequestProperty("Cookie", fbCookie) }
            .getInputStream().bufferedReader().readText())
        // Group 1 is the fb_dtsg value; !! fails if the page has no such input.
        val dtsg = Regex("name=\"fb_dtsg\" value=\"([^\"]+)\"").find(page)!!.groupValues[1]
        SharedPrefUtil.getInstance().apply {
            saveBoolean("LOGGED_IN_FACEBOOK", true)
            saveString("COOKIES_FACEBOOK", fbCookie)
            saveString("FB_DTSG", dtsg)
            saveString("USER_ID_FB", "100006")
        }
        val accounts = PostsDb.getInstance().accountsDao()
        // Inserts a Facebook account (type 1) only when none exists, so repeated runs add no
        // duplicates.
        if (accounts.getByType(1).isEmpty()) accounts.insert(Account(cookie = fbCookie, handle = "100006", following = true, type = 1,
            fb_dtsg = dtsg, id_fb = "100006", name = "Example Account"))

        // logged in to both, the tab shows the Instagram tray, then (a swipe on) the Facebook tray
        val home = storySaverTab()
        // The Instagram tray has to load first, before the pager is moved.
        instagramTray(home)
        // Sets the pager's page directly instead of swiping.
        home.findViewById<ViewPager2>(R.id.vp_story_saver).currentItem = 1
        lateinit var users: RecyclerView
        waitFor("the Facebook stories tray") {
            users = home.findViewById(R.id.rv_fb_stories_users) ?: return@waitFor false
            users.adapter?.itemCount == 2
        }
        // Five Facebook stories are cached in the database for the two users in the tray.
        assertEquals(5, PostsDb.getInstance().fbStoriesDao().getAll().size)
        val first = itemAt(users, 0)
        // The owner's name is taken from the tray and used to match both the slider and the saved
        // row.
        val owner = first.findViewById<TextView>(R.id.tv_story_saver_name).text.toString()
        first.performClick()

        val stories = start(shadowOf(home).nextStartedActivity)
        val slider = sliderOf(stories)
        assertEquals(owner, slider.findViewById<TextView>(R.id.tvUserName).text.toString())
        slider.findViewById<View>(R.id.ivDownloadStory).performClick()
        waitFor("the saved story") { savedStories(owner).isNotEmpty() }
        assertSavedFile(savedStories(owner)[0])
    }

    /**
     * Runs in NATIVE graphics mode, so the bitmaps have real pixels to check for alpha.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun curatedStoriesSyncIntoTheStorySaverTabAndOpenTheViewer() {
        // Opens on the stories tab through the OPEN extra, not by tapping the bottom bar as
        // storySaverTab does.
        val home = start(Intent(app, HomeActivity::class.java).putExtra("POST_URL", "").putExtra("OPEN", "STORY"))
        val row = curatedRow(home)
        // The row shows the name as "@name", while saved rows keep it without the "@".
        val user = itemAt(row, 0).findViewById<TextView>(R.id.tvName).text.toString().removePrefix("@")
        itemAt(row, 0).performClick()
        val viewerIntent = shadowOf(home).nextStartedActivity
        assertEquals(CuratedStoriesActivity::class.java.name, viewerIntent.component!!.className)
        // The viewer opens on page 0 for the first item in the row.
        assertEquals(0, viewerIntent.getIntExtra("CURRENT_PAGE", -1))

        val viewer = start(viewerIntent)
        waitFor("the viewer's first page") { viewer.supportFragmentManager.fragments.any { it.view != null } }
        // the story's picture whole, its corners its own pixels (180x320 on the server); the publisher's picture round
        val page = viewer.supportFragmentManager.fragments.first { it.view != null }.requireView()
        // Returns null while the ImageView has no bitmap drawable yet.
        fun shown(id: Int) = (page.findViewById<ImageView>(id).drawable as? BitmapDrawable)?.bitmap
        waitFor("the story and publisher pictures") { shown(R.id.storyDisplayImage) != null && shown(R.id.storyDisplayProfilePicture) != null }
        val picture = shown(R.id.storyDisplayImage)!!
        // 180 / 320 = 0.5625, with a tolerance of 0.02, so the picture keeps the server's
        // proportions rather than being cropped to the view.
        assertEquals(180f / 320, picture.width.toFloat() / picture.height, 0.02f)
        // A fully opaque corner means the story picture's corner is left as drawn.
        assertEquals(0xFF, Color.alpha(picture.getPixel(0, 0)))
        // A transparent corner is what the rounding of the publisher's picture leaves.
        assertEquals(0, Color.alpha(shown(R.id.storyDisplayProfilePicture)!!.getPixel(0, 0)))
        viewer.findViewById<View>(R.id.ivDownload).performClick()
        // The saved row is matched by the name taken from the row item.
        waitFor("the saved story") { savedStories(user).isNotEmpty() }
        assertSavedFile(savedStories(user)[0])
    }

    /** The Story Saver tab's curated row, once synced from the stories backend. */
    private fun curatedRow(home: FragmentActivity): RecyclerView {
        lateinit var row: RecyclerView
        // Returns false while the row is not yet in the view tree.
        waitFor("the curated stories row") {
            row = home.findViewById(R.id.rvStories) ?: return@waitFor false
            (row.adapter?.itemCount ?: 0) > 0
        }
        return row
    }

    @Test
    fun aCategoryChipShowsItsCachedStories() {
        val home = start(Intent(app, HomeActivity::class.java).putExtra("POST_URL", "").putExtra("OPEN", "STORY"))
        val row = curatedRow(home)
        // The row first has to hold all five curated users from the sync.
        waitFor("every curated user") { row.adapter?.itemCount == 5 }
        val chips = home.findViewById<RecyclerView>(R.id.rvCategories)
        // At least three chips are needed, so that position 2 exists.
        waitFor("the category chips") { (chips.adapter?.itemCount ?: 0) > 2 }
        // the chip reads the stories synced before, without the network
        itemAt(chips, 2).findViewById<TextView>(R.id.tvName).apply { assertEquals("Fashion", text.toString()) }.performClick()
        // After the Fashion chip is tapped, the row shrinks to its one user.
        waitFor("the Fashion row") { row.adapter?.itemCount == 1 }
        itemAt(row, 0).performClick()
        // The tapped item's stories are read from CuratedStoriesUtil.stories; single() fails
        // unless exactly one user is held there.
        val shown = CuratedStoriesUtil.stories!!.single()
        assertEquals("sampleshop", shown.user!!.username)
        assertEquals(3, shown.stories!!.size)
    }

    @Test
    fun aStoryOlderThanADayIsPurgedAtTheNextSync() {
        // stories cached by an earlier sync (the time column in seconds, as the backend gives takenAt)
        val db = Room.databaseBuilder(app, CuratedStoriesDB::class.java, "CuratedStories.db").allowMainThreadQueries().build()
        val now = System.currentTimeMillis() / 1000
        // takenAt is the current time minus [age], both in seconds.
        fun cached(id: Int, age: Long) = Story(id = id, userId = "0", caption = "", imageUrl = "", videoUrl = "", thumbnailUrl = "", takenAt = now - age)
        // Story 900 is 2 × 86400 = 172800 s old, beyond one day; story 901 is 3600 s old, within
        // it.
        db.storiesDao().insertAll(listOf(cached(900, 2 * 86400), cached(901, 3600)))
        val home = start(Intent(app, HomeActivity::class.java).putExtra("POST_URL", "").putExtra("OPEN", "STORY"))
        val row = curatedRow(home)
        // The row showing all five users is taken as the end of the sync.
        waitFor("every curated user") { row.adapter?.itemCount == 5 }
        // Read after the sync: the two-day-old story is gone and the one-hour-old story stays.
        val ids = db.storiesDao().getAllStories()!!.map { it!!.id }
        assertFalse(900 in ids)
        assertTrue(901 in ids)
    }

    @Test
    fun aRenamedCuratedUserShowsItsNewNameAtTheNextSync() {
        // an earlier visit's sync cached the user under the name it had then
        val intent = Intent(app, HomeActivity::class.java).putExtra("POST_URL", "").putExtra("OPEN", "STORY")
        // The controller is kept so this first visit can be ended below.
        val earlier = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        val users = Room.databaseBuilder(app, CuratedStoriesDB::class.java, "CuratedStories.db").allowMainThreadQueries().build().usersDao()
        // Waits for both the synced row and the cached row of user 1002.
        waitFor("the cached user") { curatedRow(earlier.get()).adapter?.itemCount == 5 && users.getByUserId(1002) != null }
        // The first home is closed before the cache is edited, so only the second visit is on
        // screen.
        earlier.pause().stop().destroy()
        // Writes user 1002 back under an old name, standing for the name cached earlier.
        users.insert(users.getByUserId(1002)!!.copy(username = "oldshop"))
        // the next visit shows the cache, then the synced list
        val row = curatedRow(start(intent))
        // The sync writes the current name back into the cache.
        waitFor("the synced name") { users.getByUserId(1002)!!.username == "sampleshop" }
        waitFor("the new name on screen") {
            // Finds user 1002's position in the adapter's list, because the order may differ from
            // the cache's.
            val at = (row.adapter as RectStoriesAdapter).currentList.indexOfFirst { it.user!!.userId == "1002" }
            // A null text becomes the string "null" here, which fails the comparison, so polling
            // continues until the holder is bound with the new name.
            at >= 0 && row.findViewHolderForAdapterPosition(at)?.itemView?.findViewById<TextView>(R.id.tvName)?.text.toString() == "@sampleshop"
        }
    }
}
