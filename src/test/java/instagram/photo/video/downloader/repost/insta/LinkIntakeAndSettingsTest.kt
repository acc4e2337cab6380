/*
 * Checks how post links reach the app and how the settings screen controls its services, driving
 * activities and services under Robolectric and reading results from shadows and from the posts
 * database. A shared link or clipboard text goes through home into a download whose saved row and
 * file are then looked up, while the clipboard listener is run directly and its notification's
 * content intent inspected. waitFor polls in real time, sleeping between looper idles, for results
 * that idling the main looper alone may not produce. The settings tests check that the sticky
 * notification service starts and stops, that its switch is briefly disabled, and that the folder
 * row opens a chooser.
 */
package instagram.photo.video.downloader.repost.insta

import android.Manifest
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.services.ClipboardListenerService
import instagram.photo.video.downloader.repost.insta.services.StickyNotificationService
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J6 link intake (shared link, clipboard, clipboard listener) and J7 settings (sticky notification, download folder). */
@RunWith(RobolectricTestRunner::class)
class LinkIntakeAndSettingsTest {
    private val prefs get() = SharedPrefUtil.getInstance()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Tests set the primary clip here the way a copy in another app would.
     */
    private val clipboard get() = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @Before
    fun setUp() {
        startManifestProviders()
        prefs.saveBoolean("LANGUAGE_DEVICE_SELECTED", true)
        prefs.saveBoolean("STORAGE_PERM_GRANTED", true)
        prefs.saveBoolean("touAccepted", true)
        // Both the pref and the runtime grant are set, so checks of either one see storage as
        // granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Polls what until it returns non-null, each round idling the main looper 50 ms and sleeping
     * 50 ms of real time so other threads can progress; after seconds of wall time (20 by default)
     * it throws AssertionError, otherwise it returns the first non-null value.
     */
    private fun <T> waitFor(seconds: Int = 20, what: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            idle(50)
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing after $seconds s")
    }

    /** Home as the launcher starts it on a later run (POST_URL empty). */
    private fun launchHome() = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("POST_URL", "")).setup()

    /**
     * Picks the row whose postUrl equals link from getLastPost; the result is null until that post
     * is saved, which is what waitFor expects.
     */
    private fun savedPost(link: String): Post? = PostsDb.getInstance()!!.postsDao().getLastPost().firstOrNull { it.postUrl == link }

    /**
     * The link field of the post download fragment inside the post saver page; requireView throws
     * if that view has not been created.
     */
    private fun postLinkField(home: HomeActivity) = home.postSaverFragment.postDownloadFragment.requireView().findViewById<EditText>(R.id.et_post_download_link)

    @Test
    fun linkSharedToTheAppIsDownloaded() {
        // A plain-text SEND intent aimed at the splash, as the system share sheet delivers it.
        val share = Intent(Intent.ACTION_SEND).setClass(app, SplashActivity::class.java)
            .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://www.instagram.com/p/CSmShImg0/")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, share).setup().get()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val post = waitFor { savedPost("https://www.instagram.com/p/CSmShImg0/") }
        assertEquals(0, home.binding.viewPager.currentItem)
        assertEquals("sampleshop", post.userName)
        // The first local path is joined to DOWNLOAD_PATH and the file must be non-empty, so the
        // media was written and not only the row.
        assertTrue(java.io.File(Constant.DOWNLOAD_PATH + post.localPaths[0]).length() > 0)
    }

    @Test
    fun instagramLinkOnTheClipboardIsDownloadedWhenHomeGetsFocus() {
        val controller = launchHome()
        val home = controller.get()
        // Moving to the tools tab first means the later return to page 0 shows that the clipboard
        // link switched tabs.
        home.findViewById<View>(R.id.navTools).performClick()
        idle()
        // copied in Instagram's share sheet: the profile-path form with a tracking query
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://www.instagram.com/sampleshop/reel/CSmShRel0/?igsh=a1b2"))
        // Gaining window focus is what makes home read the clipboard.
        controller.windowFocusChanged(true)
        // The saved URL drops the profile segment and the query, so the copied link is expected to
        // be normalised before saving.
        val post = waitFor { savedPost("https://www.instagram.com/reel/CSmShRel0/") }
        assertEquals(0, home.binding.viewPager.currentItem)
        assertEquals(R.id.navPostSaver, home.binding.cbnvHome.selectedItemId)
        assertEquals(4, post.postCategory)
    }

    @Test
    fun otherTextOnTheClipboardIsLeftAlone() {
        val controller = launchHome()
        val home = controller.get()
        home.findViewById<View>(R.id.navTools).performClick()
        idle()
        // A link with no post or reel path, which home must ignore.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://www.instagram.com/sampleshop/"))
        controller.windowFocusChanged(true)
        // After 500 ms home is still on page 2, the tools tab chosen above, and the link field is
        // empty, so nothing was taken.
        idle(500)
        assertEquals(2, home.binding.viewPager.currentItem)
        assertEquals("", postLinkField(home).text.toString())
    }

    @Test
    fun homeStartedWithNoExtrasStartsTheClipboardListener() {
        // No extras at all, unlike launchHome's empty POST_URL.
        Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup()
        // Each nextStartedService call pops one start, and generateSequence drains them all so the
        // listener is found whatever else home started.
        val starts = generateSequence { shadowOf(app).nextStartedService }.toList()
        assertTrue(starts.any { it.component!!.className == ClipboardListenerService::class.java.name })
    }

    @Test
    fun linkCopiedInAnotherAppGivesANotificationThatOpensHomeWithIt() {
        launchHome()
        // home (with storage granted) starts the clipboard listener
        val starts = generateSequence { shadowOf(app).nextStartedService }.toList()
        assertTrue(starts.any { it.component!!.className == ClipboardListenerService::class.java.name })
        // Built and started by hand because Robolectric only records the start from home and does
        // not run the service.
        Robolectric.buildService(ClipboardListenerService::class.java).create().startCommand(0, 1)
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://www.instagram.com/p/CSmPrImg1/"))
        // Runs the clipboard change handling posted to the main looper.
        idle()
        // single fails unless exactly one notification opens HomeActivity; any other notification
        // is ignored by the filter.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single {
            shadowOf(it.contentIntent).savedIntent.component?.className == HomeActivity::class.java.name
        }
        assertEquals("https://www.instagram.com/p/CSmPrImg1/", shadowOf(notification.contentIntent).savedIntent.getStringExtra("POST_URL"))
    }

    @Test
    fun stickyNotificationSwitchStartsAndStopsTheService() {
        prefs.saveBoolean("is_sticky_service_on", false)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val switch = settings.findViewById<SwitchCompat>(R.id.stickySwitch)
        assertFalse(switch.isChecked)
        // The click writes the pref and starts the service at once.
        switch.performClick()
        assertTrue(prefs.getBoolean("is_sticky_service_on", false))
        assertEquals(StickyNotificationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // the service runs and shows its notification with the four tiles
        val service = Robolectric.buildService(StickyNotificationService::class.java).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        val am = app.getSystemService(ActivityManager::class.java)
        // The running-service list is set to name the sticky service, as the system would report
        // once it runs.
        shadowOf(am).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            this.service = ComponentName(app, StickyNotificationService::class.java)
        }))
        // the switch is locked for two seconds against rapid toggling
        assertFalse(switch.isEnabled)
        // Runs the delayed re-enable of the switch.
        idle(2000)
        assertTrue(switch.isEnabled)
        switch.performClick()
        assertFalse(prefs.getBoolean("is_sticky_service_on", true))
        // The second click is expected to stop the service, which Robolectric records as a stopped
        // service.
        assertEquals(StickyNotificationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun stickyNotificationDismissTurnsTheSettingOff() {
        prefs.saveBoolean("is_sticky_service_on", true)
        // Start id 1 starts the service normally, and the same controller then delivers the
        // dismiss action with start id 2.
        val controller = Robolectric.buildService(StickyNotificationService::class.java).create().startCommand(0, 1)
        controller.withIntent(Intent("sticky_notification_dismiss")).startCommand(0, 2)
        assertFalse(prefs.getBoolean("is_sticky_service_on", true))
        // isStoppedBySelf means the service called stopSelf itself after the dismiss.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        // the setting screen shows it off
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertFalse(settings.findViewById<SwitchCompat>(R.id.stickySwitch).isChecked)
    }

    @Test
    fun downloadFolderOpensInAFilesApp() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.location_layout).performClick()
        // A chooser wraps the real open intent, which is unwrapped next.
        val chooser = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val open = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_GET_CONTENT, open.action)
        // The data is DOWNLOAD_PATH itself, the folder the shared-link test finds its file under.
        assertEquals(Constant.DOWNLOAD_PATH, open.dataString)
    }
}
