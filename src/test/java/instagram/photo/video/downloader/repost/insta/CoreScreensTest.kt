/*
 * Robolectric tests that build each screen from an intent, drive it through clicks and check what
 * it started, toasted, loaded or laid out. `setUp` stores the same preference flags before every
 * test, so each screen starts from known values. `start` builds and fully sets up an activity of
 * the reified type. `waitFor` pumps the main looper while background work, such as the animation
 * load or the article fetch, finishes and posts its results. Screens that load nothing in the
 * background are checked right after `start` returns.
 */
package instagram.photo.video.downloader.repost.insta

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import im.delight.android.webview.AdvancedWebView
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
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
import org.robolectric.shadows.ShadowToast

/** J8 how-to guide, J9 feedback e-mail, J10 web page viewer, J11 push article page. */
@RunWith(RobolectricTestRunner::class)
class CoreScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startManifestProviders()
        // Written before any screen is built, because `start` runs only in the test body, after
        // this method.
        SharedPrefUtil.getInstance().saveBoolean("LANGUAGE_DEVICE_SELECTED", true)
        SharedPrefUtil.getInstance().saveBoolean("STORAGE_PERM_GRANTED", true)
        SharedPrefUtil.getInstance().saveBoolean("IS_NIGHT_MODE", false)
    }

    /** Idles the main looper until [done] holds, for up to 20 s of background work. */
    private fun waitFor(done: () -> Boolean) {
        // The deadline is wall-clock time, because the background threads run in real time and
        // only the main looper is under the test's control.
        val end = System.currentTimeMillis() + 20_000
        // `done` is checked before the first idle, so a condition that already holds costs
        // nothing. On timeout the loop just ends, and the caller's assertions then fail.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep lets background threads make progress between idles, since idling alone
            // runs only the main looper's queued tasks.
            Thread.sleep(50)
        }
        // One more idle runs whatever was posted in the same pass that made `done` true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * `setClass` replaces any component, so callers can pass a bare `Intent` holding only extras
     * and it still opens `T`. `setup()` drives the activity through create, start and resume
     * before returning it.
     */
    private inline fun <reified T : Activity> start(intent: Intent = Intent(app, T::class.java)): T =
        Robolectric.buildActivity(T::class.java, intent.setClass(app, T::class.java)).setup().get()

    @Test
    fun howToGuidePlaysItsAnimationAndCloses() {
        // home's drawer: startActivity(Intent(this, HowToDownloadActivity::class.java))
        val activity = start<HowToDownloadActivity>()
        val animation = activity.findViewById<LottieAnimationView>(R.id.how_to_download1)
        // The safe cast allows for a drawable that is not yet a `LottieDrawable`. The composition
        // appears only after the asynchronous animation load finishes.
        waitFor { (animation.drawable as? LottieDrawable)?.composition != null }
        val drawable = animation.drawable as LottieDrawable
        assertNotNull(drawable.composition)
        assertEquals(4f, drawable.scale)
        activity.findViewById<View>(R.id.close).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun feedbackOpensAnEmailToTheDevelopers() {
        val activity = start<FeedBackActivity>()
        activity.findViewById<EditText>(R.id.feedback_text).setText("The story saver is great")
        activity.findViewById<View>(R.id.subit_button).performClick()
        // `nextStartedActivity` pops the oldest unconsumed start, which here is the chooser that
        // the submit click opened.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals(activity.getString(R.string.feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("The story saver is great", mail.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun emptyFeedbackSendsNothing() {
        val activity = start<FeedBackActivity>()
        activity.findViewById<View>(R.id.subit_button).performClick()
        // Null means the click started nothing at all, not even a chooser.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(R.string.feedback_empty_warning_2), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun webViewerShowsThePrivacyPageAndLeavesWithoutAnAd() {
        // home's drawer "privacy policy": WebViewActivity with "url" and "title"
        val title = app.getString(R.string.privacy_policy_title)
        val activity = start<WebViewActivity>(Intent()
            .putExtra("url", "https://privacy.example/privacy-policy/")
            .putExtra("title", title))
        assertEquals(title, activity.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        val web = activity.findViewById<AdvancedWebView>(R.id.advWebView)
        // `shadowOf` on the web view gives Robolectric's web view shadow, which records the URL of
        // the last `loadUrl`.
        assertEquals("https://privacy.example/privacy-policy/", shadowOf(web).lastLoadedUrl)
        // Runs the tasks the screen posted during start-up before the back press, so that press is
        // judged with those tasks already done.
        shadowOf(Looper.getMainLooper()).idle()
        // ads are on (unpaid) but report no fill: back with no page history finishes at once
        activity.findViewById<View>(R.id.backArrow).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pushArticleIsShownAsNativeBlocks() {
        // a push with which = "N": MyFirebaseMessagingService starts the native screen with the "link" extra
        val activity = start<NativeNotificationActivity>(Intent()
            .putExtra("link", "https://newsfeed.example/articles/city-marathon"))
        val blocks = activity.findViewById<LinearLayout>(R.id.nativeLinearLayout)
        waitFor { blocks.childCount > 0 }
        // Keeps only the `TextView` children, in layout order, so the first text is the first
        // block the screen added.
        val texts = (0 until blocks.childCount).map { blocks.getChildAt(it) }.filterIsInstance<TextView>().map { it.text.toString() }
        assertEquals("City marathon draws record crowd", texts.first())
        assertTrue(texts.contains("The route passed the old harbour and the new riverside park."))
    }

    @Test
    fun webPushPageLoadsTheLinkUnderItsTitle() {
        // a push with which = "L": the web view screen with "link" and "title"
        val activity = start<NativeNotificationWebViewActivity>(Intent()
            .putExtra("link", "https://newsfeed.example/articles/monsoon-travel")
            .putExtra("title", "Travelling in the monsoon"))
        // Read through the activity's binding, because the toolbar and web view are checked
        // directly, without an id lookup.
        assertEquals("Travelling in the monsoon", activity.binding.nativeWebViewToolbar.title)
        assertEquals("https://newsfeed.example/articles/monsoon-travel", shadowOf(activity.binding.nativeWebView).lastLoadedUrl)
    }
}
