/*
 * Drives the onboarding and home screens under Robolectric the way a user would: it builds
 * activities, clicks their real views, then reads the next started intent from the shadow activity
 * to check routing, and reads the shared pref singleton to check saved choices. Each test starts
 * from the returning-user prefs written in setUp and restored in tearDown, because the singleton
 * and the default night mode persist across tests. The main looper is paused, so flows call idle,
 * or frames for the drawer, before asserting on posted or animated work. Intents captured from one
 * activity are passed to the next buildActivity to follow a chain of screens.
 */
package instagram.photo.video.downloader.repost.insta

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import instagram.photo.video.downloader.repost.insta.fragments.ExitBottomSheet
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.home.fragments.AllDownloadsFragment
import instagram.photo.video.downloader.repost.insta.home.fragments.PostSaverFragment
import instagram.photo.video.downloader.repost.insta.home.fragments.StorySaverFragment
import instagram.photo.video.downloader.repost.insta.home.fragments.ToolsFragment
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * J2 language, J3 storage permission and routing, J4 home (tabs, drawer, night mode, exit sheet),
 * J5 deep links and push routing with the terms-of-use dialog.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageAndHomeTest {
    /**
     * A getter, so each access calls getInstance at that moment rather than keeping a value
     * captured when the test instance was built.
     */
    private val prefs get() = SharedPrefUtil.getInstance()
    /**
     * The Robolectric application, used as the Context for intents and for permission grants.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // each test is a new device: FileProvider's static roots (kept by the sandbox) are read again from its storage
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        startManifestProviders()
        // the pref singleton outlives a test: a returning user who chose English and accepted the terms
        prefs.saveBoolean("LANGUAGE_DEVICE_SELECTED", true)
        // Tests that need the ungranted path of the permission screen set this to false
        // themselves, as grantedStoragePermissionGoesHomeWithTheSharedLink does.
        prefs.saveBoolean("STORAGE_PERM_GRANTED", true)
        // With touAccepted true, home opens no terms dialog; both terms tests set it to false
        // before building home.
        prefs.saveBoolean("touAccepted", true)
        prefs.saveBoolean("IS_NIGHT_MODE", false)
        prefs.saveString("LANGUAGE_DEVICE", "en")
    }

    @After
    fun tearDown() {
        // the pref singleton and the night-mode default outlive the test: leave English, light mode
        prefs.saveString("LANGUAGE_DEVICE", "en")
        prefs.saveBoolean("IS_NIGHT_MODE", false)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task due by then; with the
     * default 0 it runs only what is already due, so delayed work such as a restart needs a value
     * like idle(200).
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * setup takes the activity through create, start and resume with the optional launch intent;
     * idle then runs work posted during startup before the test inspects the screen.
     */
    private fun home(intent: Intent? = null): ActivityController<HomeActivity> =
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup().also { idle() }

    /** The display's frames: they move the sliding drawer. */
    private fun frames(home: HomeActivity) = repeat(20) { idle(50); home.binding.homeNavBar.computeScroll() }

    /**
     * Pops the oldest started intent not yet read, or returns null; each call consumes one, so a
     * second call sees the next start.
     */
    private fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** Taps the language row whose name is shown, as the user does. */
    private fun pickLanguage(activity: LanguageActivity, name: String) {
        // Rows are recycled, so only bound positions have view holders: each candidate position is
        // scrolled to, then measured and laid out in a tall 1080 by 20000 box before its holder is
        // read.
        val list = activity.findViewById<RecyclerView>(R.id.languageRecycler)
        // first throws NoSuchElementException if no row shows the name, which fails the test.
        val position = (0 until list.adapter!!.itemCount).first {
            list.scrollToPosition(it); list.measure(0, 0); list.layout(0, 0, 1080, 20000)
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.langName).text == name
        }
        // The matched position is looked up again after the search, and the click goes to that
        // row's langItem view.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.langItem).performClick()
    }

    @Test
    fun firstRunLanguageChoiceLeadsToPermissionAndEveryScreenFollowsIt() {
        // firstTime marks the onboarding path, where the back arrow is expected to be hidden; the
        // drawer path below expects it visible.
        val language = Robolectric.buildActivity(
            LanguageActivity::class.java, Intent(app, LanguageActivity::class.java).putExtra("firstTime", true)
        ).setup().get()
        assertEquals(View.GONE, language.findViewById<View>(R.id.backArrowLang).visibility)
        pickLanguage(language, "Hindi")
        language.findViewById<View>(R.id.doneLang).performClick()
        // Gives posted work 100 ms to run before the saved pref and the started intent are read.
        idle(100)
        assertEquals("hi", prefs.getString("LANGUAGE_DEVICE", "en"))
        val next = started(language)!!
        assertEquals(PermissionActivity::class.java.name, next.component!!.className)
        assertTrue(language.isFinishing)
        // the next screen is built in the chosen language
        val permission = Robolectric.buildActivity(PermissionActivity::class.java, next).setup().get()
        // The locale comes from the new activity's own resources configuration, so this checks
        // what the activity applied, not only the pref.
        assertEquals("hi", permission.resources.configuration.locales[0].language)
    }

    @Test
    fun languageChangedFromTheDrawerRestartsHomeInIt() {
        // The controller is kept so the test can pause and resume home after the language screen
        // closes.
        val controller = home()
        val home = controller.get()
        // The drawer items sit in the nav view's header layout, so they are found as views in
        // header 0 rather than as menu items.
        home.binding.navView.getHeaderView(0).findViewById<View>(R.id.navLanguage).performClick()
        val open = started(home)!!
        assertEquals(LanguageActivity::class.java.name, open.component!!.className)
        val language = Robolectric.buildActivity(LanguageActivity::class.java, open).setup().get()
        assertEquals(View.VISIBLE, language.findViewById<View>(R.id.backArrowLang).visibility)
        pickLanguage(language, "Spanish")
        language.findViewById<View>(R.id.doneLang).performClick()
        assertTrue(language.isFinishing)
        // back on home: it sees the new language and restarts itself in it
        controller.pause().resume()
        idle(200)
        // This returns the restart intent because the LanguageActivity start was already consumed
        // when open was read.
        val restart = started(home)!!
        assertEquals(HomeActivity::class.java.name, restart.component!!.className)
        // The flag is tested with a mask, since other flags may be set alongside CLEAR_TASK.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Building the relaunched home from the restart intent checks that it applies Spanish, the
        // "es" just picked.
        assertEquals("es", Robolectric.buildActivity(HomeActivity::class.java, restart).setup().get()
            .resources.configuration.locales[0].language)
    }

    @Test
    fun grantedStoragePermissionGoesHomeWithTheSharedLink() {
        // Turned off so the screen takes the asking path; the next test's setUp writes true again.
        prefs.saveBoolean("STORAGE_PERM_GRANTED", false)
        // POST_URL has to survive the permission screen: it is checked on the intent to home at
        // the end.
        val intent = Intent(app, PermissionActivity::class.java).putExtra("POST_URL", "https://www.instagram.com/p/CSmPrImg0/")
        val permission = Robolectric.buildActivity(PermissionActivity::class.java, intent).setup().get()
        permission.findViewById<View>(R.id.continueBtn).performClick()
        // Robolectric records the last requestPermissions call; its request code and names are
        // what the callback below is fed.
        val asked = shadowOf(permission).lastRequestedPermission
        assertEquals(102, asked.requestCode)
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        // the system's dialog: the user allows
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // 0 is PackageManager.PERMISSION_GRANTED, one entry per requested permission.
        permission.onRequestPermissionsResult(102, asked.requestedPermissions, intArrayOf(0, 0))
        assertTrue(prefs.getBoolean("STORAGE_PERM_GRANTED", false))
        val next = started(permission)!!
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertEquals("https://www.instagram.com/p/CSmPrImg0/", next.getStringExtra("POST_URL"))
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(permission.isFinishing)
    }

    @Test
    fun deniedStoragePermissionStaysOnTheScreen() {
        // STORAGE_PERM_GRANTED is still true from setUp; the denial is expected to overwrite it
        // with false.
        val permission = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        permission.findViewById<View>(R.id.continueBtn).performClick()
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // -1 is PackageManager.PERMISSION_DENIED for each requested permission.
        permission.onRequestPermissionsResult(102, shadowOf(permission).lastRequestedPermission.requestedPermissions, intArrayOf(-1, -1))
        assertFalse(prefs.getBoolean("STORAGE_PERM_GRANTED", true))
        // only the system's permission dialog was opened
        assertTrue(generateSequence { started(permission) }.none { it.component?.className == HomeActivity::class.java.name })
        assertFalse(permission.isFinishing)
        assertEquals(permission.getString(R.string.grant_permission), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bottomTabsShowTheirPages() {
        val home = home().get()
        // no dynamic-home rule: the post saver is the first page
        assertEquals(0, home.binding.viewPager.currentItem)
        // Each pair is a bottom-bar item and the fragment class its page must hold; the post saver
        // comes last, so the loop also checks returning to the first page.
        val pages = listOf(
            R.id.navStorySaver to StorySaverFragment::class.java,
            R.id.navTools to ToolsFragment::class.java,
            R.id.navDownloads to AllDownloadsFragment::class.java,
            R.id.navPostSaver to PostSaverFragment::class.java
        )
        for ((item, page) in pages) {
            home.findViewById<View>(item).performClick()
            // Lets the pager switch settle before the selection and the page are read.
            idle()
            assertEquals(item, home.binding.cbnvHome.selectedItemId)
            // getItem at the pager's current index gives the page's fragment; isResumed confirms
            // it is the live page, not only created.
            val shown = home.tabsAdapter!!.getItem(home.binding.viewPager.currentItem)
            assertEquals(page, shown.javaClass)
            assertTrue(shown.isResumed)
        }
    }

    @Test
    fun drawerItemsOpenTheirScreens() {
        val home = home().get()
        // the toolbar's menu icon (tools page) opens the drawer
        home.findViewById<View>(R.id.navTools).performClick()
        idle()
        // The menu icon lives in the tools fragment's toolbar, so the tools tab is selected and
        // idled first for that view to exist.
        home.toolsFragment.requireView().findViewById<View>(R.id.im_home_toolbar_image).performClick()
        frames(home)
        assertTrue(home.binding.homeNavBar.isDrawerOpen(Gravity.START))
        val header = home.binding.navView.getHeaderView(0)
        val screens = listOf(
            R.id.navSettings to SettingsActivity::class.java,
            R.id.navHowTo to HowToDownloadActivity::class.java,
            R.id.navDownloadedFiles to HistoryActivity::class.java,
            R.id.navLanguage to LanguageActivity::class.java,
            R.id.share_feedback to FeedBackActivity::class.java,
            R.id.navPrivacy to WebViewActivity::class.java
        )
        // started is read once per click, so each click must start exactly its own screen; frames
        // is not run inside the loop, so closing is checked once after all six.
        for ((item, screen) in screens) {
            header.findViewById<View>(item).performClick()
            assertEquals(screen.name, started(home)!!.component!!.className)
        }
        // each item closes the drawer
        frames(home)
        assertFalse(home.binding.homeNavBar.isDrawerOpen(Gravity.START))

        // Share is outside the list because it starts a chooser rather than a named screen.
        header.findViewById<View>(R.id.navShare).performClick()
        val chooser = started(home)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", share.type)
        // The image goes out as a content URI, so its authority must be the FileProvider authority
        // the test expects; setUp clears FileProvider's cached roots for this.
        assertEquals("story.reels.downloader.video.easyfile.fileprovider", share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.authority)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(home.getString(R.string.share_url_home)))

        // the button opens Google Play's subscriptions page, and names it so (not a purchase screen)
        assertEquals("Subscriptions", header.findViewById<TextView>(R.id.subscriptions_button).text.toString())
        header.findViewById<View>(R.id.subscriptions_button).performClick()
        // ads are on (no purchase): the general subscriptions page
        assertEquals("https://play.google.com/store/account/subscriptions", started(home)!!.dataString)
    }

    @Test
    fun drawerItemsOpenTheirScreensInARightToLeftLanguage() {
        // Arabic (offered on the language screen): the drawer comes from the right, its start side
        prefs.saveString("LANGUAGE_DEVICE", "ar")
        val home = home().get()
        // RTL layout direction is what makes Gravity.START resolve to the right edge, so the same
        // START checks below cover the mirrored drawer.
        assertEquals(View.LAYOUT_DIRECTION_RTL, home.binding.homeNavBar.layoutDirection)
        home.findViewById<View>(R.id.navTools).performClick()
        idle()
        home.toolsFragment.requireView().findViewById<View>(R.id.im_home_toolbar_image).performClick()
        frames(home)
        assertTrue(home.binding.homeNavBar.isDrawerOpen(Gravity.START))
        home.binding.navView.getHeaderView(0).findViewById<View>(R.id.navSettings).performClick()
        assertEquals(SettingsActivity::class.java.name, started(home)!!.component!!.className)
        frames(home)
        assertFalse(home.binding.homeNavBar.isDrawerOpen(Gravity.START))
    }

    @Test
    fun toolbarNightModeToggleRestartsHomeDark() {
        val home = home().get()
        home.findViewById<View>(R.id.navTools).performClick()
        idle()
        // The night toggle sits in the tools fragment's toolbar, next to the menu icon.
        home.toolsFragment.requireView().findViewById<View>(R.id.im_home_toolbar_dark).performClick()
        // The pref is written at once on click, while the restart only appears after idle(200).
        assertTrue(prefs.getBoolean("IS_NIGHT_MODE", false))
        idle(200)
        val restart = started(home)!!
        assertEquals(HomeActivity::class.java.name, restart.component!!.className)
        assertTrue(home.isFinishing)
        val dark = Robolectric.buildActivity(HomeActivity::class.java, restart).setup().get()
        // A black root background is how the rebuilt home shows that it picked up night mode.
        assertEquals(app.getColor(R.color.black), (dark.binding.clHomeRoot.background as android.graphics.drawable.ColorDrawable).color)
    }

    @Test
    fun backShowsTheExitSheetAndYesCloses() {
        val home = home().get()
        // onBackPressed is called directly; the sheet is shown through the fragment manager, so
        // idle lets that finish before it is looked up by tag.
        home.onBackPressed()
        idle()
        // The cast fails the test if no sheet was shown under that tag.
        val sheet = home.supportFragmentManager.findFragmentByTag("ExitBottomSheet") as ExitBottomSheet
        assertTrue(sheet.dialog!!.isShowing)
        assertFalse(home.isFinishing)
        sheet.requireView().findViewById<View>(R.id.exitYes).performClick()
        idle()
        assertTrue(home.isFinishing)
    }

    @Test
    fun deepLinkFromTheLauncherOpensItsScreen() {
        // The splash is targeted explicitly with a VIEW intent whose scheme and host the launcher
        // would send.
        val launch = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("InstaSave://HISTORY")).setClass(app, SplashActivity::class.java)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val toHome = started(splash)!!
        assertEquals(HomeActivity::class.java.name, toHome.component!!.className)
        // Home receives the splash's outgoing intent unchanged, so the link must be carried
        // through the splash for home to start HistoryActivity.
        val home = home(toHome).get()
        assertEquals(HistoryActivity::class.java.name, started(home)!!.component!!.className)
    }

    @Test
    fun pushAndOpenExtrasPickTheTab() {
        // a push (NotificationService's extras) naming a tab
        val push = Intent(app, HomeActivity::class.java).putExtra("which", "D").putExtra("link", "InstaSave://DOWNLOAD")
        val home = home(push).get()
        // Gives posted work 200 ms before the chosen page is read.
        idle(200)
        // Page 3 holds the downloads tab, matching the bottom-bar item checked next.
        assertEquals(3, home.binding.viewPager.currentItem)
        assertEquals(R.id.navDownloads, home.binding.cbnvHome.selectedItemId)
        // OPEN=STORY (sent by the story screens' restart) starts on the story saver
        val story = home(Intent(app, HomeActivity::class.java).putExtra("OPEN", "STORY")).get()
        // Page 1 holds the story saver.
        assertEquals(1, story.binding.viewPager.currentItem)
        assertEquals(R.id.navStorySaver, story.binding.cbnvHome.selectedItemId)
    }

    @Test
    fun termsOfUseDialogShowsUntilAccepted() {
        // Cleared so home opens the terms dialog; setUp sets it to true again for the next test.
        prefs.saveBoolean("touAccepted", false)
        val home = home().get()
        // ShadowDialog records shown dialogs; the cast fails if home's latest dialog is not an
        // AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The dialog's view tree is searched for the WebView that holds the terms page.
        val webView = findWebView(dialog.window!!.decorView)!!
        assertEquals("file:///android_asset/user_consent.html", shadowOf(webView).lastLoadedUrl)
        // The positive button accepts: the pref becomes true, the dialog closes and home stays
        // open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(prefs.getBoolean("touAccepted", false))
        assertFalse(dialog.isShowing)
        assertFalse(home.isFinishing)
        // accepted once: the next start shows no dialog
        ShadowDialog.reset()
        home()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun termsOfUseExitClosesTheAppWithoutAccepting() {
        prefs.saveBoolean("touAccepted", false)
        val home = home().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val webView = findWebView(dialog.window!!.decorView)!!
        // the WebView has shown the consent page
        shadowOf(webView).webViewClient.onPageFinished(webView, "file:///android_asset/user_consent.html")
        // The neutral button exits: home finishes and the pref stays false.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        assertTrue(home.isFinishing)
        assertFalse(prefs.getBoolean("touAccepted", false))
    }

    /**
     * Depth-first search that returns the first WebView in the tree, or null if there is none.
     */
    private fun findWebView(view: View): WebView? {
        if (view is WebView) return view
        // Children are visited in index order, and the search returns as soon as one subtree
        // yields a match.
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findWebView(view.getChildAt(i))?.let { return it }
        return null
    }
}
