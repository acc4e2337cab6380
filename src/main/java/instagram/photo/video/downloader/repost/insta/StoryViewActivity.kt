/*
 * Shows a profile page for one account whose name, id, picture and follow and privacy flags arrive
 * as intent extras, and lets the user open its stories, open its profile picture, or follow it.
 * onCreate reads the extras, applies night or day colours, starts ads when SHOW_ADS allows, and
 * calls getUser. getUser's JSON response fills the counts, name, bio and picture, then calls
 * requestStoriesData, which chooses the visible sections from isFollowing, isPrivate and the reel
 * count. A logged-in follow loads the profile in a MyAdvancedWebView built in code and runs a
 * script that clicks the follow button; onPageFinished and onPageError then update the button.
 * Without a login, the profile link opens in the Instagram app or in any app that can view it.
 */
package instagram.photo.video.downloader.repost.insta

import admost.sdk.AdMostInterstitial
import admost.sdk.AdMostView
import admost.sdk.AdMostViewBinder
import admost.sdk.listener.AdMostAdListener
import admost.sdk.listener.AdMostViewListener

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.ads.AdMostStatics
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.fragments.LoginFragment
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper
import instagram.photo.video.downloader.repost.insta.stories.model.userstories.Root
import instagram.photo.video.downloader.repost.insta.stories.services.StoriesService
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.MyAdvancedWebView
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale

import io.jsonwebtoken.lang.Strings

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback

class StoryViewActivity : AppCompatActivity(), MyAdvancedWebView.Listener,
    MyAdvancedWebView.ProgressUpdate {

    val TAG = "StoryViewActivity"

    /**
     * These fields are filled from the intent in onCreate. isFollowing and isPrivate are read with
     * !! in requestStoriesData and onPageFinished, so they must be set before those callbacks run.
     */
    var userName: String? = null
    var isFollowing: Boolean? = null
    var isPrivate: Boolean? = null
    var userRequest: Boolean? = null
    var uid: String? = null
    var userProfilePicUrl: String? = null

    lateinit var sharedPrefUtil: SharedPrefUtil

    /**
     * This tag is both passed to show() and checked with findFragmentByTag, so the login sheet is
     * not added twice.
     */
    val LOGIN_FRAGMENT_TAG = "LFStoryView"
    /**
     * A single LoginFragment is created with the activity. getUser's error path shows it and
     * onResume dismisses it.
     */
    var loginFragment = LoginFragment.newInstance()
    /**
     * The web view is created only by setUpWebView, which is why onDestroy and setUpWebView check
     * isInitialized before destroying it.
     */
    lateinit var webView: MyAdvancedWebView
    /**
     * This is non-null only between onAdLoaded and the ad being shown. A non-null value makes the
     * view-stories tap show the ad instead of opening stories directly.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * This is built once by getAdMostInterstitial and reused, with refreshAd requested on each
     * call.
     */
    var interstitialAdMost: AdMostInterstitial? = null
    /**
     * This holds the current native banner. getNativeBannerAdMost destroys it before building a
     * replacement.
     */
    var ad: AdMostView? = null

    override fun attachBaseContext(newBase: Context?) {
        // newBase!! throws if the platform passes null. Otherwise the locale-adjusted context
        // becomes the base for every resource lookup.
        super.attachBaseContext(updateBaseContextLocale(newBase!!))
    }

    override fun onResume() {
        super.onResume()
        // If the login sheet is still visible when the activity comes back to the foreground, it
        // is closed.
        if (loginFragment.isVisible)
            loginFragment.dismiss()
    }

    override fun onDestroy() {
        // The web view exists only after a logged-in follow attempt, so the check avoids touching
        // an uninitialised lateinit.
        if (::webView.isInitialized) webView.destroy()
        super.onDestroy()
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // On API levels from LOLLIPOP up to but not including O, this.resources is read and the
        // result discarded before the override is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.resources
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_story_view)
        val backArrow = findViewById<ImageView>(R.id.backArrow)
        backArrow.setOnClickListener {
            onBackPressed()
        }

        // The status row, user section and follow spinner start hidden. requestStoriesData later
        // decides which of them to show.
        findViewById<LinearLayout>(R.id.llSVStatus).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rlSVUser).visibility = View.GONE
        findViewById<ContentLoadingProgressBar>(R.id.progressBarSVFollow).hide()
        // This id comes from the R class of the story.reels.downloader.video package, not from
        // this package's R.
        val toolbarTitle: TextView = findViewById(story.reels.downloader.video.R.id.toolbarTitle)
        // The shared preferences must be available here, because the theme and ad checks below
        // read them immediately.
        sharedPrefUtil = SharedPrefUtil.getInstance()!!
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) switchToDarkMode() else switchToLightMode()
        // SHOW_ADS defaults to true. BuildConfig.USE_ADMOST then picks either the AdMost banner
        // and interstitial or the AdSdk ones. With ads off, the native ad area is hidden.
        if (sharedPrefUtil.getBoolean("SHOW_ADS", true)) {
            if (BuildConfig.USE_ADMOST) {
                // Passing 50 selects the small native layouts in getNativeBannerAdMost, which have
                // no main image.
                getNativeBannerAdMost(50)
                getAdMostInterstitial()
            } else {
                loadNativeBannerSmall()
                loadInterstitialAd()
            }
        } else {
            findViewById<FrameLayout>(R.id.nativeAdAreaSV).visibility = View.GONE
        }
        // user_name and pk go through !!, so a missing one throws inside this try. The exception
        // is logged, and any extras after it are left unread and keep their null defaults.
        try {
            userName = intent.getStringExtra("user_name")!!
            isFollowing = intent.getBooleanExtra("following", false)
            isPrivate = intent.getBooleanExtra("private", false)
            userRequest = intent.getBooleanExtra("request", false)
            uid = intent.getStringExtra("pk")!!
            userProfilePicUrl = intent.getStringExtra("pic")
        } catch (e:Exception){
            Log.e(TAG, "intent error", e)
        }

        toolbarTitle.text = userName
        // This spinner stays visible until requestStoriesData receives a parsable successful
        // response.
        findViewById<ContentLoadingProgressBar>(R.id.progressBarSV).show()
        getUser(userName!!)

        // An interstitial is shown only if one is ready. In that case viewStories runs later, from
        // the ad's dismiss or show-failure callback. Every other path opens stories at once. Each
        // tap also logs storySearchProfilePage with the action viewStory.
        findViewById<TextView>(R.id.txtSVViewStories).setOnClickListener {
            if (sharedPrefUtil.getBoolean("SHOW_ADS", true)) {
                if (BuildConfig.USE_ADMOST) {
                    if (interstitialAdMost != null) {
                        if (interstitialAdMost!!.isLoaded) {
                            interstitialAdMost!!.show()
                        } else {
                            viewStories()
                        }
                    } else {
                        viewStories()
                    }
                } else {
                    if (mInterstitialAd != null) {
                        mInterstitialAd!!.show(this)
                    } else {
                        viewStories()
                    }
                }
            } else {
                viewStories()
            }
            // AnalyticsManager is initialised again before every logEvent in these click handlers.
            AnalyticsManager.initialize(this)
            val bundle = Bundle()
            bundle.putString("action", "viewStory")
            bundle.putString("userName", userName)
            AnalyticsManager.logEvent("storySearchProfilePage", bundle, false)
        }
        // DpViewActivity receives userName under both user_name and user_profile_name, together
        // with the picture URL taken from the intent.
        findViewById<TextView>(R.id.txtSVViewDP).setOnClickListener {
            val intent1 = Intent(this, DpViewActivity::class.java)
            intent1.putExtra("user_name", userName)
            intent1.putExtra("profile_pic", userProfilePicUrl)
            intent1.putExtra("user_profile_name", userName)
            startActivity(intent1)
            AnalyticsManager.initialize(this)
            val bundle = Bundle()
            bundle.putString("action", "dpdownload")
            bundle.putString("userName", userName)
            AnalyticsManager.logEvent("storySearchProfilePage", bundle, false)
        }
        // This listener is replaced with a no-op during a logged-in follow. onPageError restores a
        // listener that calls only followUser, so later taps no longer log the follow event.
        findViewById<TextView>(R.id.txtSVFollow).setOnClickListener {
            followUser()
            AnalyticsManager.initialize(this)
            val bundle = Bundle()
            bundle.putString("action", "follow")
            bundle.putString("userName", userName)
            AnalyticsManager.logEvent("storySearchProfilePage", bundle, false)
        }
    }

    /**
     * AdSdk holds at most one loaded interstitial in mInterstitialAd. After it is shown, the field
     * is cleared and the next one is requested. On dismiss, stories open. If showing fails,
     * stories open and a reload starts. A failed load only clears the field, so later taps skip
     * the ad.
     */
    private fun loadInterstitialAd() {
        AdSdk.loadInterstitialAd(AdConstants.getAdId(AdConstants.ADS.STORIES_SEARCH_I), object : InterstitialAdUtilLoadCallback {
            override fun onAdDismissedFullScreenContent() {
                viewStories()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError, interstitialAd: InterstitialAd?) {
                mInterstitialAd = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                viewStories()
                loadInterstitialAd()
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd?) {
                mInterstitialAd = interstitialAd
            }

            override fun onAdShowedFullScreenContent() {
                mInterstitialAd = null
                loadInterstitialAd()
            }
        })
    }

    /**
     * The AdMost interstitial and its listener are created on the first call only. Each call,
     * including the one from onDismiss, asks for a fresh ad, so a new one is prepared after each
     * dismissal while SHOW_ADS holds.
     */
    private fun getAdMostInterstitial() {
        if (interstitialAdMost == null) {
            val listener: AdMostAdListener = object : AdMostAdListener {
                override fun onReady(network: String, ecpm: Int) { //called when Ad is ready to show
                }

                override fun onFail(errorCode: Int) {
                    // called when Ad could not fetch
                }

                override fun onComplete(adZoneTag: String) {}
                override fun onStatusChanged(mediationStatus: Int) {
                    // Returns the current status of the mediation effort
                }

                override fun onShown(adZoneTag: String) {}
                override fun onClicked(adZoneTag: String) {}
                override fun onDismiss(adZoneTag: String) {
                    if (sharedPrefUtil.getBoolean("SHOW_ADS")) {
                        getAdMostInterstitial()
                    }
                    // Stories open after every dismissal, whether or not another ad is requested.
                    viewStories()
                }
            }
            interstitialAdMost = AdMostInterstitial(this, AdMostStatics.getAdId(AdMostStatics.ADZONES.INTERSTITIAL), listener)
        }
        interstitialAdMost!!.refreshAd(false)
    }

    /**
     * The chosen account's name, id and picture URL are passed to FollowingStoriesActivity, which
     * is started for a result under Constant.REQUEST_OPEN_STORIES.
     */
    private fun viewStories() {
        val intent = Intent(this, FollowingStoriesActivity::class.java)
        intent.putExtra("STORY_SEARCH_NAME", userName)
        intent.putExtra("STORY_SEARCH_ID", uid)
        intent.putExtra("STORY_SEARCH_PIC", userProfilePicUrl)
        startActivityForResult(intent, Constant.REQUEST_OPEN_STORIES)
    }

    /**
     * The small native ad is loaded into nativeAdAreaSV and bound to this activity's lifecycle.
     */
    private fun loadNativeBannerSmall() {
        val adContainerViewSmall = findViewById<FrameLayout>(R.id.nativeAdAreaSV)
        instagram.photo.video.downloader.repost.insta.ads.loadSmallNative(
            this,
            this.lifecycle,
            adContainerViewSmall as ViewGroup,
            AdConstants.getAdId(AdConstants.ADS.STORIES_SEARCH_N)
        )
    }

    /**
     * The layout is chosen from height and night mode. For example, height 50 in night mode gives
     * ad_native_50_dark with no main image binding. Only height 250 binds ad_image. Any height
     * other than 250 is treated as the small layout.
     */
    private fun getNativeBannerAdMost(height: Int) {
        if (ad != null) {
            ad!!.destroy()
        }
        // The initial 0 is always overwritten by the if expression below.
        var resourceLayoutId = 0
        resourceLayoutId = if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            if (height == 250) R.layout.ad_native_250_dark else R.layout.ad_native_50_dark
        } else {
            if (height == 250) R.layout.ad_native_250 else R.layout.ad_native_50
        }
        val binder: AdMostViewBinder = if (height == 250) {
            AdMostViewBinder.Builder(resourceLayoutId)
                .iconImageId(R.id.ad_app_icon)
                .titleId(R.id.ad_headline)
                .callToActionId(R.id.ad_call_to_action)
                .textId(R.id.ad_body)
                .attributionId(R.id.ad_attribution)
                .mainImageId(R.id.ad_image)
                .isRoundedMode(true)
                .build()
        } else {
            AdMostViewBinder.Builder(resourceLayoutId)
                .iconImageId(R.id.ad_app_icon)
                .titleId(R.id.ad_headline)
                .callToActionId(R.id.ad_call_to_action)
                .textId(R.id.ad_body)
                .attributionId(R.id.ad_attribution)
                .isRoundedMode(true)
                .build()
        }
        // The listener places each ready ad view into nativeAdAreaSV. A failure leaves the area as
        // it was. A click logs story_search_ad_click.
        ad = AdMostView(
            this,
            AdMostStatics.getAdId(AdMostStatics.ADZONES.BANNER),
            object : AdMostViewListener {
                override fun onReady(network: String, ecpm: Int, adView: View) {
                    // The container is emptied before each ready ad is added, so a refresh
                    // replaces the old ad instead of stacking a second one.
                    findViewById<FrameLayout>(R.id.nativeAdAreaSV).removeAllViews()
                    findViewById<FrameLayout>(R.id.nativeAdAreaSV).addView(adView)
                }

                override fun onFail(errorCode: Int) { //called when Ad could not fetch
                }

                override fun onClick(network: String) { //called when ad is clicked
                    AnalyticsManager.logEvent("story_search_ad_click", true)
                }
            },
            binder
        )
        ad!!.load()
    }

    /**
     * This method colours the same views as switchToLightMode, with black and white swapped.
     * Description labels, status and bio stay trending_grey in both themes.
     */
    private fun switchToDarkMode() {
        findViewById<RelativeLayout>(R.id.rl_sv_root).setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        findViewById<TextView>(R.id.txtSVFollowerDes).setTextColor(ContextCompat.getColor(this, R.color.trending_grey))
        findViewById<TextView>(R.id.txtSVFollowingDes).setTextColor(ContextCompat.getColor(this, R.color.trending_grey))
        findViewById<TextView>(R.id.txtSVPostDes).setTextColor(ContextCompat.getColor(this, R.color.trending_grey))
        findViewById<TextView>(R.id.txtSVStatus).setTextColor(ContextCompat.getColor(this, R.color.trending_grey))
        findViewById<TextView>(R.id.txtSVFollowers).setTextColor(ContextCompat.getColor(this, R.color.white))
        findViewById<TextView>(R.id.txtSVFullName).setTextColor(ContextCompat.getColor(this, R.color.white))
        findViewById<TextView>(R.id.txtSVBio).setTextColor(ContextCompat.getColor(this, R.color.trending_grey))
        findViewById<TextView>(R.id.txtSVFollowing).setTextColor(ContextCompat.getColor(this, R.color.white))
        findViewById<TextView>(R.id.txtSVPost).setTextColor(ContextCompat.getColor(this, R.color.white))
        findViewById<TextView>(R.id.txtSVFollow).setTextColor(ContextCompat.getColor(this, R.color.white))
        findViewById<TextView>(R.id.txtSVViewDP).setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    private fun switchToLightMode() {
        findViewById<RelativeLayout>(R.id.rl_sv_root).setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        findViewById<TextView>(R.id.txtSVFollowerDes).setTextColor(ContextCompat.getColor(this, R.color.trending_grey))
        findViewById<TextView>(R.id.txtSVFollowingDes).setTextColor(ContextCompat.getColor(this, R.color.trending_grey))
        findViewById<TextView>(R.id.txtSVPostDes).setTextColor(ContextCompat.getColor(this, R.color.trending_grey))
        findViewById<TextView>(R.id.txtSVStatus).setTextColor(ContextCompat.getColor(this, R.color.trending_grey))
        findViewById<TextView>(R.id.txtSVFollowers).setTextColor(ContextCompat.getColor(this, R.color.black))
        findViewById<TextView>(R.id.txtSVFullName).setTextColor(ContextCompat.getColor(this, R.color.black))
        findViewById<TextView>(R.id.txtSVBio).setTextColor(ContextCompat.getColor(this, R.color.trending_grey))
        findViewById<TextView>(R.id.txtSVFollowing).setTextColor(ContextCompat.getColor(this, R.color.black))
        findViewById<TextView>(R.id.txtSVPost).setTextColor(ContextCompat.getColor(this, R.color.black))
        findViewById<TextView>(R.id.txtSVFollow).setTextColor(ContextCompat.getColor(this, R.color.black))
        findViewById<TextView>(R.id.txtSVViewDP).setTextColor(ContextCompat.getColor(this, R.color.black))
    }

    /**
     * When logged in, the follow is done through the web view, and the button is disabled until
     * onPageFinished or onPageError. Otherwise the profile URL is opened outside the app.
     */
    private fun followUser() {
        if (sharedPrefUtil.getBoolean("LOGGED_IN", false)) {
            findViewById<TextView>(R.id.txtSVFollow).text = getString(R.string.please_wait)
            findViewById<ContentLoadingProgressBar>(R.id.progressBarSVFollow).show()
            // Until the follow completes, taps on the follow button do nothing. onPageError
            // restores the label, spinner and this listener.
            findViewById<TextView>(R.id.txtSVFollow).setOnClickListener {}
            setUpWebView("https://www.instagram.com/" + "$userName/")
        } else {
            try {
                val uri = Uri.parse("https://www.instagram.com/" + "$userName/")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // setPackage limits the intent to the Instagram app. If that app is absent,
                // startActivity throws ActivityNotFoundException and the catch opens the same URL
                // with no package restriction.
                intent.setPackage("com.instagram.android")
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                Log.d(TAG, "setupNavView: "+ex.localizedMessage)
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/" + "$userName/")))
            }
        }
    }

    /**
     * Each call destroys any previous web view and builds a new one. It registers this activity
     * for page and progress callbacks, enables cookies, restricts permitted hosts, copies the
     * stored session cookies into CookieManager, and loads the URL if one is given.
     */
    private fun setUpWebView(url: String?) {
        if (::webView.isInitialized) webView.destroy()
        webView = MyAdvancedWebView(this)
        @Suppress("DEPRECATION")
        webView.setListener(this, this)
        webView.setProgressUpdateInterface(this)
        webView.setCookiesEnabled(true)
        webView.setThirdPartyCookiesEnabled(true)
        // The user agent embeds the device's Android release and deviceName, so the page is served
        // as a mobile Chrome page.
        val userAgent = "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + deviceName + ") AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Mobile Safari/537.36"
        webView.settings.userAgentString = userAgent
        // The permitted list is reset and then holds exactly instagram.com and facebook.com.
        webView.clearPermittedHostnames()
        webView.addPermittedHostname("instagram.com")
        webView.addPermittedHostname("facebook.com")
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.displayZoomControls = false
        webSettings.builtInZoomControls = true
        val appCachePath = cacheDir.absolutePath
        webSettings.setAppCachePath(appCachePath)
        webSettings.setAppCacheEnabled(true)
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        webSettings.displayZoomControls = false
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        Log.d("LoginHomeActivity", "Removing cookies")
        // COOKIES holds one semicolon-separated string. For example, "a=1; b=2" is split, trimmed
        // and set as "a=1" and "b=2" on both the www and i hosts. An empty string skips this step.
        val cookies = sharedPrefUtil.getString("COOKIES", "")
        if (cookies != "") {
            Log.d("COOKIE", "Setting cookie")
            cookies?.split(";")?.forEach { it ->
                CookieManager.getInstance().setCookie("https://www.instagram.com/", it.trim())
                CookieManager.getInstance().setCookie("https://i.instagram.com/", it.trim())
            }
        }
        // With a null URL the view is configured but nothing is loaded, so no page callbacks
        // follow.
        if (url != null) {
            webView.loadUrl(url)
        }
    }

    /**
     * This is the last URL passed to onPageFinished. It stops the follow script from being
     * scheduled again when the same URL reports finishing more than once.
     */
    var urlFinished = ""
    override fun onPageFinished(url: String?) {
        // The comparison runs before urlFinished is updated below. If the profile URL finishes
        // twice in a row, only the first finish schedules the script.
        if (urlFinished != url) {
            // Waits 2000 ms so the profile's buttons exist before the script runs. The script
            // looks for the first button whose innerHTML is exactly 'Follow' or 'Follow Back',
            // clicks it, and returns whether one was clicked.
            Handler().postDelayed({
                // evaluateJavascript returns the script's last value JSON-encoded, so a click
                // arrives as the string "true". Anything else, such as "false" or "null", counts
                // as failure.
                webView.evaluateJavascript("var followelements = document.getElementsByTagName('button');" +
                        "var followclicked = false;" +
                        "for (let i = 0; i < followelements.length; i++) {" +
                        "    if (followelements[i].innerHTML === 'Follow' || followelements[i].innerHTML === 'Follow Back') {" +
                        "        followelements[i].click(); followclicked = true; break;" +
                        "    }" +
                        "};" +
                        "followclicked;") { value ->
                    val dao = PostsDb.getInstance()!!.recentStoryDao()
                    // When no button was clicked the follow is treated as failed. Otherwise the
                    // label, toast and stored flag depend on isPrivate from the intent: private
                    // accounts are recorded as an outgoing request, others as followed.
                    if (value != "true") {
                        onPageError(0, null, null)
                    } else if (isPrivate!!) {
                        Toast.makeText(this, getString(R.string.follow_request_sent), Toast.LENGTH_SHORT).show()
                        findViewById<TextView>(R.id.txtSVFollow).text = getString(R.string.follow_request_sent)
                        findViewById<ContentLoadingProgressBar>(R.id.progressBarSVFollow).hide()
                        dao.updateOutgoingRequest(true, userName!!)
                    } else {
                        Toast.makeText(this, getString(R.string.following), Toast.LENGTH_SHORT).show()
                        findViewById<TextView>(R.id.txtSVFollow).text = getString(R.string.following)
                        findViewById<ContentLoadingProgressBar>(R.id.progressBarSVFollow).hide()
                        dao.updateIsFollowing(true, userName!!)
                    }
                }
            }, 2000)
        }
        // A null URL leaves urlFinished unchanged, so the next non-null finish is still compared
        // with the earlier URL.
        if (url != null) urlFinished = url
    }

    /**
     * This is called both by the web view and by the follow script with code 0 and null details.
     * Either way, the Follow label and the tap listener are restored, the spinner is hidden and an
     * error toast appears.
     */
    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
        findViewById<TextView>(R.id.txtSVFollow).text = getString(R.string.follow)
        findViewById<ContentLoadingProgressBar>(R.id.progressBarSVFollow).hide()
        findViewById<TextView>(R.id.txtSVFollow).setOnClickListener { followUser() }
        Toast.makeText(this, getString(R.string.error_occurred), Toast.LENGTH_SHORT).show()
    }

    /**
     * These callbacks exist only to satisfy the web view listener interfaces and do nothing here.
     */
    override fun onPageStarted(url: String?, favicon: Bitmap?) {}
    override fun onDownloadRequested(url: String?, suggestedFilename: String?, mimeType: String?, contentLength: Long, contentDisposition: String?, userAgent: String?) {}
    override fun onExternalPageRequest(url: String?) {}
    override fun updateProgress(webView: WebView?, newProgress: Int) {}
    override fun onLoadResource(view: WebView?, url: String?) {}

    /**
     * An empty name sends no request. Otherwise a Volley GET for the profile JSON is queued with
     * the stored cookies as a header. Success fills the header section and then calls
     * requestStoriesData. A network error schedules the login sheet for users who are not logged
     * in.
     */
    private fun getUser(userName: String) {
        var edgeFollow: JSONObject? = null
        try {
            if (userName.isNotEmpty()) {
                val cookies = sharedPrefUtil.getString("COOKIES")
                val url: String = "https://www.instagram.com/" + "$userName/" + "?__a=1"
                val jsObjRequest: JsonObjectRequest = object : JsonObjectRequest(
                    Request.Method.GET, url, null,
                    Response.Listener { response ->
                        Log.d("instagram666", "onResponse volley: $response");
                        try {
                            // If graphql or user is absent, getJSONObject throws. The catch below
                            // only logs it, so stories are never requested and the main spinner
                            // keeps spinning.
                            edgeFollow = response?.getJSONObject("graphql")?.getJSONObject("user");
                            if (edgeFollow != null) {
                                // The three counts are taken raw from the edge objects. For
                                // example, {"count": 120} under edge_follow shows "120".
                                findViewById<TextView>(R.id.txtSVFollowing).text = "" + ((edgeFollow)!!
                                    .getJSONObject("edge_follow")["count"])
                                findViewById<TextView>(R.id.txtSVFollowers).text = (edgeFollow)!!
                                    .getJSONObject("edge_followed_by")["count"].toString()
                                findViewById<TextView>(R.id.txtSVPost).text = (edgeFollow)!!
                                    .getJSONObject("edge_owner_to_timeline_media")["count"].toString()

                                val fullName = edgeFollow!!.getString("full_name")
                                // getString throws if the key is missing. An empty value hides the
                                // view instead of showing a blank line. The bio below follows the
                                // same rule.
                                if (fullName.isNullOrEmpty()) {
                                    findViewById<TextView>(R.id.txtSVFullName).visibility = View.GONE
                                } else {
                                    findViewById<TextView>(R.id.txtSVFullName).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.txtSVFullName).text = fullName
                                }
                                val bio = edgeFollow!!.getString("biography")
                                if (bio.isNullOrEmpty()) {
                                    findViewById<TextView>(R.id.txtSVBio).visibility = View.GONE
                                } else {
                                    findViewById<TextView>(R.id.txtSVBio).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.txtSVBio).text = bio
                                }
                                // Load image use glide
                                Glide.with(this).load(edgeFollow!!.get("profile_pic_url_hd") as String).into(findViewById<ImageView>(R.id.instaProfileImage))
                                // The stories request uses uid from the intent, not an id from
                                // this response.
                                requestStoriesData(uid!!)
                            }
                        } catch (e: Exception) {
                            Log.d("instagram666", "Catch " + e.message)
                            e.printStackTrace()
                        }
                    }, Response.ErrorListener { error ->
                        Log.d("instagram666", "onResponse:error  " + error.message)
                        // The login sheet appears only for users not marked LOGGED_IN, one second
                        // after the error.
                        Handler().postDelayed({ //Do something after 1000ms
                            if (!sharedPrefUtil.getBoolean("LOGGED_IN", false)) {
                                try {
                                    // Both checks keep a second tap or a second error from adding
                                    // the same fragment again.
                                    if (!loginFragment.isAdded &&
                                        supportFragmentManager.findFragmentByTag(LOGIN_FRAGMENT_TAG) == null
                                    ) {
                                        loginFragment.isDpDownload = true
                                        loginFragment.show(supportFragmentManager, LOGIN_FRAGMENT_TAG)
                                    }
                                } catch (e: Exception) {
                                    val bundle = Bundle()
                                    bundle.putString("Exception-StoryView", e.message)
                                    AnalyticsProvider.logEvent("LF-Issue", bundle, true)
                                    e.printStackTrace()
                                }
                            }
                        }, 1000)
                    }) {
                    // The Cookie header is the stored string as given. If nothing is stored and
                    // the value is null, toString() sends the text "null".
                    override fun getHeaders(): Map<String, String> {
                        val headers = HashMap<String, String>()
                        headers["Content-Type"] = "application/json"
                        headers["Cookie"] = cookies.toString()
                        return headers
                    }
                }
                // Volley delivers the listener callbacks on the main thread, which is why they can
                // update views directly.
                App.volleyRequestQueue.add(jsObjRequest)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The stories URL comes from Constant.getStories and is sent through StoriesService with the
     * stored cookies. A failure is only logged, and the main spinner stays visible.
     */
    private fun requestStoriesData(userId: String) {
        val url = Constant.getStories(userId)
        Log.d(TAG, "requestStoriesData: userId $url")
        val cookies = sharedPrefUtil.getString("COOKIES").toString()
        Log.d(TAG, "requestStoriesData: usedid in request " + userId)
        // If the helper's client is null, the ?. chain skips the call and nothing is queued or
        // logged.
        val storiesService = RetrofitRequestHelper().client?.create(StoriesService::class.java)
        storiesService?.getUserStories(url, cookies)?.enqueue(object : Callback<Root?> {
            override fun onFailure(call: Call<Root?>, t: Throwable) {
                Log.d(TAG, "111__ " + t.localizedMessage + " => " + t.message + " => " + t.cause)
            }

            override fun onResponse(call: Call<Root?>, response: retrofit2.Response<Root?>) {
                if (response.isSuccessful) {
                    val root = response.body()
                    // A missing body, data or reels_media is only logged. storyCount is the
                    // number of reels_media entries.
                    val storyCount = root?.data?.reels_media?.size ?: run {
                        Log.d(TAG, "111__ empty stories response")
                        return
                    }
                    // For accounts not followed, the view-stories button is hidden whatever the
                    // reel count. Private accounts show the private label and a theme-matched
                    // icon, while public ones hide the status row.
                    if (!isFollowing!!) {
                        findViewById<LinearLayout>(R.id.llSVStatus).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.llSVAction).visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.rlSVUser).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.txtSVViewStories).visibility = View.GONE
                        if (isPrivate!!) {
                            findViewById<TextView>(R.id.txtSVStatus).text = getString(R.string.private_account)
                            if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
                                // From API N the icon is loaded with ContextCompat, and below it
                                // with AppCompatResources.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    findViewById<ImageView>(R.id.imgSVStatus).setImageDrawable(ContextCompat.getDrawable(this@StoryViewActivity, R.drawable.ic_private_dark))
                                } else {
                                    findViewById<ImageView>(R.id.imgSVStatus).setImageDrawable(AppCompatResources.getDrawable(this@StoryViewActivity, R.drawable.ic_private_dark))
                                }
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    findViewById<ImageView>(R.id.imgSVStatus).setImageDrawable(ContextCompat.getDrawable(this@StoryViewActivity, R.drawable.ic_private))
                                } else {
                                    findViewById<ImageView>(R.id.imgSVStatus).setImageDrawable(AppCompatResources.getDrawable(this@StoryViewActivity, R.drawable.ic_private))
                                }
                            }
                        } else {
                            findViewById<LinearLayout>(R.id.llSVStatus).visibility = View.GONE
                        }
                    } else {
                        //user are following this account
                        if (storyCount == 0) {
                            findViewById<TextView>(R.id.txtSVViewStories).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.llSVStatus).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.txtSVStatus).text = getString(R.string.no_stories)
                            findViewById<ImageView>(R.id.imgSVStatus).setImageDrawable(ContextCompat.getDrawable(this@StoryViewActivity, R.drawable.ic_no_posts))
                        } else {
                            findViewById<LinearLayout>(R.id.llSVStatus).visibility = View.GONE
                        }
                        findViewById<TextView>(R.id.txtSVFollow).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.llSVAction).visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.rlSVUser).visibility = View.VISIBLE
                    }
                    // The main spinner is hidden only on this path. Error responses and the
                    // empty-body return leave it visible.
                    findViewById<ContentLoadingProgressBar>(R.id.progressBarSV).hide()
                } else {
                    Log.d(TAG, "111__ " + response.errorBody())
                }
            }
        })
    }

    /**
     * If the model already starts with the manufacturer, only the model is used. For example,
     * manufacturer "Maker" with model "Maker X1" gives "Maker X1", while model "X1" gives "Maker
     * X1". startsWith is case-sensitive, so "maker" and "Maker X1" give "Maker Maker X1".
     */
    private val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            return if (model.startsWith(manufacturer)) {
                Strings.capitalize(model)
            } else Strings.capitalize(manufacturer) + " " + model
        }
}
