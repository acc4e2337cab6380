/*
 * Robolectric tests that drive the subscription screen and billing callback, push-message
 * notifications and their routing, Instagram and Facebook logins, the accounts sheet's switching,
 * adding and removing, and the collage home's browser tab. Every test reads and writes the
 * SharedPrefUtil and PostsDb singletons, which outlive a single test, so setUp resets both before
 * each one. Background work runs on real threads, so tests poll with waitFor, which pumps the
 * paused main looper until a condition holds. restartedHome advances the clock past the delayed
 * home restart and checks the intent it queued.
 */
package instagram.photo.video.downloader.repost.insta

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.calvetec.pushNotifications.MyFirebaseMessagingService
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.pushnotification.PushConstants
import com.google.firebase.messaging.RemoteMessage
import instagram.photo.video.downloader.repost.insta.collageHome.CollageHomeActivity
import instagram.photo.video.downloader.repost.insta.fb.FbLoginActivity
import instagram.photo.video.downloader.repost.insta.fragments.BottomAccountFragment
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.home.fragments.InstagramFragment
import instagram.photo.video.downloader.repost.insta.iap.Billing
import instagram.photo.video.downloader.repost.insta.iap.IapActivity
import instagram.photo.video.downloader.repost.insta.model.Account
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.notifications.NotificationService
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.utils.CustomWebView
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** J12 subscriptions, J13 push message, J14 accounts. */
@RunWith(RobolectricTestRunner::class)
class AccountsAndPushTest {
    /**
     * Getters rather than stored values, so each access fetches the current Application and
     * singletons instead of keeping instances from when the test object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = SharedPrefUtil.getInstance()
    private val accounts get() = PostsDb.getInstance().accountsDao()

    @Before
    fun setUp() {
        // Runs ahead of any prefs or database access below.
        startManifestProviders()
        // Preset flags that screens read when they start, so each test starts from the same
        // values.
        prefs.saveBoolean("LANGUAGE_DEVICE_SELECTED", true)
        prefs.saveBoolean("STORAGE_PERM_GRANTED", true)
        prefs.saveBoolean("IS_NIGHT_MODE", false)
        prefs.saveBoolean("CredentialsPopupShown", true)
        // Cookies and login flags are cleared so every test starts logged out; tests that need a
        // login or an account set it up themselves.
        prefs.saveString("COOKIES", "")
        prefs.saveString("COOKIES_FACEBOOK", "")
        prefs.saveBoolean("LOGGED_IN", false)
        // the database singleton outlives a test too
        accounts.getAll().forEach { accounts.delete(it) }
    }

    /**
     * Runs only the main-looper tasks due at the current Robolectric time; tasks posted with a
     * delay stay queued until the clock advances.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds, for up to 20 s of background work. */
    private fun waitFor(done: () -> Boolean) {
        // A wall-clock deadline, since the awaited work runs on real background threads, not on
        // the paused looper.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            // Gives background threads real time to finish; idling alone would not advance them.
            Thread.sleep(50)
        }
        // One last pass runs main-thread posts queued just as the condition turned true. A timeout
        // does not fail here: the caller's next assertion reports it.
        idle()
    }

    /** AccountsUtils.restartActivity starts home 200 ms after the tap. */
    private fun restartedHome(from: Activity): Intent {
        // Advances the paused clock 250 ms, past the 200 ms delay, so the postponed start actually
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        // nextStartedActivity removes the intent from the shadow's queue, so a second call sees
        // only later starts.
        val next = shadowOf(from).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertEquals("STORY", next.getStringExtra("OPEN"))
        return next
    }

    // ---- J12 subscriptions ----------------------------------------------------------------------

    @Test
    fun subscriptionsScreenOffersPlansWhileTheStoreAnswersUnpaid() {
        // Starting false lets the wait below notice when the purchase check writes true.
        prefs.saveBoolean("SHOW_ADS", false)
        // home's deep link InstaSave://IAP: startActivity(Intent(this, IapActivity::class.java))
        val activity = Robolectric.buildActivity(IapActivity::class.java, Intent(app, IapActivity::class.java)).setup().get()
        // The store's purchase query answers asynchronously, so the test waits for SHOW_ADS to
        // flip.
        waitFor { prefs.getBoolean("SHOW_ADS", false) }
        // the foreground purchase check finds no subscription: ads are on
        assertTrue(prefs.getBoolean("SHOW_ADS", false))
        // Choosing a plan marks its card activated and clears the other card.
        activity.findViewById<View>(R.id.middleCard).performClick()
        assertTrue(activity.findViewById<View>(R.id.middleCard).isActivated)
        assertFalse(activity.findViewById<View>(R.id.topCard).isActivated)
        // no prices from the store: buying does nothing
        assertEquals(". . .", activity.findViewById<TextView>(R.id.perMonthMid).text.toString())
        activity.findViewById<View>(R.id.purchaseButton).performClick()
        // Null means the purchase tap queued no activity start.
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.findViewById<View>(R.id.billingContactUs).performClick()
        // The purchase tap queued nothing, so the next started activity is the one from the
        // contact tap.
        assertEquals(FeedBackActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun onlyABoughtSubscriptionTurnsAdsOff() {
        // Starting true makes a switch to false visible.
        prefs.saveBoolean("SHOW_ADS", true)
        // A plain AppCompatActivity is enough to host Billing for a direct callback test.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val billing = Billing(activity)
        // The response code is OK for both calls, so only the purchase state decides the outcome.
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // Builds a Purchase from raw JSON; each state gets its own purchase token, so the two
        // purchases differ.
        fun purchase(state: Int) = Purchase(
            """{"orderId":"GPA.1","packageName":"story.reels.downloader.video","productId":"monthly_subscription",""" +
                    """"purchaseTime":1,"purchaseState":$state,"purchaseToken":"token$state","acknowledged":true}""", "sig")
        // a pending payment (state 4) keeps the ads
        billing.onPurchasesUpdated(ok, mutableListOf(purchase(4)))
        assertTrue(prefs.getBoolean("SHOW_ADS", false))
        // purchaseState 0 counts as bought, so SHOW_ADS goes false.
        billing.onPurchasesUpdated(ok, mutableListOf(purchase(0)))
        assertFalse(prefs.getBoolean("SHOW_ADS", true))
        billing.end()
    }

    // ---- J13 push message -----------------------------------------------------------------------

    @Test
    fun pushMessageShowsANotificationThatOpensHomeAndThenTheArticle() {
        // Kept in a variable so the routed intent can be checked to carry the same link.
        val link = "https://newsfeed.example/articles/city-marathon"
        // setupService creates the service and runs its onCreate before messages arrive.
        val service = Robolectric.setupService(NotificationService::class.java)
        // Sends a data-only message; "which" set to "N" picks the native article route further on.
        fun push(title: String, link: String) = service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(
            "which" to "N", "link" to link, "title" to title, "message" to "A record crowd ran today",
            "subtext" to "News", "image" to "https://newsfeed.example/images/city-marathon.jpg")).build())
        push("City marathon", link)
        // The shadow NotificationManager records every posted notification for inspection.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java))
        // single() fails unless exactly one notification was posted.
        val notification = shown.allNotifications.single()
        assertEquals("City marathon", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("A record crowd ran today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The shadow PendingIntent exposes the intent it wraps, which is what a tap would launch.
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, open.component!!.className)
        // The tap opens home in a new task with earlier activities cleared.
        assertTrue(open.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // home hands the push's extras to the messaging service's routing: "N" opens the native article page
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        MyFirebaseMessagingService().checkForNotifications(home, open,
            NativeNotificationWebViewActivity::class.java, NativeNotificationActivity::class.java, "")
        val next = shadowOf(home).nextStartedActivity
        // "N" routes to NativeNotificationActivity rather than the web view activity.
        assertEquals(NativeNotificationActivity::class.java.name, next.component!!.className)
        assertEquals(link, next.getStringExtra("link"))
        // after a second push, each notification still opens its own push
        push("Monsoon travel", "https://newsfeed.example/articles/monsoon-travel")
        // PendingIntents that compare equal share their extras, so each notification keeps its own
        // title only if every push gets a distinct PendingIntent.
        for (each in shown.allNotifications)
            assertEquals(each.extras.getCharSequence(Notification.EXTRA_TITLE).toString(), shadowOf(each.contentIntent).savedIntent.getStringExtra("title"))
    }

    @Test
    fun webPushOpensThePageWithItsTitle() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // "L" routes to the web view activity, which receives both link and title.
        val push = Intent().putExtra("which", "L").putExtra("link", "https://newsfeed.example/articles/monsoon-travel")
            .putExtra("title", "Monsoon")
        MyFirebaseMessagingService().checkForNotifications(home, push,
            NativeNotificationWebViewActivity::class.java, NativeNotificationActivity::class.java, "")
        val next = shadowOf(home).nextStartedActivity
        // The web view class is the first of the two classes passed in.
        assertEquals(NativeNotificationWebViewActivity::class.java.name, next.component!!.className)
        assertEquals("https://newsfeed.example/articles/monsoon-travel", next.getStringExtra("link"))
        assertEquals("Monsoon", next.getStringExtra("title"))
    }

    @Test
    fun aNewPushTokenGoesToCleverTap() {
        // A fresh service instance, created and run through onCreate.
        val service = Robolectric.setupService(NotificationService::class.java)
        // FirebaseMessaging hands a new registration token to the service as this intent
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1006"))
        // The !! fails the test at once if CleverTap has no default instance in this environment.
        val cleverTap = CleverTapAPI.getDefaultInstance(app)!!
        // The token reaches CleverTap asynchronously, so the test polls until it appears.
        waitFor { cleverTap.getDevicePushToken(PushConstants.PushType.FCM) == "fcm-token-1006" }
        assertEquals("fcm-token-1006", cleverTap.getDevicePushToken(PushConstants.PushType.FCM))
    }

    // ---- J14 accounts ---------------------------------------------------------------------------

    /** A fresh Instagram login on the login page, up to the saved account row. */
    private fun logInToInstagram(): InstaLoginActivity {
        // AccountsUtils.openInstaLogin: the login page with isLoginOnly
        val activity = Robolectric.buildActivity(InstaLoginActivity::class.java,
            Intent(app, InstaLoginActivity::class.java).putExtra("isLoginOnly", true)).setup().get()
        // Runs the queued page load so the web view has a loaded URL to check.
        idle()
        val web = activity.binding.webView
        // With isLoginOnly the page opens directly on Instagram's login form.
        assertEquals("https://www.instagram.com/accounts/login/", shadowOf(web).lastLoadedUrl)
        // the page's part: Instagram sets the session cookies and moves on to the feed
        CookieManager.getInstance().setCookie("https://www.instagram.com/", "sessionid=1006%3Aabc")
        CookieManager.getInstance().setCookie("https://www.instagram.com/", "ds_user_id=1006")
        // Finishing on the site root, not the login URL, is what the app takes as a completed
        // login.
        shadowOf(web).webViewClient.onPageFinished(web, "https://www.instagram.com/")
        assertTrue(prefs.getBoolean("LOGGED_IN", false))
        assertTrue(prefs.getString("COOKIES", "")!!.contains("sessionid=1006%3Aabc"))
        // USER_ID comes from the ds_user_id cookie: 1006 here.
        assertEquals("1006", prefs.getString("USER_ID", ""))
        // the user info from i.instagram.com gives the account row, handle and picture
        waitFor { accounts.getByType(0).isNotEmpty() }
        assertEquals("example.account", accounts.getByType(0).single().handle)
        assertEquals("example.account", prefs.getString("INSTA_HANDLE", ""))
        assertTrue(prefs.getString("USER_IMAGE", "")!!.startsWith("https://"))
        // Returned so callers can tap the login page's controls.
        return activity
    }

    @Test
    fun instagramLoginSavesTheSessionAndTheAccount() {
        val activity = logInToInstagram()
        // After login the page shows a link to continue into the app.
        assertEquals(View.VISIBLE, activity.binding.tvContinueUsingApp.visibility)
        activity.binding.tvContinueUsingApp.performClick()
        restartedHome(activity)
    }

    @Test
    fun loggingInAgainToTheSameAccountKeepsOneRowAndStaysLoggedIn() {
        logInToInstagram()
        // CURRENT_UID is written after the row is saved; waiting keeps the second login from
        // overlapping the first's background work.
        waitFor { prefs.getInt("CURRENT_UID", -1) != -1 }
        // the login page again (the accounts sheet's "add account"), signed in to the same account
        logInToInstagram()
        waitFor { prefs.getInt("CURRENT_UID", -1) != -1 }
        assertTrue(prefs.getBoolean("LOGGED_IN", false))
        // single() proves the second login added no row, and the current uid still points at that
        // one row.
        assertEquals(prefs.getInt("CURRENT_UID", -1), accounts.getByType(0).single().uid)
    }

    @Test
    fun backOnTheFacebookLoginClosesIt() {
        val activity = Robolectric.buildActivity(FbLoginActivity::class.java, Intent(app, FbLoginActivity::class.java)).setup().get()
        // The back arrow finishes the Facebook login page.
        activity.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun facebookLoginSavesTheSessionAndTheAccount() {
        val activity = Robolectric.buildActivity(FbLoginActivity::class.java, Intent(app, FbLoginActivity::class.java)).setup().get()
        idle()
        val web = activity.findViewById<CustomWebView>(R.id.webView)
        // The login page starts on the mobile Facebook root.
        assertEquals("https://m.facebook.com/", shadowOf(web).lastLoadedUrl)
        // Sets the session cookies; the page-finished callback then asks the page for its fb_dtsg
        // value.
        CookieManager.getInstance().setCookie("https://m.facebook.com/", "c_user=100044")
        CookieManager.getInstance().setCookie("https://m.facebook.com/", "xs=31%3Axyz")
        shadowOf(web).webViewClient.onPageFinished(web, "https://m.facebook.com/")
        // the page's script answers the fb_dtsg field of the logged-in page
        val page = (URL("https://m.facebook.com/").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Cookie", "c_user=100044; xs=31%3Axyz") }.inputStream.reader().readText()
        // Captures the value attribute of the hidden fb_dtsg input; the !! fails if the page has
        // no such field.
        val dtsg = Regex("name=\"fb_dtsg\" value=\"([^\"]+)\"").find(page)!!.groupValues[1]
        // evaluateJavascript hands back results JSON-encoded, so a string arrives wrapped in
        // quotes.
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"$dtsg\"")
        assertTrue(prefs.getBoolean("LOGGED_IN_FACEBOOK", false))
        assertEquals("100044", prefs.getString("USER_ID_FB", ""))
        assertEquals(dtsg, prefs.getString("FB_DTSG", ""))
        // Type 1 rows are Facebook accounts; id_fb holds the c_user value, 100044 here.
        val account = accounts.getByType(1).single()
        assertEquals("100044", account.id_fb)
        restartedHome(activity)
    }

    @Test
    fun theStoriesTrayUpdatesTheAccountAFreshLoginSaved() {
        // Cleared so the wait below notices when the tray's profile answer writes a user name.
        prefs.saveString("USER_NAME", "")
        logInToInstagram()
        // CURRENT_UID is the account's row id, as the accounts sheet and the stories tray read it
        waitFor { prefs.getInt("CURRENT_UID", -1) != -1 }
        // the Story Saver tab shows the Instagram stories tray: its profile answer updates the current account's row (no second row for the same handle)
        storySaverTab()
        waitFor { prefs.getString("USER_NAME", "") != "" }
        // The tray's answer updated the existing row, so there is still one type 0 row and it is
        // the current one.
        assertEquals(prefs.getInt("CURRENT_UID", -1), accounts.getByType(0).single().uid)
    }

    /** Home's Story Saver tab, tapped in the bottom bar. */
    private fun storySaverTab(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("POST_URL", "")).setup().get()
        // Tapping the bottom bar item switches home to the Story Saver tab.
        home.findViewById<View>(R.id.navStorySaver).performClick()
        return home
    }

    /** The accounts sheet as a user opens it: the accounts chip of the Story Saver tab's Instagram tray (shown once logged in). */
    private fun showSheet(): Pair<HomeActivity, BottomAccountFragment> {
        // The accounts chip appears only when LOGGED_IN_INSTA is true.
        prefs.saveBoolean("LOGGED_IN_INSTA", true)
        val home = storySaverTab()
        // The chip is inflated and shown only after the tray loads, so a missing view counts as
        // not shown.
        waitFor { home.findViewById<View>(R.id.img_ig_show_accounts)?.isShown == true }
        home.findViewById<View>(R.id.img_ig_show_accounts).performClick()
        idle()
        // The sheet is added under the tag "TAG"; the cast fails if something else holds it.
        return home to home.supportFragmentManager.findFragmentByTag("TAG") as BottomAccountFragment
    }

    private fun row(sheet: BottomAccountFragment, position: Int): View {
        // The sheet is not attached to a window here, so the list gets no layout pass and no rows
        // bound until it is measured and laid out by hand.
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.accountsRv)
        // Exactly 1080 wide and at most 1920 high, room enough for every row in these tests to be
        // bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // A position with no bound holder returns null, and the !! fails the test.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun switchingToAnotherInstagramAccountRestoresItsCookies() {
        val first = Account(cookie = "sessionid=1006%3Aaaa; ds_user_id=1006", handle = "example.account", type = 0)
        val second = Account(cookie = "sessionid=1001%3Abbb; ds_user_id=1001", handle = "second.account", type = 0)
        accounts.insert(first)
        accounts.insert(second)
        // COOKIES matching the first account's cookie makes it the active, ticked row.
        prefs.saveString("COOKIES", first.cookie)
        val (host, sheet) = showSheet()
        // rows: the two accounts (the active one ticked), then "add another Instagram account"
        assertEquals(3, sheet.requireView().findViewById<RecyclerView>(R.id.accountsRv).adapter!!.itemCount)
        assertEquals(View.VISIBLE, row(sheet, 0).findViewById<View>(R.id.removeAccountIv).visibility)
        // Without the done button, a row tap switches to that account.
        row(sheet, 1).performClick()
        idle()
        assertEquals(second.cookie, prefs.getString("COOKIES", ""))
        // Switching also writes the cookie into the web view's CookieManager for the Instagram
        // host.
        assertTrue(CookieManager.getInstance().getCookie("https://www.instagram.com/")!!.contains("sessionid=1001%3Abbb"))
        // CURRENT_UID becomes the chosen account's row id.
        assertEquals(accounts.getByType(0).first { it.handle == "second.account" }.uid, prefs.getInt("CURRENT_UID", 0))
        restartedHome(host)
    }

    @Test
    fun addAccountRowOpensTheInstagramLogin() {
        val only = Account(cookie = "sessionid=1006%3Aaaa; ds_user_id=1006", handle = "example.account", type = 0)
        accounts.insert(only)
        prefs.saveString("COOKIES", only.cookie)
        val (host, sheet) = showSheet()
        // rows: the account, then "add another Instagram account"
        row(sheet, 1).performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(InstaLoginActivity::class.java.name, next.component!!.className)
        // The login page opens in login-only mode, as for a fresh login.
        assertTrue(next.getBooleanExtra("isLoginOnly", false))
        idle()
        // The sheet is dismissed once the login page is started.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun removingTheLastAccountLogsOut() {
        val only = Account(cookie = "sessionid=1006%3Aaaa; ds_user_id=1006", handle = "example.account", type = 0)
        // the current account, as the login keeps it: the tray's profile answer updates its row
        prefs.saveInt("CURRENT_UID", accounts.insert(only).toInt())
        prefs.saveString("COOKIES", only.cookie)
        prefs.saveBoolean("LOGGED_IN", true)
        val (host, sheet) = showSheet()
        // Tapped first so that the row tap below asks to remove the account instead of switching
        // to it.
        sheet.requireView().findViewById<TextView>(R.id.doneButton).performClick()
        row(sheet, 0).performClick()
        // Removal asks for confirmation; the positive button confirms.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // With the last Instagram account removed, both login flags, the cookies and CURRENT_UID
        // (-1) are reset.
        assertTrue(accounts.getByType(0).isEmpty())
        assertFalse(prefs.getBoolean("LOGGED_IN", true))
        assertFalse(prefs.getBoolean("LOGGED_IN_INSTA", true))
        assertEquals("", prefs.getString("COOKIES", "x"))
        assertEquals(-1, prefs.getInt("CURRENT_UID", 0))
        restartedHome(host)
    }

    @Test
    fun removingAnAccountWhileBothKindsRemainRestartsHomeOnce() {
        val first = Account(cookie = "sessionid=1006%3Aaaa; ds_user_id=1006", handle = "example.account", type = 0)
        accounts.insert(first)
        accounts.insert(Account(cookie = "sessionid=1001%3Abbb; ds_user_id=1001", handle = "second.account", type = 0))
        // A Facebook row keeps one account of each kind after the removal below.
        accounts.insert(Account(cookie = "c_user=2001; xs=abc", handle = "fb.account", type = 1, id_fb = "2001"))
        prefs.saveString("COOKIES", first.cookie)
        val (host, sheet) = showSheet()
        sheet.requireView().findViewById<TextView>(R.id.doneButton).performClick()
        row(sheet, 0).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        restartedHome(host)
        // The 250 ms advance in restartedHome ran every due start, so a second queued intent would
        // mean home was started twice.
        assertNull("home is started once", shadowOf(host).nextStartedActivity)
    }

    // ---- the in-app browser tab (collage home's first page) -------------------------------------

    /** Collage home's Instagram tab and its web view. */
    private fun browserTab(): CustomWebView {
        val home = Robolectric.buildActivity(CollageHomeActivity::class.java, Intent(app, CollageHomeActivity::class.java)).setup().get()
        idle()
        // single() fails unless exactly one InstagramFragment is attached to collage home.
        val tab = home.supportFragmentManager.fragments.filterIsInstance<InstagramFragment>().single()
        return tab.requireView().findViewById(R.id.webView)
    }

    @Test
    fun searchingForTheInstagramHostInTheBrowserTabKeepsTheLogin() {
        // Sets up a logged-in current account, with its session cookie in the CookieManager.
        prefs.saveInt("CURRENT_UID", accounts.insert(Account(cookie = "sessionid=1006%3Aaaa; ds_user_id=1006", handle = "example.account", type = 0)).toInt())
        prefs.saveBoolean("LOGGED_IN_INSTA", true)
        CookieManager.getInstance().setCookie("https://www.instagram.com/", "sessionid=1006%3Aaaa")
        val web = browserTab()
        // the tab's home box: text that is no URL becomes a Google search
        val root = web.rootView
        // "instagram.com" has no scheme, so it is not taken as a URL.
        root.findViewById<EditText>(R.id.etBrowserHomeUrl).setText("instagram.com")
        root.findViewById<View>(R.id.ivBrowserHomeGo).performClick()
        assertEquals("https://www.google.com/search?q=instagram.com", shadowOf(web).lastLoadedUrl)
        // Finishing the search page must neither log out nor save another account.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        idle()
        assertTrue(prefs.getBoolean("LOGGED_IN_INSTA", false))
        // Still only the account inserted above.
        assertEquals(1, accounts.getByType(0).size)
    }

    @Test
    fun aPostSavedBeforeAsksAgainOnTheMainThread() {
        val link = "https://www.instagram.com/p/Cxyz123/"
        // A post saved before with this URL, so the bridge call finds it again.
        PostsDb.getInstance().postsDao().insert(Post(postUrl = link, userName = "example.account"))
        val web = browserTab()
        // The page-started callback gives the tab the post URL now on screen.
        shadowOf(web).webViewClient.onPageStarted(web, link, null)
        // The page's script reaches the tab through the JavaScript interface registered as
        // "Android".
        val bridge = shadowOf(web).getJavascriptInterface("Android") as InstagramFragment.WebAppInterface
        // the page's script calls the bridge on the web view's own thread
        val thread = HandlerThread("JavaBridge").apply { start() }
        var failure: Throwable? = null
        // An exception thrown on another thread would not fail the test, so it is kept and
        // rethrown below.
        Handler(thread.looper).post {
            try {
                bridge.postDetails("https://cdn.example/1.jpg", "https://cdn.example/1t.jpg", "1", "0", "example.account", link, "", "https://cdn.example/pp.jpg")
            } catch (e: Throwable) {
                failure = e
            }
        }
        // quitSafely lets the posted call finish before the looper stops; join waits for the
        // thread to end.
        thread.quitSafely()
        thread.join()
        // Rethrows on the test thread, so a failure inside the bridge fails this test.
        failure?.let { throw it }
        // Runs whatever the bridge posted to the main thread, such as showing the dialog.
        idle()
        // the "saved before" dialog: its window runs on the main thread, where the taps come
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's window is bound to the main looper, so it was created on the main thread.
        assertEquals(Looper.getMainLooper(), dialog.window!!.decorView.handler?.looper)
        // Tapping "no" closes the dialog.
        dialog.findViewById<View>(R.id.no).performClick()
        idle()
        assertFalse(dialog.isShowing)
    }
}
