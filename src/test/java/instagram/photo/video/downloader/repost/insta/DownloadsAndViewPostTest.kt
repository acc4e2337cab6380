/*
 * Robolectric tests that fill the post database by running the scraper and the downloader on real
 * links, then open the home downloads tab, the history screen or a saved post's screen. `setUp`
 * deletes every row, so each test sees only the posts it saves itself. In most tests `save` runs
 * before the screens are built; in one it runs after the empty page is shown. The generic
 * `waitFor` pumps the main looper until a lambda gives a non-null value. `item` uses it to wait
 * for a list row to be laid out. `startedPost` pops the next started activity and returns the post
 * it carries, so tests can compare post ids.
 */
package instagram.photo.video.downloader.repost.insta

import android.Manifest
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.database.Cursor
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import instagram.photo.video.downloader.repost.insta.helpers.PostDownloadListener
import instagram.photo.video.downloader.repost.insta.helpers.PostDownloader
import instagram.photo.video.downloader.repost.insta.helpers.PostMediaScraper
import instagram.photo.video.downloader.repost.insta.helpers.PostScrapingListener
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import java.net.URL

/** J17–J18: the downloads tab (9 type tabs), the history screen (list, grid) and a saved post's screen. */
@RunWith(RobolectricTestRunner::class)
class DownloadsAndViewPostTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = SharedPrefUtil.getInstance()
    /**
     * Resolved on each access, and fails at once if the database singleton is null.
     */
    private val posts get() = PostsDb.getInstance()!!.postsDao()
    private val clipboardText
        get() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()

    @Before
    fun setUp() {
        startManifestProviders()
        prefs.saveBoolean("LANGUAGE_DEVICE_SELECTED", true)
        prefs.saveBoolean("STORAGE_PERM_GRANTED", true)
        prefs.saveBoolean("touAccepted", true)
        // Not logged in, with empty cookies, so the scraper and the screens run without a session.
        prefs.saveBoolean("LOGGED_IN_INSTA", false)
        prefs.saveString("COOKIES", "")
        // Granted up front, so no screen stops to ask for storage access.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Only the rows are removed. Files saved by earlier tests stay in the download folder.
        posts.getAll().forEach { posts.delete(it) }
    }

    /**
     * Returns the first non-null value of `what`, idling the main looper before each try. Unlike a
     * boolean wait, it throws `AssertionError` once `seconds` pass. Callers turn a condition into
     * a value with `takeIf`. For example, `done.takeIf { it }` stays null until `done` becomes
     * true.
     */
    private fun <T> waitFor(seconds: Int = 20, what: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing after $seconds s")
    }

    /** A link saved as a profile or curated-story download does it: scraped, its files downloaded, its row inserted. */
    private fun save(link: String): Post {
        var scraped: Post? = null
        // `runBlocking` keeps the test thread here until `scrape()` returns. The listener sets
        // `scraped`, which is then awaited below.
        runBlocking {
            PostMediaScraper(link, false, object : PostScrapingListener() {
                override fun onScrapingCompleted(p: Post) { scraped = p }
                // A failed scrape throws, which fails the test instead of leaving `scraped` null.
                override fun onScrapingFailed(error: String) = throw AssertionError(error)
            }).scrape()
        }
        var done = false
        // `waitFor { scraped }` hands the downloader the scraped post as soon as the listener has
        // stored it.
        PostDownloader(waitFor { scraped }, object : PostDownloadListener() {
            override fun onPostDownloaded(downloadedPost: Post) {
                // The row is inserted only from the download callback, so a saved post always has
                // its files on disk first.
                posts.insert(downloadedPost)
                done = true
            }
        }).start()
        waitFor { done.takeIf { it } }
        // Re-read from the database, so the returned `Post` carries the stored fields. `first`
        // throws if no row has this link.
        return posts.getAll().first { it.postUrl == link }
    }

    private fun home(): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("POST_URL", "")).setup().get()

    /** The views of the list's item at [position], once laid out. */
    private fun item(list: RecyclerView, position: Int): View = waitFor { list.findViewHolderForAdapterPosition(position)?.itemView }

    private fun startedPost(from: android.app.Activity): Post {
        // Pops the oldest unconsumed start. The test fails if that start was not the saved-post
        // screen.
        val next = shadowOf(from).nextStartedActivity
        assertEquals(ViewPostActivity::class.java.name, next.component!!.className)
        return next.getParcelableExtra("POST")!!
    }

    @Test
    fun downloadsTabListsSavedPostsByType() {
        save("https://www.instagram.com/p/CSmShImg0/")
        val reel = save("https://www.instagram.com/reel/CDmCrRel0/")
        val home = home()
        home.findViewById<View>(R.id.navDownloads).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The downloads fragment's binding is non-null only after the tab was shown, which is why
        // the looper was idled first.
        val tabs = home.allDownloadsFragment.binding!!.tlDownload
        assertEquals(9, tabs.tabCount)
        assertEquals(listOf(R.string.all, R.string.posts, R.string.reels, R.string.igtv, R.string.stories, R.string.highlights,
            R.string.dp, R.string.music, R.string.caption).map { home.getString(it) }, (0 until 9).map { tabs.getTabAt(it)!!.text.toString() })
        val pages = home.allDownloadsFragment.binding!!.vpDownload
        // The pager's first child is its inner `RecyclerView`. The item at `currentItem` is the
        // current page, and `rv_saved_view` inside it is that page's list.
        fun shown(): RecyclerView {
            val page = item(pages.getChildAt(0) as RecyclerView, pages.currentItem)
            return page.findViewById(R.id.rv_saved_view)
        }
        // `takeIf` keeps polling while the list is still empty, and the value must then be exactly
        // 2: one image post and one reel.
        assertEquals(2, waitFor { shown().adapter?.itemCount?.takeIf { it > 0 } })
        // Index 2 is the reels tab in the order checked above. Of the two saved posts, only the
        // reel should be listed there.
        tabs.getTabAt(2)!!.select()
        waitFor { shown().adapter?.itemCount?.takeIf { it == 1 } }
        item(shown(), 0).performClick()
        assertEquals(reel.postId, startedPost(home).postId)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun downloadsTabShowsTheWholeThumbnailBesideTheCuratedRow() {
        save("https://www.instagram.com/p/CSmShImg0/")
        // home as a start leaves it: the Story Saver tab's curated row has shown its round publisher pictures
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("POST_URL", "").putExtra("OPEN", "STORY"))
            .setup().get()
        // Waits until the curated row has items, then for its first row to be laid out, so its
        // pictures were bound before the tab switch.
        val row = waitFor { home.findViewById<RecyclerView>(R.id.rvStories)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        item(row, 0)
        home.findViewById<View>(R.id.navDownloads).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pages = home.allDownloadsFragment.binding!!.vpDownload
        val page = item(pages.getChildAt(0) as RecyclerView, pages.currentItem).findViewById<RecyclerView>(R.id.rv_saved_view)
        // Waits until the thumbnail's drawable holds a bitmap, so the corner pixel read below is
        // the loaded picture.
        val thumb = waitFor { (item(page, 0).findViewById<ImageView>(R.id.img_saved_item).drawable as? BitmapDrawable)?.bitmap }
        // the thumbnail's corner is its own (opaque) pixel, not cut away by a circle
        assertEquals(0xFF, Color.alpha(thumb.getPixel(0, 0)))
    }

    @Test
    fun downloadsPageShownEmptyListsAPostSavedLater() {
        val home = home()
        home.findViewById<View>(R.id.navDownloads).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = home.allDownloadsFragment.binding!!.tlDownload
        val pages = home.allDownloadsFragment.binding!!.vpDownload
        fun page() = item(pages.getChildAt(0) as RecyclerView, pages.currentItem)
        // Waits for the empty-state view, so the page is known to have loaded with no posts.
        waitFor { page().findViewById<View>(R.id.nsvNoPosts).takeIf { it.visibility == View.VISIBLE } }
        save("https://www.instagram.com/p/CSmShImg0/")
        // Selecting tab 1 and then tab 0, idling after each, brings the "all" page back into view
        // after the post was saved.
        for (tab in listOf(1, 0)) {
            tabs.getTabAt(tab)!!.select()
            shadowOf(Looper.getMainLooper()).idle()
        }
        waitFor { page().findViewById<RecyclerView>(R.id.rv_saved_view).takeIf { it.visibility == View.VISIBLE && it.adapter?.itemCount == 1 } }
        // The list and the empty view are shown together only by mistake, so this checks the empty
        // view is gone.
        assertEquals(View.GONE, page().findViewById<View>(R.id.nsvNoPosts).visibility)
    }

    @Test
    fun historyShowsTheLatestInTheListAndTheRestInTheGrid() {
        save("https://www.instagram.com/p/CSmPrImg0/")
        val earlier = save("https://www.instagram.com/p/CDmCrImg0/")
        val latest = save("https://www.instagram.com/p/CSmShImg1/")
        val home = home()
        home.findViewById<View>(R.id.navDownloadedFiles).performClick()
        val history = Robolectric.buildActivity(HistoryActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.historyRcv)
        // Three saved posts split into the newest one in the list and the other two in the grid.
        assertEquals(1, list.adapter!!.itemCount)
        val grid = history.findViewById<RecyclerView>(R.id.historyGridRcv)
        assertEquals(2, grid.adapter!!.itemCount)
        val row = item(list, 0)
        // night mode was never switched on: the row keeps the light colours
        assertEquals(history.getColor(R.color.black), row.findViewById<android.widget.TextView>(R.id.userName).currentTextColor)
        row.performClick()
        assertEquals(latest.postId, startedPost(history).postId)
        // Grid position 0 holds `earlier`, the second post saved, which is the newest after
        // `latest`.
        item(grid, 0).performClick()
        assertEquals(earlier.postId, startedPost(history).postId)
        // the row's menu: copy the hashtags
        row.findViewById<View>(R.id.moreIv).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's listener directly with the menu item, as a tap on that entry would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.copyHashTags))
        assertEquals(history.getString(R.string.repost_hashtag) + "#food#foodie#yummy", clipboardText)
    }

    @Test
    fun historyLeavesOutACarouselMissingOneOfItsFiles() {
        val image = save("https://www.instagram.com/p/CSmPrImg0/")
        val carousel = save("https://www.instagram.com/p/CSmPrCar0/")
        // the carousel's last item (stored first) was deleted from the device
        assertTrue(File(Constant.DOWNLOAD_PATH + carousel.localPaths[0]).delete())
        val home = home()
        home.findViewById<View>(R.id.navDownloadedFiles).performClick()
        val history = Robolectric.buildActivity(HistoryActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The carousel is left out once one of its files is missing. That leaves the grid empty,
        // because the image post alone goes to the list.
        assertEquals(0, history.findViewById<RecyclerView>(R.id.historyGridRcv).adapter!!.itemCount)
        item(history.findViewById(R.id.historyRcv), 0).performClick()
        assertEquals(image.postId, startedPost(history).postId)
    }

    @Test
    fun savedPostIsCopiedSharedRepostedAndOpenedInInstagram() {
        val post = save("https://www.instagram.com/p/CSmPrImg0/")
        val view = Robolectric.buildActivity(ViewPostActivity::class.java, Intent(app, ViewPostActivity::class.java).putExtra("POST", post))
            .setup().get()
        view.findViewById<View>(R.id.copyContent).performClick()
        // Each copy action replaces the clipboard, so each assertion sees only the last copy.
        assertEquals("#Repost " + post.desc, clipboardText)
        view.findViewById<View>(R.id.tvCopyHashTags).performClick()
        assertEquals("#Repost#sunset#travel#photography", clipboardText)
        view.findViewById<View>(R.id.tvCopyLink).performClick()
        assertEquals("https://www.instagram.com/p/CSmPrImg0/", clipboardText)

        view.findViewById<View>(R.id.tvShare).performClick()
        val share = shadowOf(view).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/jpeg", share.type)
        // The shared stream must be present. Its exact URI is not checked.
        assertTrue(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) != null)

        // Instagram is not installed: repost copies the caption and opens its store page
        view.findViewById<View>(R.id.repost).performClick()
        // The store page opens because the platform package manager reports the app as not
        // installed.
        assertEquals(Uri.parse("market://details?id=com.instagram.android"), shadowOf(view).nextStartedActivity.data)
        assertEquals("#Repost " + post.desc, clipboardText)

        view.findViewById<View>(R.id.viewOriginal).performClick()
        val original = shadowOf(view).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, original.action)
        assertEquals(Uri.parse(post.postUrl), original.data)
    }

    @Test
    fun savedCarouselOpensOnItsFirstItem() {
        val post = save("https://www.instagram.com/p/CSmPrCar0/")
        val view = Robolectric.buildActivity(ViewPostActivity::class.java, Intent(app, ViewPostActivity::class.java).putExtra("POST", post))
            .setup().get()
        // The counter is 1-based over the carousel's three items.
        assertEquals("1/3", view.findViewById<TextView>(R.id.indicatorTv).text.toString())
        // The file shown must match, byte for byte, the first media URL as downloaded again here.
        assertArrayEquals(URL(post.mediaUrls[0]).readBytes(), shownFile(view).readBytes())
        // the attribution switch puts the publisher on the picture shown
        view.findViewById<View>(R.id.switchAttribution).performClick()
        val pager = view.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        // The adapter's fragment at `currentItem` is the page on screen, and its attribution bar
        // is what the switch toggles.
        val shown = (pager.adapter as instagram.photo.video.downloader.repost.insta.adapters.ViewPostsAdapter).fragmentsList[pager.currentItem]
        assertEquals(View.VISIBLE, shown.requireView().findViewById<View>(R.id.llAttribution).visibility)
    }

    @Test
    fun savedCarouselShowsTheAttributionSwitchOnlyOnPictures() {
        val post = save("https://www.instagram.com/p/CSmPrCar0/")
        val view = Robolectric.buildActivity(ViewPostActivity::class.java, Intent(app, ViewPostActivity::class.java).putExtra("POST", post))
            .setup().get()
        val switch = view.findViewById<View>(R.id.switchAttribution)
        assertEquals(View.VISIBLE, switch.visibility)
        // the carousel's second item is its video
        view.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem = 1
        // Idling runs the page-change callbacks that update the counter and the switch.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2/3", view.findViewById<TextView>(R.id.indicatorTv).text.toString())
        assertEquals(View.GONE, switch.visibility)
    }

    /** The device's media store holding no entry of the saved files (none was scanned): dropping them removes nothing. */
    class UnscannedMediaStore : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query gives a null cursor, and `delete` and `update` report zero rows, so the test
         * does not depend on any media store entry existing.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun deletingASavedPostRemovesItsRowAndFiles() {
        // Registered under the media store's authority, so this test's media store calls reach
        // `UnscannedMediaStore` instead.
        Robolectric.setupContentProvider(UnscannedMediaStore::class.java, MediaStore.AUTHORITY)
        val post = save("https://www.instagram.com/reel/CSmPrRel0/")
        val files = post.localPaths.map { File(Constant.DOWNLOAD_PATH + it) }
        assertTrue(files.all { it.isFile })
        val view = Robolectric.buildActivity(ViewPostActivity::class.java, Intent(app, ViewPostActivity::class.java).putExtra("POST", post))
            .setup().get()
        view.findViewById<View>(R.id.tvDelete).performClick()
        // The delete takes effect only after the confirmation dialog's positive button is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_positive).performClick()
        assertTrue(posts.getAll().isEmpty())
        // The files are gone from disk even though the media store reported no rows removed.
        assertFalse(files.any { it.exists() })
        assertTrue(view.isFinishing)
    }
}
