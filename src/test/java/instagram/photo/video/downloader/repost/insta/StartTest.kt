/*
 * Starts whatever activity the manifest's launch intent names and checks only the next activity it
 * starts. The language pref is set beforehand to choose the route, and extras added to the launch
 * intent mimic a link shared from another app.
 */
package instagram.photo.video.downloader.repost.insta

import android.app.Activity
import android.content.Intent
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J1: the launcher the manifest names routes a first run to the language screen, later runs home. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * [extra] edits the launch intent before the launcher starts. The result is the intent the
     * launcher started, and a launcher that starts nothing makes the test fail.
     */
    private fun launch(extra: Intent.() -> Unit = {}): Intent {
        val app = RuntimeEnvironment.getApplication()
        // apply(extra) changes the action, type and extras but leaves the component, so the same
        // launcher class is built.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extra)
        val launcher = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(launcher, intent).setup().get()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun firstRunAsksForTheLanguage() {
        // the pref singleton outlives a test in Robolectric's sandbox: a first run has no language chosen
        SharedPrefUtil.getInstance().saveBoolean("LANGUAGE_DEVICE_SELECTED", false)
        // With no language chosen, the launcher is expected to open the language screen.
        val next = launch()
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        // The language screen is told that this is the first run.
        assertTrue(next.getBooleanExtra("firstTime", false))
    }

    @Test
    fun laterRunGoesHomeWithTheSharedLink() {
        SharedPrefUtil.getInstance().saveBoolean("LANGUAGE_DEVICE_SELECTED", true)
        // Set along with the language flag, so the route is expected to go straight home.
        SharedPrefUtil.getInstance().saveBoolean("STORAGE_PERM_GRANTED", true)
        val next = launch {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, "https://www.instagram.com/p/CSmPrImg0/")
        }
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // The shared text comes out as home's POST_URL extra.
        assertEquals("https://www.instagram.com/p/CSmPrImg0/", next.getStringExtra("POST_URL"))
    }
}
