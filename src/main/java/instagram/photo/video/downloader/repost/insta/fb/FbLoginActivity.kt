/*
 * Hosts a web view where the user signs in to the mobile Facebook site, and turns the resulting
 * session into a stored account. onCreate wires the back and reload buttons, then setupWebView
 * sets a Chrome-like user agent and limits navigation to permitted hosts. It also routes page
 * events to this activity's Listener methods and loads the start page only after all cookies are
 * removed. Each finished page makes onPageFinished read the page's fb_dtsg input through
 * JavaScript. When the xs and c_user cookies are both present, it saves the session to shared
 * preferences and the accounts table, logs one analytics event and hands off through
 * proceedNormally.
 */
package instagram.photo.video.downloader.repost.insta.fb

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

import com.clevertap.android.sdk.CleverTapAPI

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.accounts.AccountsUtils
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.model.Account
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.utils.CustomWebView
import instagram.photo.video.downloader.repost.insta.utils.MyAdvancedWebView
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

import java.util.concurrent.atomic.AtomicBoolean

class FbLoginActivity : AppCompatActivity(), MyAdvancedWebView.Listener {

    lateinit var activity: Activity
    lateinit var post: Post
    lateinit var sharedPrefUtil: SharedPrefUtil
    lateinit var postsDb: PostsDb
    lateinit var cleverTapAPI: CleverTapAPI
    val TAG = "FbLoginActivity"
    /**
     * Start page, loaded by setupWebView once the cookies are cleared.
     */
    var url = "https://m.facebook.com/"
    /**
     * Revision strings spliced into the user agent built in setupWebView.
     */
    val WEBKIT_REVISION = "537.36"
    val CHROME_REVISION = "80.0.3987.163"
    var jsV = ""
    var isLoginOnly = true
    val isLoginComplete = AtomicBoolean(false)
    var profileUpdate: HashMap<String, Any>? = null
    var urlFinished = ""
    var filesToDownload = 0
    /**
     * Guards sendLoginAnalyticsEvent, so the login event is logged at most once per activity
     * instance even if several pages finish logged in.
     */
    private val sendLoginEvent = AtomicBoolean(false)


    /**
     * Downloads started from the login page are ignored.
     */
    override fun onDownloadRequested(
        url: String?,
        suggestedFilename: String?,
        mimeType: String?,
        contentLength: Long,
        contentDisposition: String?,
        userAgent: String?
    ) = Unit

    override fun onPageStarted(url: String?, favicon: Bitmap?) {

    }

    /**
     * Reached through the WebViewClient set in setupWebView on every finished page, so it can run
     * several times during one login.
     */
    override fun onPageFinished(url: String?) {
        Log.d(TAG, url.toString())
        // With no cookies for this URL there is nothing to check, so the page is skipped before
        // any JavaScript runs.
        val sessionCookie = CookieManager.getInstance().getCookie(url) ?: return

        // evaluateJavascript passes the result as JSON text, so a page without the fb_dtsg input
        // yields the string null, which the callback checks for.
        this.findViewById<CustomWebView>(R.id.webView).evaluateJavascript("(function() { return document.querySelector('input[name=fb_dtsg]')?.value; })();",
            { value ->
                Log.d(TAG, "fb_dtsg received: " + (value != "null"))
                if (value == "null") {
                    return@evaluateJavascript
                }
                // A JSON string arrives quoted; for example "abc" with its quotes becomes abc once
                // they are stripped.
                val fb_dtsg = value.replace("\"", "")
                // This is saved on any page that has the input, logged in or not, so a later page
                // overwrites it.
                sharedPrefUtil.saveString(
                    "FB_DTSG",
                    fb_dtsg
                )

                // Both session cookies are only present after a successful login
                if (sessionCookie.contains("xs=") && sessionCookie.contains("c_user=")) {
                    Log.d(TAG, "onPageFinished:LOGGED IN -> $url")
                    sharedPrefUtil.saveBoolean("LOGGED_IN_FACEBOOK", true)
                    sharedPrefUtil.saveString(
                        "COOKIES_FACEBOOK",
                        sessionCookie
                    )
                    sharedPrefUtil.saveInt("CURRENT_UID", -1)
                    sharedPrefUtil.saveInt("CURRENT_ACCOUNT", 1)
                    sharedPrefUtil.saveBoolean("SAVEDSTORIES_FB", true)

                    var uid = ""

                    // The cookie header is a semicolon-separated list; for xs=1; c_user=42 the
                    // second item, " c_user=42", splits on c_user= to give uid 42.
                    for (cookie in sessionCookie.split(';')) {
                        if (cookie.contains("c_user", true)) {
                            uid = cookie.split("c_user=")[1]
                            sharedPrefUtil.saveString("USER_ID_FB", uid)
                            break
                        }
                    }
                    // Both handle and id_fb hold the numeric user id taken from c_user, and type
                    // is set to 1.
                    val account =
                        Account()
                    account.following = true
                    account.cookie = sessionCookie
                    account.handle = uid
                    account.type = 1
                    account.fb_dtsg = fb_dtsg
                    account.id_fb = uid
                    val postsDb = PostsDb.getInstance()
                    postsDb!!.accountsDao().insert(account)
                    sendLoginAnalyticsEvent(uid)

                    Log.d(TAG, "Proceeding, fbLogin")
                    // The view is destroyed before proceedNormally, so it must not be used after
                    // this point.
                    this.findViewById<CustomWebView>(R.id.webView).destroy()
                    proceedNormally()
                } else {
                    Log.e(TAG, "onPageFinished:LOGGED OUT")
                }
            })


        Log.d(TAG, "cookies in onPageFinished: [redacted]");

    }

    /**
     * Builds the device part of the user agent. A model already prefixed by its manufacturer is
     * used alone: manufacturer acme with model acme X1 gives Acme X1, and model X1 gives Acme X1.
     */
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Uppercases the first letter at the start and after any whitespace, and keeps every other
     * character. For example, acme x1 becomes Acme X1, and 1abc becomes 1Abc, since a digit does
     * not use up the capitalization.
     */
    private fun capitalize(s: String): String {
        if (TextUtils.isEmpty(s)) {
            return s
        }
        val arr = s.toCharArray()
        var capitalizeNext = true
        val phrase = java.lang.StringBuilder()
        for (c in arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase.append(c)
        }
        return phrase.toString()
    }

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {

    }

    override fun onExternalPageRequest(url: String?) = Unit
    override fun onLoadResource(view: WebView?, url: String?) = Unit

    /**
     * sharedPrefUtil and postsDb are set before setupWebView starts loading, because the page
     * callbacks use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_insta_login)
        activity = this
        sharedPrefUtil = SharedPrefUtil.getInstance()!!
        postsDb = PostsDb.getInstance()!!
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<View>(R.id.ivWebViewReload).setOnClickListener { findViewById<CustomWebView>(R.id.webView).reload() }
        setupWebView()
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Presents the view as mobile Chrome built from the Android release, the getDeviceName
        // result and the fixed WebKit and Chrome revisions.
        findViewById<CustomWebView>(R.id.webView).settings.userAgentString =
            "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + getDeviceName() + ") AppleWebKit/" + WEBKIT_REVISION + " (KHTML, like Gecko) Chrome/" + CHROME_REVISION + " Mobile Safari/" + WEBKIT_REVISION

        // Resets the permitted list to the two hosts that isPermittedUrl is checked against below.
        findViewById<CustomWebView>(R.id.webView).clearPermittedHostnames()
        findViewById<CustomWebView>(R.id.webView).addPermittedHostname("instagram.com")
        findViewById<CustomWebView>(R.id.webView).addPermittedHostname("facebook.com")
        // The page events reach this activity's Listener methods, where the login is saved.
        findViewById<CustomWebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) =
                this@FbLoginActivity.onPageStarted(url, favicon)

            override fun onPageFinished(view: WebView?, url: String?) =
                this@FbLoginActivity.onPageFinished(url)

            // Returning true stops the load, so only URLs the CustomWebView accepts are navigated
            // to; the rest are dropped without any message.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
                !(view as CustomWebView).isPermittedUrl(request.url.toString())
        }
        findViewById<CustomWebView>(R.id.webView).requestFocus(View.FOCUS_DOWN)
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // JavaScript must be enabled for the fb_dtsg lookup in onPageFinished to run.
        findViewById<CustomWebView>(R.id.webView).settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            displayZoomControls = false
            builtInZoomControls = true
            setAppCachePath(activity.cacheDir.absolutePath)
            setAppCacheEnabled(true)
            loadWithOverviewMode = true
            domStorageEnabled = true
            if (Build.VERSION.SDK_INT > 11) {
                displayZoomControls = false
            }
        }

        // Cookies, third-party ones included, must be accepted, or CookieManager would hold no xs
        // and c_user cookies for onPageFinished to find.
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(findViewById<CustomWebView>(R.id.webView), true)

        Log.d(TAG, "Removing cookies")
        // Load the login page only once the previous session is cleared
        cookieManager.removeAllCookies { findViewById<CustomWebView>(R.id.webView).loadUrl(url) }
    }

    /**
     * Hands control to AccountsUtils.restartActivity with the STORY tag once the account is
     * stored.
     */
    private fun proceedNormally() {
        AccountsUtils.restartActivity(this@FbLoginActivity, "STORY")
    }

    private fun sendLoginAnalyticsEvent(fbId: String) {
        // compareAndSet flips the flag only on the first call, so later logged-in pages do not log
        // FbLoggedIn again.
        if (sendLoginEvent.compareAndSet(false, true)) {
            AnalyticsProvider.logEvent(
                "FbLoggedIn",
                bundleOf("fbId" to fbId)
            )
        }
    }
}
