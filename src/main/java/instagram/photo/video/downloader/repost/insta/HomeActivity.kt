/*
 * HomeActivity is the app's main screen. It builds a ViewPager of bottom-tab fragments: the web
 * view tab at 0, the download or collage-download tab at 1, tools at 2, and a reels video feed at
 * 3 only for two application IDs. It also runs a navigation drawer with light and dark themes,
 * ads, and the routing of notification and in-app payloads. onCreate reads SharedPrefUtil flags,
 * builds the pager, starts remote config and loads interstitials. The remote config callback then
 * hands values to Constant and the download fragment. onResume checks storage permissions and the
 * clipboard, may move the pager and starts ClipboardListenerService, which onDestroy stops. Back
 * presses and story opens go through an interstitial first when one is loaded, then continue to
 * the exit dialog or the story screen.
 */
package instagram.photo.video.downloader.repost.insta

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity
import com.calvetec.pushNotifications.MyFirebaseMessagingService
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tapadoo.alerter.Alerter

import instagram.photo.video.downloader.repost.insta.adapters.BottomTabsAdapter
import instagram.photo.video.downloader.repost.insta.adapters.RandomClickListener
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.ads.AdMostStatics
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.fragments.DownloadCollageFragment
import instagram.photo.video.downloader.repost.insta.fragments.DownloadFragment
import instagram.photo.video.downloader.repost.insta.fragments.InstaFragment
import instagram.photo.video.downloader.repost.insta.fragments.ToolsFragment
import instagram.photo.video.downloader.repost.insta.fragments.VideoFeedFragment
import instagram.photo.video.downloader.repost.insta.fragments.WebViewFragment
import instagram.photo.video.downloader.repost.insta.hashtags.HashtagMakerActivity
import instagram.photo.video.downloader.repost.insta.iap.IapActivity
import instagram.photo.video.downloader.repost.insta.model.Account
import instagram.photo.video.downloader.repost.insta.model.FbStoryUpdatedListener
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.notifications.InAppClickListener
import instagram.photo.video.downloader.repost.insta.photoEditor.ImagePickerActivity
import instagram.photo.video.downloader.repost.insta.photogrid.PhotoGridIntroActivity
import instagram.photo.video.downloader.repost.insta.photoresize.PhotoResizeActivity
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.services.ClipboardListenerService
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.MyAdvancedWebView
import instagram.photo.video.downloader.repost.insta.utils.RateDialog
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.getDetectedCountry
import instagram.photo.video.downloader.repost.insta.utils.getFbStories
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale

import java.io.File
import java.io.FileOutputStream
import java.util.Locale

import kotlinx.android.synthetic.main.activity_home.*
import kotlinx.coroutines.launch

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.doAsync
import org.json.JSONObject

/**
 * Besides being the host activity, it implements the CleverTap in-app button listener, the stories
 * callbacks from InstaFragment, MyAdvancedWebView's page and progress listeners,
 * FbStoryUpdatedListener and the card clicks from RandomClickListener. Of the web view callbacks,
 * only onPageFinished does any work; it drives the automatic follow started by followInstore.
 */
class HomeActivity : AppCompatActivity(), InAppNotificationButtonListener,
        InstaFragment.StoriesListener, MyAdvancedWebView.Listener, FbStoryUpdatedListener,
        MyAdvancedWebView.ProgressUpdate, RandomClickListener {


    val TAG = "HomeActivity"
    /**
     * The exit interstitial from AdSdk. Null means none is ready, and onBackPressed then goes
     * straight to the exit dialog. Only the callbacks in loadExitInterstitial set or clear it.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * The interstitial shown before opening a followed user's story. showStoryAd puts its own
     * full-screen callback on it, and loadStoriesInterstitial refills it after each show.
     */
    private var mInterstitialAdStories: InterstitialAd? = null
    var unifiedNativeAd: UnifiedNativeAd? = null
    /**
     * Assigned only in onResume, and only once both storage permissions are granted. Any read
     * before that throws for an uninitialized lateinit.
     */
    lateinit var postsDb: PostsDb
    /**
     * Set in fetchRemoteConfig. It stays null until then, so setUpBadge and updateData check it or
     * wrap access to it in try.
     */
    var remoteConfig: FirebaseRemoteConfig? = null
    lateinit var clipboardManager: ClipboardManager
    lateinit var clevertapDefaultInstance: CleverTapAPI
    lateinit var navHeader: View
    lateinit var toolsFragment: ToolsFragment
    lateinit var webView: MyAdvancedWebView
    /**
     * Profile fields sent to CleverTap. Each theme switch replaces the map with a new one that
     * holds only darkMode.
     */
    var profileUpdate: HashMap<String, Any>? = null
    /**
     * Raw remote config value for the hamburger native ads. showAds is true only when this equals
     * "yes", and both keep their defaults until the fetch completes.
     */
    var showAdsString = "yes"
    var showAds = true
    /**
     * AdMost interstitials for the exit path and the stories path. Both are built with the same
     * INTERSTITIAL zone ID.
     */
    var interstitialAdMost: AdMostInterstitial? = null
    var interstitialAdMostStories: AdMostInterstitial? = null
    /**
     * The last POST_URL extra handled in onResume. Because of it, the same link is copied to the
     * clipboard only once, not on every resume.
     */
    var linkToBeDownloaded: String = ""
    lateinit var reelsFragment: VideoFeedFragment
    var goB: Boolean = false
    /**
     * The language in effect when this instance was created. onResume compares it with the stored
     * LANGUAGE_DEVICE value and recreates the activity when they differ.
     */
    var lang: String = ""
    /**
     * Backed by the same default FirebaseRemoteConfig instance that fetchRemoteConfig later stores
     * in remoteConfig.
     */
    val firebaseRemoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig.getInstance() }
    lateinit var sharedPrefUtil: SharedPrefUtil
    /**
     * setupViewPager fills exactly one of these two, depending on the flavor: collage gets
     * collageDownloadFragment, every other flavor gets downloadFragment. That is why each use of
     * downloadFragment is a safe call.
     */
    var downloadFragment: DownloadFragment? = null
    var collageDownloadFragment: DownloadCollageFragment? = null


    /**
     * Set in setupViewPager. updateUiInFragments, moveToDownloads and recreate use it without a
     * null check.
     */
    lateinit var webViewFragment: WebViewFragment

    /**
     * Wraps the incoming context with the stored locale before any resources are loaded. A null
     * base throws here.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(updateBaseContextLocale(base!!))
    }

    override fun applyOverrideConfiguration(cfgOverride: Configuration?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Resources are accessed before the override is applied on API 21-25
            resources
        }
        super.applyOverrideConfiguration(cfgOverride)

    }

    var inAppLinkValue: String? = null
    /**
     * Holds the pager fragments in the order they were added, and that order fixes the tab indices
     * used throughout this class.
     */
    var tabsAdapter: BottomTabsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d("homeAct", "onCreate called")

        // The fullscreen flag is set before setContentView, so the first layout pass already has
        // no status bar.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_home)
        // getCountry also assigns sharedPrefUtil, so the prefs are usable before the assignment a
        // few lines below. The detected code is saved with toString, so a null result is stored as
        // the text "null".
        getCountry()
        AnalyticsManager.initialize(this)
        // The !! makes onCreate throw if CleverTap has no default instance, before any UI is
        // wired.
        clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(applicationContext)!!
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false)
        FirebaseAnalytics.getInstance(this).logEvent("main_screen_opened", null)
        FirebaseInAppMessaging.getInstance().triggerEvent("main_screen_opened")
        // Defaults are set and a fetch is started here. fetchRemoteConfig repeats both steps and
        // attaches the completion work.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config)
        firebaseRemoteConfig.fetchAndActivate()
        sharedPrefUtil = SharedPrefUtil.getInstance()!!

        // A stored CURRENT_ACCOUNT of 1 starts the Facebook stories fetch. Because it runs in
        // lifecycleScope, the coroutine is cancelled when this activity is destroyed.
        if (sharedPrefUtil.getInt("CURRENT_ACCOUNT", 0) == 1) {
            lifecycleScope.launch {
                getFbStories(this@HomeActivity)
            }
        }

        lang = sharedPrefUtil.getString("LANGUAGE_DEVICE", "en")!!
        val policy = StrictMode.VmPolicy.Builder().build()
        StrictMode.setVmPolicy(policy)
        profileUpdate = HashMap()
        try {
            // The drawer colours are reapplied on every open, from IS_NIGHT_MODE. The try only
            // covers registering the listener; an exception inside the click body is not caught
            // here.
            drawer.setOnClickListener {
                homeNavBar.openDrawer(Gravity.LEFT, true)
                if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
                    navFollow.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_mode_color))
                    drawer_option_layout.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_mode_color))
                    navView.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_mode_color))
                    settings_text.setTextColor(ContextCompat.getColor(this, R.color.white))
                    htd_text.setTextColor(ContextCompat.getColor(this, R.color.white))
                    share_text.setTextColor(ContextCompat.getColor(this, R.color.white))
                    privacy_text.setTextColor(ContextCompat.getColor(this, R.color.white))
                    moreApps_text.setTextColor(ContextCompat.getColor(this, R.color.white))
                    feedback_text.setTextColor(ContextCompat.getColor(this, R.color.white))
                    df_text.setTextColor(ContextCompat.getColor(this, R.color.white))
                    langText.setTextColor(ContextCompat.getColor(this, R.color.white))
                    subscriptions_button.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_sub_box_dark))
                    subscriptions_button.setTextColor(ContextCompat.getColor(this, R.color.white))

                    instore_layout.backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.card_bg_dark)
                    kyral_layout.backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.card_bg_dark)

                    instore_textView1.setTextColor(ContextCompat.getColor(this, R.color.white))
                    instore_textView2.setTextColor(ContextCompat.getColor(this, R.color.white))
                    kyral_textView1.setTextColor(ContextCompat.getColor(this, R.color.white))
                    kyral_textView2.setTextColor(ContextCompat.getColor(this, R.color.white))

                } else {
                    // In light mode, the collage flavor skips navFollow and the two promo cards.
                    // The dark branch above recolours them in every flavor.
                    if (BuildConfig.FLAVOR != "collage") {
                        navFollow.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                        instore_layout.backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.card_bg)
                        kyral_layout.backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.card_bg)
                        instore_textView1.setTextColor(ContextCompat.getColor(this, R.color.kyral_title_color))
                        instore_textView2.setTextColor(ContextCompat.getColor(this, R.color.kyral_text_color))
                        kyral_textView1.setTextColor(ContextCompat.getColor(this, R.color.kyral_title_color))
                        kyral_textView2.setTextColor(ContextCompat.getColor(this, R.color.kyral_text_color))
                    }
                    drawer_option_layout.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                    navView.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                    settings_text.setTextColor(ContextCompat.getColor(this, R.color.black))
                    htd_text.setTextColor(ContextCompat.getColor(this, R.color.black))
                    share_text.setTextColor(ContextCompat.getColor(this, R.color.black))
                    privacy_text.setTextColor(ContextCompat.getColor(this, R.color.black))
                    moreApps_text.setTextColor(ContextCompat.getColor(this, R.color.black))
                    feedback_text.setTextColor(ContextCompat.getColor(this, R.color.black))
                    df_text.setTextColor(ContextCompat.getColor(this, R.color.black))
                    df_text.setTextColor(ContextCompat.getColor(this, R.color.black))
                    langText.setTextColor(ContextCompat.getColor(this, R.color.black))
                    subscriptions_button.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_sub_box))
                    subscriptions_button.setTextColor(ContextCompat.getColor(this, R.color.black))
                }
            }
        } catch (e: Exception) {
        }

        // If setupNavView fails, the drawer items are left without listeners, but the rest of
        // onCreate still runs.
        try {
            setupNavView()
        } catch (e: Exception) {
        }

        // Reads the accounts table at once for the current UID, so PostsDb must be usable at this
        // point.
        updateFollowButton()
        // setupViewPager must run before the theme switch below and before fetchRemoteConfig.
        // updateUiInFragments reads the lateinit webViewFragment and toolsFragment. The remote
        // config callback hands the config to downloadFragment.
        setupViewPager()
        fetchRemoteConfig()


        // Each switch call replaces profileUpdate and writes IS_NIGHT_MODE back, so the put that
        // follows only repeats the darkMode value. In the collage flavor, profileUpdate stays the
        // empty map created above when it is passed to onUserLogin.
        if (BuildConfig.FLAVOR != "collage") {
            if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
                switchToNightMode()
                profileUpdate?.put("darkMode", "On")
            } else {
                switchToLightMode()
                profileUpdate?.put("darkMode", "Off")
            }
        }
        clevertapDefaultInstance.onUserLogin(profileUpdate)

        // All four interstitials are requested only when SHOW_ADS is set. Otherwise the ad fields
        // stay null, and back presses and story opens take the no-ad paths.
        if (sharedPrefUtil.getBoolean("SHOW_ADS")) {
            getAdMostInterstitial()
            getAdMostInterstitialStories()
            loadExitInterstitial()
            loadStoriesInterstitial()
        }
        // A throwaway service instance is used only as a helper: once to subscribe to the
        // "InstaDownloader" topic and again below to route notification extras.
        val service = MyFirebaseMessagingService()
        service.addTopics(this, "InstaDownloader", false)
        try {
            // A feed_id extra opens NewsFeedPageActivity on top of this screen and passes along
            // post_source and feed_type when present. The local intent shadows the activity's
            // intent, which is why the source extras are read through getIntent().
            if (intent.hasExtra("feed_id")) {
                val intent = Intent(this, NewsFeedPageActivity::class.java)
                if (getIntent().hasExtra("post_source")) {
                    intent.putExtra("post_source", getIntent().getStringExtra("post_source"))
                }
                if (getIntent().hasExtra("feed_type")) {
                    intent.putExtra("feed_type", getIntent().getStringExtra("feed_type"))
                }
                intent.putExtra("from_app", true)
                intent.putExtra("post_id", getIntent().getStringExtra("feed_id"))
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Pushes from the feed SDK are handled only when which is "L" and a post_id is
            // present. Any other which value from that source does nothing.
            if (getIntent().hasExtra("push_source") && (getIntent().getStringExtra("push_source") == "feedsdk") && getIntent().hasExtra("which")) {
                Log.i("Result", "Got the data " + getIntent().getStringExtra("which"))
                if (getIntent().getStringExtra("which") == "L") {
                    try {
                        if (intent.hasExtra("post_id")) {
                            val intent = Intent(this, NewsFeedPageActivity::class.java)
                            if (getIntent().hasExtra("post_source")) {
                                intent.putExtra("post_source", getIntent().getStringExtra("post_source"))
                            }
                            if (getIntent().hasExtra("feed_type")) {
                                intent.putExtra("feed_type", getIntent().getStringExtra("feed_type"))
                            }
                            intent.putExtra("from_app", true)
                            intent.putExtra("post_id", getIntent().getStringExtra("post_id"))
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                if (intent.hasExtra("which")) {
                    val which = intent.getStringExtra("which")
                    val link = intent.getStringExtra("link")
                    if (which != null && which == "D" && link != null && link.contains("InstaSave://")) {
                        checkForDeepNotif()
                    } else {
                        service.checkForNotifications(this, intent, NativeNotificationWebViewActivity::class.java, NativeNotificationActivity::class.java, "")
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "checkForNotifications: $e")
        }

        FirebaseInAppMessaging.getInstance().setAutomaticDataCollectionEnabled(true)

        // Firebase in-app message clicks go to InAppClickListener. CleverTap in-app button clicks
        // come back to onInAppButtonClick through the listener registered two lines below.
        FirebaseInAppMessaging.getInstance().addClickListener(InAppClickListener(applicationContext))
        Log.d("ABC__ClevertapId:__", " " + clevertapDefaultInstance.cleverTapID)
        clevertapDefaultInstance.setInAppNotificationButtonListener(this)

        if (BuildConfig.FLAVOR != "collage") {
            // Flips the theme from the stored flag, so each tap alternates. The switch methods
            // persist the new state themselves.
            dark_mode.setOnClickListener {
                Log.d(TAG, "onCreate: mode ")
                if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false) && BuildConfig.FLAVOR != "collage") {
                    switchToLightMode()
                } else {
                    switchToNightMode()
                }
            }

            premium.setOnClickListener {
                // The purchase screen's class is looked up by its full name when the button is
                // clicked.
                startActivity(Intent(this, Class.forName("instagram.photo.video.downloader.repost.insta.iap.IapActivity")))
            }
        }

        // The ANDROID_ID is read and saved under DEVICE_ID on every create.
        val device_id: String = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        Log.d(TAG, "onCreate: device id " + device_id)
        sharedPrefUtil.saveString("DEVICE_ID", device_id)
    }


    /**
     * AdSdk reports both load and full-screen events through this one callback. A load stores the
     * ad. A show clears it and requests the next one, so a single ad is never shown twice. Both
     * dismissal and a failed show lead to the exit dialog, so a back press always ends at the
     * dialog, with or without an ad in between.
     */
    private fun loadExitInterstitial() {

        AdSdk.loadInterstitialAd(AdConstants.getAdId(AdConstants.ADS.EXIT_I), object : InterstitialAdUtilLoadCallback {
            override fun onAdFailedToLoad(p0: LoadAdError, ad: InterstitialAd?) {
                mInterstitialAd = null
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd?) {
                mInterstitialAd = interstitialAd
            }

            override fun onAdDismissedFullScreenContent() {
                showExitPopup()
            }

            override fun onAdShowedFullScreenContent() {
                mInterstitialAd = null
                loadExitInterstitial()
            }

            override fun onAdFailedToShowFullScreenContent(p0: AdError?) {
                showExitPopup()
                loadExitInterstitial()
            }
        })
    }

    /**
     * Loads the stories interstitial. The shown callback clears and reloads it. Dismissal and
     * failed-show are left empty here because showStoryAd installs its own
     * FullScreenContentCallback, which opens the story, just before calling show.
     */
    private fun loadStoriesInterstitial() {


        AdSdk.loadInterstitialAd(AdConstants.getAdId(AdConstants.ADS.STORIES_I), object : InterstitialAdUtilLoadCallback {
            override fun onAdFailedToLoad(p0: LoadAdError, ad: InterstitialAd?) {
                mInterstitialAdStories = null

            }


            override fun onAdLoaded(interstitialAd: InterstitialAd?) {
                mInterstitialAdStories = interstitialAd

            }

            override fun onAdDismissedFullScreenContent() {

            }

            override fun onAdShowedFullScreenContent() {
                mInterstitialAdStories = null
                loadStoriesInterstitial()
            }

            override fun onAdFailedToShowFullScreenContent(p0: AdError?) {

            }

        })
    }


    /**
     * The last URL reported by onPageFinished. The follow script is scheduled only when a
     * different URL finishes, so repeated finish events for one page do not click the buttons
     * twice.
     */
    var urlFinished = ""
    /**
     * The AdMost interstitial is created once and then refreshed on each call. Its dismiss handler
     * requests the next ad while SHOW_ADS is set, then shows the exit dialog, which makes the
     * AdMost back-press path end the same way as the Google one.
     */
    private fun getAdMostInterstitial() {
        if (interstitialAdMost == null) {

            val listener1 = object : AdMostAdListener {
                override fun onComplete(message: String) {

                }

                override fun onFail(status: Int) {
                }

                override fun onDismiss(message: String) {
                    if (sharedPrefUtil.getBoolean("SHOW_ADS")) getAdMostInterstitial()
                    showExitPopup()
                }

                override fun onReady(message: String, revenue: Int) {

                }

                override fun onShown(message: String) {

                }

                override fun onClicked(message: String) {

                }

                override fun onStatusChanged(stringExtra: Int) {

                }

            }
            interstitialAdMost = AdMostInterstitial(this, AdMostStatics.getAdId(AdMostStatics.ADZONES.INTERSTITIAL), listener1)
        }
        interstitialAdMost!!.refreshAd(false)
    }

    /**
     * Builds the stories AdMost interstitial with a listener that does nothing. showStoryAd swaps
     * in a listener that opens the story before each show, and this method is called again to
     * refresh after dismissal.
     */
    private fun getAdMostInterstitialStories() {
        if (interstitialAdMostStories == null) {
            val listener1 = object : AdMostAdListener {
                override fun onComplete(message: String) {
                }

                override fun onFail(status: Int) {
                }

                override fun onDismiss(message: String) {
                }

                override fun onReady(message: String, revenue: Int) {
                }

                override fun onShown(message: String) {
                }

                override fun onClicked(message: String) {
                }

                override fun onStatusChanged(stringExtra: Int) {
                }
            }
            interstitialAdMostStories = AdMostInterstitial(this, AdMostStatics.getAdId(AdMostStatics.ADZONES.INTERSTITIAL), listener1)
        }
        interstitialAdMostStories!!.refreshAd(false)

    }

    /**
     * Persists the dark flag and pushes darkMode "On" to CleverTap. It then recolours the bottom
     * bar, the drawer and the promo cards, and finally asks the fragments to restyle. The button
     * icon is set to the light-mode drawable because it shows the mode a tap will switch to. If
     * any view lookup throws, the remaining recolouring and the fragment update are skipped.
     */
    private fun switchToNightMode() {
        try {
            profileUpdate = HashMap()
            sharedPrefUtil.saveBoolean("IS_NIGHT_MODE", true)
            profileUpdate?.put("darkMode", "On")
            clevertapDefaultInstance.pushProfile(profileUpdate)

            val drawable = ContextCompat.getDrawable(this, R.drawable.lightmode)
            dark_mode_image.setImageDrawable(drawable)

            tab_switcher_layout.setBackgroundColor(ContextCompat.getColor(this, R.color.bottom_bar_dark))
            navFollow.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_mode_color))
            drawer_option_layout.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_mode_color))
            navView.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_mode_color))
            subscriptions_button.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_sub_box_dark))
            subscriptions_button.setTextColor(ContextCompat.getColor(this, R.color.white))
            settings_text.setTextColor(ContextCompat.getColor(this, R.color.white))
            htd_text.setTextColor(ContextCompat.getColor(this, R.color.white))
            share_text.setTextColor(ContextCompat.getColor(this, R.color.white))
            privacy_text.setTextColor(ContextCompat.getColor(this, R.color.white))
            moreApps_text.setTextColor(ContextCompat.getColor(this, R.color.white))
            feedback_text.setTextColor(ContextCompat.getColor(this, R.color.white))
            langText.setTextColor(ContextCompat.getColor(this, R.color.white))
            df_text.setTextColor(ContextCompat.getColor(this, R.color.white))

            instore_layout.backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.card_bg_dark)
            kyral_layout.backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.card_bg_dark)

            instore_textView1.setTextColor(ContextCompat.getColor(this, R.color.white))
            instore_textView2.setTextColor(ContextCompat.getColor(this, R.color.white))
            kyral_textView1.setTextColor(ContextCompat.getColor(this, R.color.white))
            kyral_textView2.setTextColor(ContextCompat.getColor(this, R.color.white))

            updateUiInFragments()

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Mirror of switchToNightMode: it stores false, sends "Off", restores the white and black
     * palette and the normal card backgrounds, and shows the dark-mode icon as the next choice.
     */
    private fun switchToLightMode() {
        try {
            profileUpdate = HashMap()
            sharedPrefUtil.saveBoolean("IS_NIGHT_MODE", false)
            profileUpdate?.put("darkMode", "Off")
            clevertapDefaultInstance.pushProfile(profileUpdate)

            val drawable = ContextCompat.getDrawable(this, R.drawable.darkmode)
            dark_mode_image.setImageDrawable(drawable)

            tab_switcher_layout.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            navFollow.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            drawer_option_layout?.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            navView?.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            subscriptions_button.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_sub_box))
            subscriptions_button.setTextColor(ContextCompat.getColor(this, R.color.black))
            settings_text.setTextColor(ContextCompat.getColor(this, R.color.black))
            htd_text.setTextColor(ContextCompat.getColor(this, R.color.black))
            share_text.setTextColor(ContextCompat.getColor(this, R.color.black))
            privacy_text.setTextColor(ContextCompat.getColor(this, R.color.black))
            moreApps_text.setTextColor(ContextCompat.getColor(this, R.color.black))
            feedback_text.setTextColor(ContextCompat.getColor(this, R.color.black))
            langText.setTextColor(ContextCompat.getColor(this, R.color.black))
            df_text.setTextColor(ContextCompat.getColor(this, R.color.black))

            instore_layout.backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.card_bg)
            kyral_layout.backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.card_bg)

            instore_textView1.setTextColor(ContextCompat.getColor(this, R.color.kyral_title_color))
            instore_textView2.setTextColor(ContextCompat.getColor(this, R.color.kyral_text_color))
            kyral_textView1.setTextColor(ContextCompat.getColor(this, R.color.kyral_title_color))
            kyral_textView2.setTextColor(ContextCompat.getColor(this, R.color.kyral_text_color))

            updateUiInFragments()

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * downloadFragment is null in the collage flavor and is skipped. The other two are lateinit,
     * and reading them before setupViewPager throws into the caller's catch.
     */
    private fun updateUiInFragments() {

        downloadFragment?.updateUiMode()

        webViewFragment.updateUiMode()

        toolsFragment.updateUiMode()
    }


    /**
     * Only the extra "page" equal to "insta" has an effect. It jumps without animation to index 2,
     * which is the tools fragment in setupViewPager's order.
     */
    private fun setUpViewPageFromBottomSheet() {
        if (intent.getStringExtra("page") != null) {
            if (intent.getStringExtra("page").equals("insta")) {
                viewPager.setCurrentItem(2, false)
            }
        }
    }

    /**
     * The completion listener is tied to this activity, so the Task API drops it once the activity
     * stops. It runs whether or not the fetch succeeded. On failure it reads the values that were
     * already active or the XML defaults.
     */
    private fun fetchRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig?.setDefaultsAsync(R.xml.remote_config)

        remoteConfig?.fetchAndActivate()?.addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                remoteConfig?.activate()
            }
            // app_home_webview is parsed twice, once per field. If the value is not valid JSON or
            // lacks website_url, the fixed fallback site is used. A missing "downlaod_js" field
            // (key spelled as stored) leaves the script empty.
            val websiteUrl: String = try {
                val jsonObject = JSONObject(remoteConfig!!.getString("app_home_webview"))
                jsonObject.getString("website_url")
            } catch (e: Exception) {
                "https://en.savefrom.net/"
            }
            Constant.downloadWebsite = websiteUrl
            val downloadJs: String = try {
                val jsonObject = JSONObject(remoteConfig!!.getString("app_home_webview"))
                jsonObject.getString("downlaod_js")
            } catch (e: Exception) {
                ""
            }
            Constant.downloadJs = downloadJs

            // For example, a humburger_native_ads value of "no" or any other text turns showAds
            // false; only an exact "yes" keeps it true.
            showAdsString = remoteConfig!!.getString("humburger_native_ads")
            showAds = showAdsString == "yes"


            try {
                // The download fragment gets the config only after the fetch settles. In the
                // collage flavor the safe call makes this a no-op.
                downloadFragment?.supplyRemoteConfig(remoteConfig!!)
            } catch (e: Exception) {
            }
        }
        // Runs immediately, not in the callback, so the badges reflect whatever config is active
        // before this fetch completes. updateData calls setUpBadge again after a login.
        setUpBadge(remoteConfig)
    }

    /**
     * Decides the two bottom-bar badges. With no config, or when the user is not logged in, the
     * Instagram badge shows and the stories badge hides; a coachmark parse error has the same
     * result. When logged in with valid coachmark JSON, a showWhenLoggedIn of "TRUE" in any case
     * hands off to checkAndSetupBadge, and any other value hides both. The stories badge is only
     * ever hidden here.
     */
    fun setUpBadge(remoteConfig: FirebaseRemoteConfig?) {
        val instaBadge = findViewById<View>(R.id.insta_badge) as LinearLayout
        val storiesBadge = findViewById<View>(R.id.downloads_badge) as LinearLayout
        if (remoteConfig != null && sharedPrefUtil.getBoolean("LOGGED_IN")) {

            try {
                val coachmarkObject = JSONObject(remoteConfig.getString("coachmark"))

                val coach = coachmarkObject.getString("showWhenLoggedIn")
                if (coach.toLowerCase(Locale.getDefault()) == "true") {
                    if (sharedPrefUtil.getBoolean("LOGGED_IN")) {
                        checkAndSetupBadge(coachmarkObject, instaBadge, storiesBadge)
                    } else {
                        instaBadge.visibility = View.GONE
                        storiesBadge.visibility = View.GONE
                    }
                } else {
                    instaBadge.visibility = View.GONE
                    storiesBadge.visibility = View.GONE
                }
            } catch (e: Exception) {
                instaBadge.visibility = View.VISIBLE
                storiesBadge.visibility = View.GONE
            }
        } else {
            instaBadge.visibility = View.VISIBLE
            storiesBadge.visibility = View.GONE
        }
    }

    private fun checkAndSetupBadge(coachmarkObject: JSONObject, instagramBadge: LinearLayout, storiesBadge: LinearLayout) {

        if (coachmarkObject.getString("Page") == "InstaSave://INSTAGRAM") {
            instagramBadge.visibility = View.VISIBLE
        } else if (coachmarkObject.getString("Page") == "InstaSave://STORIES") {
            instagramBadge.visibility = View.GONE
        } else {
            instagramBadge.visibility = View.GONE
        }

    }

    /**
     * Code 102 is the request made from showPermissionsAlerter. Both permissions are checked again
     * instead of reading grantResults. When both are held, the download fragment rescans the
     * clipboard with an empty URL. If either is denied, the alerter shows again, and its hide
     * handler asks again, so the prompt repeats until both are granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                downloadFragment?.checkClipBoardForNewUrl("")
                Log.e(TAG, "onRequestPermissionsResult: ")
            } else showPermissionsAlerter()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Each resume: sync the reels feed visibility with the current page, recreate on a language
     * change, and, once storage is granted, act on a POST_URL extra or an Instagram link on the
     * clipboard.
     */
    override fun onResume() {
        super.onResume()
        if (BuildConfig.APPLICATION_ID.contains("instagram.photo.video.downloader.insta.repost") || BuildConfig.APPLICATION_ID.contains("story.reels.downloader.video")) {
            try {
                // Page 3 exists only for the two reels application IDs checked above. The try
                // covers reelsFragment being uninitialized in any other build.
                if (viewPager.currentItem == 3) {
                    reelsFragment.setIsVideoFeedsVisible(true)
                } else {
                    reelsFragment.setIsVideoFeedsVisible(false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val selectedLang = sharedPrefUtil.getString("LANGUAGE_DEVICE", "en")
        // For example, if lang was "en" and LanguageActivity stored "de", recreate is requested
        // and the new instance attaches the "de" locale in attachBaseContext.
        if (selectedLang != lang) {
            recreate()
            lang = selectedLang!!
        }

        try {
            doAsync {
            }
            if (ActivityCompat.checkSelfPermission(this@HomeActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this@HomeActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                postsDb = PostsDb.getInstance()!!

                // An intent with no extras skips the POST_URL handling and goes on to the
                // clipboard check and the service start.
                if (intent.extras?.getString("POST_URL") != null &&
                        intent.extras!!.getString("POST_URL")!!.isNotEmpty()) {
                    // The link is copied to the clipboard only when it differs from the last one
                    // handled, so the clipboard check below sees it and later resumes with the
                    // same intent do not copy it again.
                    if (intent.extras!!.getString("POST_URL") != linkToBeDownloaded) {
                        linkToBeDownloaded = intent.extras!!.getString("POST_URL")!!
                        copyToClipboard(this@HomeActivity, linkToBeDownloaded)
                    }
                    // The target tab index depends on the USE_ADMOST build flag: 2 when it is set,
                    // 1 otherwise. The clipboard check below uses the same rule.
                    if (BuildConfig.USE_ADMOST) viewPager.setCurrentItem(2) else viewPager.setCurrentItem(1)
                }

                try {
                    clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = clipboardManager.primaryClip

                    if (clipData != null) {
                        // Only the first clip item is read. A link counts only when the text
                        // starts with the post or stories prefix, because indexOf must return 0;
                        // text with a leading space does not match.
                        val clipText: String = clipData.getItemAt(0).text.toString()
                        if (clipText.indexOf("https://www.instagram.com/p/") == 0 || clipText.indexOf("https://www.instagram.com/stories/") == 0) {
                            // All stored posts are loaded and compared by exact string. A URL that
                            // is already downloaded keeps the current tab, while the same post
                            // with a different query string counts as new and moves the pager.
                            val posts: ArrayList<Post> = postsDb.postsDao().getAll() as ArrayList<Post>
                            val postUrls = ArrayList<String?>()
                            for (post in posts) {
                                postUrls.add(post.postUrl)
                            }
                            if (!postUrls.contains(clipText)) {
                                if (BuildConfig.USE_ADMOST) viewPager.setCurrentItem(2) else viewPager.setCurrentItem(1)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Started on every resume while storage is granted; repeated starts reach the same
                // running service. onDestroy stops it, including the destroy that recreate causes,
                // and the new instance's onResume starts it again.
                startService(Intent(this@HomeActivity, ClipboardListenerService::class.java))
                // Clears every notification this app has posted, once the user is back on the home
                // screen.
                NotificationManagerCompat.from(this@HomeActivity).cancelAll()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Puts the text on the clipboard as a plain-text clip labelled "label". Any failure is
     * ignored, and the onResume check then simply finds the old clip.
     */
    private fun copyToClipboard(context: Context, text: CharSequence) {
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", text)
            clipboard.setPrimaryClip(clip)
        } catch (e: Exception) {
        }
    }

    /**
     * Switches to the web view tab, hides the app bar, and hands the URL to webViewFragment to
     * download. moveToDownloadsWithJustPaste does the same steps with the last two in the other
     * order.
     */
    fun moveToDownloads(url: String) {
        viewPager.setCurrentItem(0)
        homeAppBar.visibility = View.GONE
        webViewFragment.startAutoDownload(url)
    }

    fun moveToDownloadsWithJustPaste(url: String) {
        viewPager.setCurrentItem(0)
        webViewFragment.startAutoDownload(url)
        homeAppBar.visibility = View.GONE
    }

    /**
     * The work is posted with a 100 ms delay, so callers that close the drawer or dismiss a sheet
     * first get that done before the page changes. The go_to_ins and go_to_tvlens flags are
     * written before setCurrentItem. For example, an instore "Yes" bundle stores go_to_ins true
     * and go_to_tvlens false. A null bundle clears both. A bundle with neither key leaves both
     * unchanged. follow_onclick is only ever set to true here.
     */
    fun moveToTab(position: Int, bundle: Bundle?) {
        Handler().postDelayed(fun() {
            Log.d(TAG, "moveToTab: $bundle")
            if (bundle != null) {
                if (bundle.getString("instore") == "Yes") {
                    Log.d(TAG, "moveToTab: instore ")
                    sharedPrefUtil.saveBoolean("go_to_ins", true)
                    sharedPrefUtil.saveBoolean("go_to_tvlens", false)
                } else if (bundle.getString("tvlens") == "Yes") {
                    Log.d(TAG, "moveToTab: kyral ")
                    sharedPrefUtil.saveBoolean("go_to_ins", false)
                    sharedPrefUtil.saveBoolean("go_to_tvlens", true)
                }
                if (bundle.getBoolean("follow_onclick", false)) {
                    sharedPrefUtil.saveBoolean("follow_onclick", true)
                }
            } else {
                sharedPrefUtil.saveBoolean("go_to_ins", false)
                sharedPrefUtil.saveBoolean("go_to_tvlens", false)
            }
            viewPager.setCurrentItem(position)
            // Tabs 0 and 3 run full height without the app bar. Every other position shows it.
            if (position == 0 || position == 3) homeAppBar.visibility = View.GONE else homeAppBar.visibility = View.VISIBLE
        }, 100)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopService(Intent(this, ClipboardListenerService::class.java))
    }

    /**
     * Refreshes the download list only while its tab, index 1, is showing, by calling the
     * fragment's onResume directly.
     */
    fun reloadDb() {
        if (viewPager.currentItem == 1)
            downloadFragment?.onResume()
    }

    /**
     * Removes the fragments this activity added before restarting, so the new instance does not
     * get them back from saved state next to the fresh ones made by setupViewPager. The reels and
     * collage fragments are not part of this removal.
     */
    override fun recreate() {
        try {
            downloadFragment?.let {
                supportFragmentManager.beginTransaction().remove(it).commit()
            }
            supportFragmentManager.beginTransaction().remove(toolsFragment).commit()
            supportFragmentManager.beginTransaction().remove(webViewFragment).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.recreate()
    }

    /**
     * The order of addFragment calls fixes the tab indices: web view 0, download or collage 1,
     * tools 2, reels 3. With 4 pages a limit of 3, and with 3 pages a limit of 2, keeps every page
     * alive from any position, so fragments are not rebuilt on tab switches.
     */
    private fun setupViewPager() {
        if (BuildConfig.APPLICATION_ID.contains("instagram.photo.video.downloader.insta.repost") || BuildConfig.APPLICATION_ID.contains("story.reels.downloader.video"))
            reelsFragment = VideoFeedFragment()

        webViewFragment = WebViewFragment.newInstance()
        toolsFragment = ToolsFragment()

        tabsAdapter = BottomTabsAdapter(supportFragmentManager)
        tabsAdapter!!.addFragment(webViewFragment, "")
        if (BuildConfig.FLAVOR == "collage") {
            collageDownloadFragment = DownloadCollageFragment()
            tabsAdapter?.addFragment(collageDownloadFragment!!, "")
        } else {
            downloadFragment = DownloadFragment()
            tabsAdapter?.addFragment(downloadFragment!!, "")
        }
        tabsAdapter?.addFragment(toolsFragment, "")
        if (BuildConfig.APPLICATION_ID.contains("instagram.photo.video.downloader.insta.repost") || BuildConfig.APPLICATION_ID.contains("story.reels.downloader.video"))
            tabsAdapter?.addFragment(reelsFragment, "")
        viewPager.adapter = tabsAdapter
        if (BuildConfig.APPLICATION_ID.contains("instagram.photo.video.downloader.insta.repost") || BuildConfig.APPLICATION_ID.contains("story.reels.downloader.video")) viewPager.offscreenPageLimit = 3
        else viewPager.offscreenPageLimit = 2

        // The "page" and "from" extras choose the start tab further down this method.
        val pagerFragment = intent?.getStringExtra("page")
        val type = intent?.getStringExtra("from")

        homeLayout.setOnClickListener {
            homeAppBar.visibility = View.VISIBLE
            val eventsBundle = Bundle()
            eventsBundle.putString("naviClicked", "home")
            AnalyticsManager.logEvent("naviClick", eventsBundle, false)
            viewPager.setCurrentItem(1, false)
        }

        toolsLayout.setOnClickListener {
            homeAppBar.visibility = View.VISIBLE
            val eventsBundle = Bundle()
            eventsBundle.putString("naviClicked", "toolPage")
            AnalyticsManager.logEvent("naviClick", eventsBundle, false)
            viewPager.setCurrentItem(2, false)
        }

        // This tab logs "reelsPage" even though it opens index 0, the web view, and it clears
        // go_to_ins so that flag is not left over from an earlier card click.
        instagramLayout.setOnClickListener {
            homeAppBar.visibility = View.GONE
            val eventsBundle = Bundle()
            eventsBundle.putString("naviClicked", "reelsPage")
            AnalyticsManager.logEvent("naviClick", eventsBundle, false)
            sharedPrefUtil.getBoolean("LOGGED_IN")
            sharedPrefUtil.saveBoolean("go_to_ins", false)

            viewPager.setCurrentItem(0, false)
        }

        // Index 3 exists only in the reels builds. The page listener below then hides the app bar
        // and marks the feed visible.
        reelsLayout.setOnClickListener {
            viewPager.setCurrentItem(3, false)
            val eventsBundle = Bundle()
            eventsBundle.putString("naviClicked", "toolPage")
            AnalyticsManager.logEvent("naviClick", eventsBundle, false)
        }

        // Every page change, from a swipe or from setCurrentItem, restyles the bottom bar through
        // highlightTab.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                highlightTab(position)
            }
        })


        // Traced outcomes: page "insta" with from "download" goes straight to tab 0. Page "insta"
        // with no "from" first shows tab 1 from the block below, then moves to tab 0 after 300 ms.
        // Page "insta" with any other "from", or no page at all, stays on tab 1.
        if (pagerFragment != null && pagerFragment.equals("insta")) {
            if (type != null) {
                if (type.equals("download")) {
                    homeAppBar.visibility = View.GONE
                    viewPager.setCurrentItem(0, false)
                    highlightTab(0)
                }
            } else {
                Handler().postDelayed(
                        fun() {
                            homeAppBar.visibility = View.GONE
                            viewPager.setCurrentItem(0, false)
                            highlightTab(0)
                        }, 300.toLong()
                )
            }
        }

        if (!(pagerFragment == "insta" && type == "download")) {
            homeAppBar.visibility = View.VISIBLE
            viewPager.setCurrentItem(1, false)
            highlightTab(1)
        }
    }

    /**
     * Position 3 paints the bar black, fills the reels icon, marks the feed visible and asks it
     * for its personalize popup. Any other position restores the theme colour and, in reels
     * builds, unmarks the feed. The three main tabs are always reset to grey before one is
     * coloured, so position 3 leaves all three grey.
     */
    private fun highlightTab(position: Int) {

        if (position == 3) {
            homeAppBar.visibility = View.GONE
            tab_switcher_layout.setBackgroundColor(ContextCompat.getColor(this@HomeActivity, R.color.black))
            reelsTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
            reelsIcon.setImageResource(R.drawable.bottom_reels_filled)
            reelsFragment.setIsVideoFeedsVisible(true)
            reelsFragment.showPersonalizePopup()
        } else {
            homeAppBar.visibility = View.VISIBLE
            if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false) && BuildConfig.FLAVOR != "collage") {
                tab_switcher_layout.setBackgroundColor(ContextCompat.getColor(this, R.color.bottom_bar_dark))
            } else {
                tab_switcher_layout.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            }
            if (BuildConfig.APPLICATION_ID.contains("instagram.photo.video.downloader.insta.repost") || BuildConfig.APPLICATION_ID.contains("story.reels.downloader.video")) {

                reelsIcon.setImageResource(R.drawable.bottom_reels_not_filled)
                reelsTitle.setTextColor(ContextCompat.getColor(this, R.color.light_grey))
                reelsFragment.setIsVideoFeedsVisible(false)
            }
        }
        downloadsTv.setTextColor(ContextCompat.getColor(this, R.color.light_grey))
        instagramTv.setTextColor(ContextCompat.getColor(this, R.color.light_grey))
        homeTv.setTextColor(ContextCompat.getColor(this, R.color.light_grey))

        downloadsIv.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.tools_inactive))
        instagramIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.download_inactive))
        homeIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.home_inactivee))

        when (position) {
            0 -> {
                // highlightInstagram
                divider.visibility = View.VISIBLE
                instagramTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                instagramIv.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.download_active))
            }
            1 -> {
                divider.visibility = View.INVISIBLE
                // highlight Home
                homeTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                homeIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.home_active))
            }
            2 -> {
                // highlight Tools
                divider.visibility = View.INVISIBLE
                downloadsTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                downloadsIv.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.tools_active))
            }
        }
    }

    /**
     * Looks up every drawer row in header 0 and attaches its click action. Each row closes the
     * drawer, logs a "Hamburger" event with its hamClicked value, then opens its screen.
     */
    private fun setupNavView() {
        navHeader = navView.getHeaderView(0)
        val navSettings = navHeader.findViewById<View>(R.id.navSettings) as RelativeLayout
        val navHowToDownload = navHeader.findViewById<View>(R.id.navHowTo) as RelativeLayout
        val navDownloadedFiles = navHeader.findViewById<View>(R.id.navDownloadedFiles) as RelativeLayout
        val navShareApp = navHeader.findViewById<View>(R.id.navShare) as RelativeLayout
        val navPrivacyPolicy = navHeader.findViewById<View>(R.id.navPrivacy) as RelativeLayout
        val navChangeLanguage = navHeader.findViewById<View>(R.id.navLanguage) as RelativeLayout
        val moreApps = navHeader.findViewById<View>(R.id.more_apps) as RelativeLayout
        val feedBack = navHeader.findViewById<View>(R.id.share_feedback) as RelativeLayout

        (navHeader.findViewById<View>(R.id.subscriptions_button) as TextView).setOnClickListener {
            // While SHOW_ADS is set, the general store subscriptions page opens. Otherwise the
            // page is filtered to this app's package name.
            val channelUrl = if (sharedPrefUtil.getBoolean("SHOW_ADS", true)) {
                "https://play.google.com/store/account/subscriptions"
            } else {
                "https://play.google.com/store/account/subscriptions?package=" + this.packageName
            }

            val shareIntent = Intent(Intent.ACTION_VIEW)
            shareIntent.data = Uri.parse(channelUrl)
            startActivity(shareIntent)
        }


        // The how-to row ends up hidden in every flavor, because the second line hides it
        // regardless.
        if (BuildConfig.FLAVOR == "collage")
            navHowToDownload.visibility = View.GONE
        navHowToDownload.visibility = View.GONE

        navHowToDownload.setOnClickListener {
            homeNavBar.closeDrawer(Gravity.LEFT, true)
            val eventsBundle = Bundle()
            eventsBundle.putString("hamClicked", "howToDownload")
            AnalyticsManager.logEvent("Hamburger", eventsBundle, false)
            startActivity(Intent(this, HowToDownloadActivity::class.java))
        }

        navDownloadedFiles.setOnClickListener {
            homeNavBar.closeDrawer(Gravity.LEFT, true)
            val eventsBundle = Bundle()
            eventsBundle.putString("hamClicked", "DownloadedFiles")
            AnalyticsManager.logEvent("Hamburger", eventsBundle, false)
            startActivity(Intent(this, HistoryActivity::class.java))
        }

        navSettings.setOnClickListener {
            homeNavBar.closeDrawer(Gravity.LEFT, true)
            val eventsBundle = Bundle()
            eventsBundle.putString("hamClicked", "settings")
            eventsBundle.putString("hamClicked", "settings")
            AnalyticsManager.logEvent("Hamburger", eventsBundle, false)
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        navShareApp.setOnClickListener {
            homeNavBar.closeDrawer(Gravity.LEFT, true)
            val eventsBundle = Bundle()
            eventsBundle.putString("hamClicked", "shareApp")
            AnalyticsManager.logEvent("Hamburger", eventsBundle, false)
            shareApp()
        }

        navChangeLanguage.setOnClickListener {
            homeNavBar.closeDrawer(Gravity.LEFT, true)
            val eventsBundle = Bundle()
            eventsBundle.putString("hamClicked", "languageSettings")
            AnalyticsManager.logEvent("Hamburger", eventsBundle, false)
            changeLanguage()
        }

        navPrivacyPolicy.setOnClickListener {
            homeNavBar.closeDrawer(Gravity.LEFT, true)
            val eventsBundle = Bundle()
            eventsBundle.putString("hamClicked", "privacyPolicy")
            AnalyticsManager.logEvent("Hamburger", eventsBundle, false)
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", "https://policy.example/privacy/")
            intent.putExtra("title", getString(R.string.privacy_policy_title))
            startActivity(intent)
        }

        moreApps.setOnClickListener {
            homeNavBar.closeDrawer(Gravity.LEFT, true)
            val eventsBundle = Bundle()
            eventsBundle.putString("hamClicked", "moreApps")
            AnalyticsManager.logEvent("Hamburger", eventsBundle, false)
            try {
                // Opens the store's developer page. If no activity can handle the first URI, the
                // same page is tried with added language and country parameters.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en_IN&gl=US")))
            }
        }

        feedBack.setOnClickListener {
            homeNavBar.closeDrawer(Gravity.LEFT, true)
            val eventsBundle = Bundle()
            eventsBundle.putString("hamClicked", "shareFeedBack")
            AnalyticsManager.logEvent("Hamburger", eventsBundle, false)
            startActivity(Intent(this, FeedBackActivity::class.java))
        }

        if (BuildConfig.FLAVOR != "collage") {
            // Logged-in users go to tab 0 with the instore flag and the app bar hidden. Anyone
            // else is sent to the profile in the Instagram app; when that app is missing, the
            // ActivityNotFoundException falls back to any handler for the web URL. kyral_layout
            // below follows the same pattern with the tvlens flag.
            instore_layout.setOnClickListener {

                if (sharedPrefUtil.getBoolean("LOGGED_IN", false)) {
                    homeAppBar.visibility = View.GONE
                    homeNavBar.closeDrawer(Gravity.LEFT, true)
                    val bundle = Bundle()
                    bundle.putString("go", "Yes")
                    bundle.putString("instore", "Yes")
                    moveToTab(0, bundle)
                } else {
                    try {
                        val uri = Uri.parse("https://www.instagram.com/sampleshop/")
                        val likeIng = Intent(Intent.ACTION_VIEW, uri)
                        likeIng.setPackage("com.instagram.android")
                        startActivity(likeIng)
                    } catch (e: ActivityNotFoundException) {
                        Log.d(TAG, "setupNavView: " + e.localizedMessage)
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/sampleshop/")))
                    }
                }
            }

            kyral_layout.setOnClickListener {
                if (sharedPrefUtil.getBoolean("LOGGED_IN", false)) {
                    homeAppBar.visibility = View.GONE
                    homeNavBar.closeDrawer(Gravity.LEFT, true)
                    val bundle = Bundle()
                    bundle.putString("go", "Yes")
                    bundle.putString("tvlens", "Yes")

                    moveToTab(0, bundle)
                } else {
                    try {
                        val uri = Uri.parse("https://www.instagram.com/samplegroup/")
                        val likeIng = Intent(Intent.ACTION_VIEW, uri)
                        likeIng.setPackage("com.instagram.android")
                        startActivity(likeIng)
                    } catch (e: ActivityNotFoundException) {
                        Log.d(TAG, "setupNavView: " + e.localizedMessage)
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/samplegroup/")))
                    }
                }
            }
        }
    }

    /**
     * LanguageActivity only stores the choice. When the user comes back, onResume compares it with
     * lang and recreates the activity.
     */
    private fun changeLanguage() {
        startActivity(Intent(this, LanguageActivity::class.java))
    }

    /**
     * Shows a three-second banner. When it hides, the permissions are checked again: if both are
     * now held the clipboard scan runs, otherwise the system request is made with code 102, and
     * the answer comes back to onRequestPermissionsResult.
     */
    private fun showPermissionsAlerter() {
        Alerter.create(this)
                .setTitle(getString(R.string.permissions))
                .setIcon(android.R.drawable.stat_notify_error)
                .setText(getString(R.string.storage_permission_prompt))
                .setBackgroundColorRes(R.color.colorAccent)
                .setDuration(3000L)
                .setOnShowListener {
                }
                .setOnHideListener {
                    if (ActivityCompat.checkSelfPermission(this@HomeActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(this@HomeActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        downloadFragment?.checkClipBoardForNewUrl("")
                    } else ActivityCompat.requestPermissions(this@HomeActivity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 102)
                }
                .show()
    }

    /**
     * When logged in, this shows the spinner, hides the button and loads the profile in a web view
     * that carries the saved cookies. onPageFinished then clicks the follow button and records the
     * follow. When not logged in, it falls back to opening the profile in the Instagram app or a
     * browser.
     */
    private fun followInstore() {
        if (sharedPrefUtil.getBoolean("LOGGED_IN", false)) {
            loadingBarFollow.show()
            followInstore.visibility = View.GONE
            setUpWebView()
        } else {
            try {
                val uri = Uri.parse("https://www.instagram.com/sampleshop/")
                val likeIng = Intent(Intent.ACTION_VIEW, uri)
                likeIng.setPackage("com.instagram.android")
                startActivity(likeIng)
            } catch (e: ActivityNotFoundException) {
                Log.d(TAG, "setupNavView: " + e.localizedMessage)
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/sampleshop/")))
            }
        }
    }

    /**
     * Example: a manufacturer of "vendor" with model "Tab 7" gives "Vendor Tab 7". A model of
     * "vendor tab" already starts with the manufacturer and gives "Vendor Tab". The prefix test is
     * case-sensitive, so "Vendor" against model "vendor x" still prepends the maker.
     */
    private fun getDeviceName(): String {
        val manufacturer: String = Build.MANUFACTURER
        val model: String = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }


    // Upper-cases the first letter of every whitespace-separated word
    private fun capitalize(str: String): String {
        // Only the first letter of each word changes, and the others keep their case. Non-letters
        // do not reset the flag, so "x-ray tool" becomes "X-ray Tool" and "9am" becomes "9Am".
        if (TextUtils.isEmpty(str)) {
            return str
        }
        val chars = str.toCharArray()
        val builder = StringBuilder()
        var capitalizeNext = true
        for (c in chars) {
            if (capitalizeNext && Character.isLetter(c)) {
                builder.append(Character.toUpperCase(c))
                capitalizeNext = false
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true
                }
                builder.append(c)
            }
        }
        return builder.toString()
    }

    /**
     * Stores the detected country under COUNTRY. Because onCreate calls this first, it is also the
     * first place sharedPrefUtil is assigned.
     */
    private fun getCountry() {
        Log.d("CountryCode", "getCOuntry called")
        val code: String? = getDetectedCountry(this, "nil")
        Log.d("CountryCode", "CountryCode: code " + code)
        sharedPrefUtil = SharedPrefUtil.getInstance()!!
        sharedPrefUtil.saveString("COUNTRY", code.toString())
    }

    private fun setUpWebView() {

        // A new web view is built for each follow attempt. It reports page events to this activity
        // and is limited to the instagram.com and facebook.com hosts added below.
        webView = MyAdvancedWebView(this)
        webView.setListener(this, this)
        webView.setProgressUpdateInterface(this)
        webView.setCookiesEnabled(true)
        webView.setThirdPartyCookiesEnabled(true)
        // The user agent is assembled from the Android release and getDeviceName, for example
        // "Android 11; Vendor Tab 7", inside a fixed mobile browser string.
        webView.settings.userAgentString = "Mozilla/5.0 (Linux; Android " + android.os.Build.VERSION.RELEASE + "; " + getDeviceName() + ") AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Mobile Safari/537.36"
        webView.clearPermittedHostnames()
        webView.addPermittedHostname("instagram.com")
        webView.addPermittedHostname("facebook.com")

        //web settings
        webView.settings.javaScriptEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.setSupportZoom(true)
        webView.settings.displayZoomControls = false
        webView.settings.builtInZoomControls = true
        webView.settings.setAppCachePath(cacheDir.absolutePath)
        webView.settings.setAppCacheEnabled(true)
        webView.settings.loadWithOverviewMode = true
        webView.settings.domStorageEnabled = true
        webView.settings.displayZoomControls = false

        //cookie
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(webView, true)


        Log.d("LoginHomeActivity", "Removing cookies")
        val logInCookies = sharedPrefUtil.getString("COOKIES", "")
        // The saved COOKIES string is split on ";" and each piece is trimmed. For example "a=1;
        // b=2" sets "a=1" and "b=2" on both Instagram hosts before the page loads, so it opens in
        // the logged-in session. An empty saved string skips this step.
        if (logInCookies != "") {
            Log.d("COOKIE", "Setting cookie")
            val splittedCookie: List<String>? = logInCookies?.split(";")

            if (splittedCookie != null) {
                for (cookie in splittedCookie) {
                    CookieManager.getInstance().setCookie("https://www.instagram.com/", cookie.trim())
                    CookieManager.getInstance().setCookie("https://i.instagram.com/", cookie.trim())
                }
            }

        }

        //load url
        webView.loadUrl("https://www.instagram.com/sampleshop/")

    }

    private fun shareApp() {
        val icon: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_app_logo)
        val iconToShare = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/Share.png")
        try {
            val out = FileOutputStream(iconToShare)
            icon.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val path = iconToShare.path
        val uri = Uri.parse("file://$path")
        val whatsappIntent = Intent(Intent.ACTION_SEND)
        whatsappIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri)
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text_home))

        whatsappIntent.type = "image/png"

        startActivity(Intent.createChooser(whatsappIntent, getString(R.string.share_with)))
    }

    private fun checkForDeepNotif() {
        try {
            if (intent.hasExtra("which")) {
                val which = intent.getStringExtra("which")
                val link = intent.getStringExtra("link")
                val title = intent.getStringExtra("title")
                if (which == "D") {
                    // With no fragment tagged "TAG", the !! throws, and the catch just prints the
                    // trace so the routing below still runs.
                    try {
                        (supportFragmentManager.findFragmentByTag("TAG") as BottomSheetDialogFragment?)!!.dismiss()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    if (link != null) {
                        // Routing table for "D" links: DOWNLOAD and STORIES go to tab 1, INSTAGRAM
                        // to tab 0 and Tools to tab 2, all through moveToTab with no bundle. The
                        // other names open their activities, and an unknown link does nothing.
                        when (link) {
                            "InstaSave://DOWNLOAD" -> moveToTab(1, null)
                            "InstaSave://STORIES" -> moveToTab(1, null)
                            "InstaSave://INSTAGRAM" -> moveToTab(0, null)
                            "InstaSave://HISTORY" -> startActivity(Intent(this, HistoryActivity::class.java))
                            "InstaSave://COLLAGE" -> startActivity(Intent(this, ImagePickerActivity::class.java))
                            "InstaSave://GRID" -> startActivity(Intent(this, PhotoGridIntroActivity::class.java))
                            "InstaSave://RESIZE" -> startActivity(Intent(this, PhotoResizeActivity::class.java))
                            "InstaSave://HOWTODOWNLOAD" -> startActivity(Intent(this, HowToDownloadActivity::class.java))
                            "InstaSave://IAP" -> startActivity(Intent(this, IapActivity::class.java))
                            "InstaSave://DPDownload" -> startActivity(Intent(this, DpDownloadActivity::class.java))
                            "InstaSave://Onboarding" -> startActivity(Intent(this, LoginLandingActivity::class.java))
                            "InstaSave://HASHTAG" -> startActivity(Intent(this, HashtagMakerActivity::class.java))
                            "InstaSave://Tools" -> moveToTab(2, null)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "checkForNotifications: $e")
        }
    }

    /**
     * Handles the which codes: "P" opens the store listing for the package in link, falling back
     * to the web store. "B" opens link in a browser. "N" and "L" open the native notification
     * screens. "D" uses the same deep-link table as checkForDeepNotif. A null link under "B" makes
     * Uri.parse throw, and the outer catch logs it.
     */
    private fun checkForNotifications() {
        try {
            if (intent.hasExtra("which")) {
                val which = intent.getStringExtra("which")
                val link = intent.getStringExtra("link")
                val title = intent.getStringExtra("title")
                if (which != null) {
                    when (which) {
                        "P" -> {
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$link")))
                            } catch (anfe: ActivityNotFoundException) {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$link")))
                            }

                        }
                        "B" -> {
                            // Browser
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                            } catch (anfe: ActivityNotFoundException) {
                                Toast.makeText(this, getString(R.string.unable_link), Toast.LENGTH_LONG).show()
                            }

                        }
                        "N" -> {
                            val intent = Intent(this, NativeNotificationActivity::class.java)
                            val paramsBundle = Bundle().apply {
                                putString("link", link)
                            }
                            AnalyticsManager.logEvent("NativeOpened", paramsBundle, false)
                            intent.putExtra("link", link)
                            startActivity(intent)
                        }
                        "L" -> {
                            val intent = Intent(this, NativeNotificationWebViewActivity::class.java)
                            val paramsBundle = Bundle().apply {
                                putString("link", link)
                            }
                            AnalyticsManager.logEvent("WebViewOpened", paramsBundle, false)
                            intent.putExtra("link", link)
                            intent.putExtra("title", title)
                            startActivity(intent)
                        }
                        "D" -> {
                            try {
                                (supportFragmentManager.findFragmentByTag("TAG") as BottomSheetDialogFragment?)!!.dismiss()
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                            if (link != null) {
                                when (link) {
                                    "InstaSave://DOWNLOAD" -> moveToTab(1, null)
                                    "InstaSave://STORIES" -> moveToTab(1, null)
                                    "InstaSave://INSTAGRAM" -> moveToTab(0, null)
                                    "InstaSave://HISTORY" -> startActivity(Intent(this, HistoryActivity::class.java))
                                    "InstaSave://COLLAGE" -> startActivity(Intent(this, ImagePickerActivity::class.java))
                                    "InstaSave://GRID" -> startActivity(Intent(this, PhotoGridIntroActivity::class.java))
                                    "InstaSave://RESIZE" -> startActivity(Intent(this, PhotoResizeActivity::class.java))
                                    "InstaSave://HOWTODOWNLOAD" -> startActivity(Intent(this, HowToDownloadActivity::class.java))
                                    "InstaSave://IAP" -> startActivity(Intent(this, IapActivity::class.java))
                                    "InstaSave://DPDownload" -> startActivity(Intent(this, DpDownloadActivity::class.java))
                                    "InstaSave://Onboarding" -> startActivity(Intent(this, LoginLandingActivity::class.java))
                                    "InstaSave://HASHTAG" -> startActivity(Intent(this, HashtagMakerActivity::class.java))
                                    "InstaSave://Tools" -> moveToTab(2, null)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "checkForNotifications: $e")
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside. "Yes" finishes this activity and "No"
     * only closes the dialog. If building or showing the dialog throws, finishAffinity closes
     * every activity in the task instead.
     */
    private fun showExitPopup() {
        try {
            AlertDialog.Builder(this)
                    .setMessage(getString(R.string.app_exit_prompt))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.yes)) { dialog, which ->
                        dialog.dismiss()
                        finish()
                    }
                    .setNegativeButton(getString(R.string.no)) { dialog, which ->
                        dialog.dismiss()
                    }
                    .show()
        } catch (e: Exception) {
            finishAffinity()
            e.printStackTrace()
        }
    }

    /**
     * super is never called, so back never closes the screen directly. It always ends at the exit
     * dialog, either at once or after an interstitial is dismissed, through the AdMost onDismiss
     * or the AdSdk dismiss callback.
     */
    override fun onBackPressed() {
        if (BuildConfig.USE_ADMOST) {
            if (interstitialAdMost != null && interstitialAdMost!!.isLoaded) {
                interstitialAdMost!!.show("I_HomeActivity - BackPressed")
            } else {
                showExitPopup()
            }
        } else {
            if (mInterstitialAd != null) {
                mInterstitialAd!!.show(this)
            } else {
                showExitPopup()
            }
        }
    }

    /**
     * Posted 500 ms later on the main thread. TIMES counts up modulo 5 until RATED is set; for
     * example, a stored 4 becomes 0 and the dialog appears, so it shows on every fifth call.
     * commitAllowingStateLoss lets the add go through even if state was already saved.
     */
    private fun showRateDialog() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (!sharedPrefUtil.getBoolean("RATED", false)) {
                val times = sharedPrefUtil.getInt("TIMES", 0)
                val newTimes = (times + 1) % 5
                sharedPrefUtil.saveInt("TIMES", newTimes)
                if (newTimes == 0) {
                    val dialogFragment = RateDialog()
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.add(dialogFragment, "RATEDIALOG")
                    fragmentTransaction.commitAllowingStateLoss()
                }
            }
        }, 500)
    }

    override fun onInAppButtonClick(payload: HashMap<String, String>?) {
        Log.d("ABC_Analytics__payload", "-> payload")
        val payloadExtras = Bundle()
        // The payload is copied key by key into a Bundle so that processInAppPayload can read it
        // like intent extras. A null payload throws at the !!.
        for ((key, value) in payload!!) {
            payloadExtras.putString(key, value)
            Log.d("ABC__payload_extras", "-> $payloadExtras")
        }

        processInAppPayload(payloadExtras)
    }

    /**
     * Skipped in the collage flavor. The account row is looked up by CURRENT_UID, with -1 when
     * none is stored. Every path here leaves the button INVISIBLE, and only the not-yet-followed,
     * no-account and logged-out paths attach followInstore as its click action.
     */
    fun updateFollowButton() {
        if (BuildConfig.FLAVOR == "collage") return
        if (sharedPrefUtil.getBoolean("LOGGED_IN", false)) {
            // Get if user already clicked follow
            val currentUid = sharedPrefUtil.getInt("CURRENT_UID", -1)
            val postsDbLocal = PostsDb.getInstance()!!
            val accounts: List<Account>? = postsDbLocal.accountsDao().getForUid(currentUid)
            if (accounts != null && accounts.isNotEmpty()) {
                val account = accounts[0]
                val followed = account.following
                if (followed)
                    followInstore.visibility = View.INVISIBLE
                else {
                    followInstore.visibility = View.INVISIBLE
                    followInstore.setOnClickListener { followInstore() }
                }
            } else {
                followInstore.visibility = View.INVISIBLE
                followInstore.setOnClickListener { followInstore() }
            }
        } else {
            followInstore.visibility = View.INVISIBLE
            followInstore.setOnClickListener { followInstore() }
        }
    }

    /**
     * Same which codes as the notification path, with two differences. "L" opens WebViewActivity
     * with the link as "url". The "D" table has no IAP, DPDownload, Onboarding, HASHTAG or Tools
     * entries, so those links do nothing here. which is read as an untyped value, and the ==
     * comparisons use equals.
     */
    private fun processInAppPayload(extras: Bundle) {
        try {
            if (extras.containsKey("which")) {
                val which = extras.get("which")
                val link = extras.getString("link")
                val title = extras.getString("title")
                if (which == "P") {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$link")))
                    } catch (anfe: ActivityNotFoundException) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$link")))
                    }

                } else if (which == "B") {
                    // Browser
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                    } catch (anfe: ActivityNotFoundException) {
                        Toast.makeText(this, this.getString(R.string.unable_link), Toast.LENGTH_LONG).show()
                    }

                } else if (which == "L") {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("url", link)
                    intent.putExtra("title", title)
                    startActivity(intent)
                } else if (which == "D") {

                    try {
                        (supportFragmentManager.findFragmentByTag("TAG") as BottomSheetDialogFragment?)!!.dismiss()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    if (link != null) {
                        when (link) {
                            "InstaSave://DOWNLOAD" -> moveToTab(1, null)
                            "InstaSave://STORIES" -> moveToTab(1, null)
                            "InstaSave://INSTAGRAM" -> moveToTab(0, null)
                            "InstaSave://HISTORY" -> startActivity(Intent(this, HistoryActivity::class.java))
                            "InstaSave://COLLAGE" -> startActivity(Intent(this, ImagePickerActivity::class.java))
                            "InstaSave://GRID" -> startActivity(Intent(this, PhotoGridIntroActivity::class.java))
                            "InstaSave://RESIZE" -> startActivity(Intent(this, PhotoResizeActivity::class.java))
                            "InstaSave://HOWTODOWNLOAD" -> startActivity(Intent(this, HowToDownloadActivity::class.java))
                        }
                    }
                }


            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "checkForNotifications: $e")
        }
    }

    /**
     * After a login, the badges are refreshed and the home_cta JSON is passed to the download
     * fragment. A null remoteConfig or invalid JSON falls into the catch and passes null, the same
     * as a logout.
     */
    override fun updateData(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            setUpBadge(remoteConfig)
            try {
                downloadFragment?.updateInstaLoginClick(JSONObject(remoteConfig!!.getString("home_cta")))
            } catch (e: Exception) {
                downloadFragment?.updateInstaLoginClick(null)
            }
        } else {
            downloadFragment?.updateInstaLoginClick(null)
        }
    }

    override fun reloadUi() {
        downloadFragment?.reloadFbStories()
    }


    /**
     * highlightTab is called directly because setCurrentItem fires no page-selected event when
     * page 0 is already current.
     */
    fun loadInstaFragment() {
        viewPager?.setCurrentItem(0, false)
        highlightTab(0)
    }

    /**
     * Unlike loadInstaFragment, the tab styling here relies on the page listener, so it is only
     * restyled when the page actually changes.
     */
    fun loadtoolsFragment() {
        viewPager?.setCurrentItem(2, false)

    }

    /**
     * Three paths: a loaded AdMost ad shows with a listener that opens the story and reloads on
     * dismiss. Otherwise, outside the "story" flavor, a ready Google ad shows and the story opens
     * on dismissal or failure. Every other case opens the story at once. In every path the story
     * opens exactly once.
     */
    fun showStoryAd(userName: String, pos: Int) {
        if (BuildConfig.USE_ADMOST && interstitialAdMostStories != null && interstitialAdMostStories!!.isLoaded) {
            // we dont have seperate interstitial id for admost
            interstitialAdMostStories!!.setListener(object : AdMostAdListener {

                override fun onComplete(message: String) {

                }

                override fun onFail(status: Int) {

                }

                override fun onDismiss(message: String) {
                    this@HomeActivity.openFollowingStory(userName, pos)

                    if (sharedPrefUtil.getBoolean("SHOW_ADS")) getAdMostInterstitialStories()
                }

                override fun onReady(network: String, ecpm: Int) {

                }

                override fun onShown(message: String) {

                }

                override fun onClicked(message: String) {

                }

                override fun onStatusChanged(stringExtra: Int) {

                }

            })
            interstitialAdMostStories!!.show("I_HomeActivity - StoryClicked")
        } else if (BuildConfig.FLAVOR != "story") {
            if (mInterstitialAdStories != null) {
                mInterstitialAdStories!!.fullScreenContentCallback = object : FullScreenContentCallback() {

                    override fun onAdDismissedFullScreenContent() {
                        this@HomeActivity.openFollowingStory(userName, pos)
                    }

                    // The ad is cleared as soon as it shows, so a second tap cannot show it again,
                    // and the next one starts loading.
                    override fun onAdShowedFullScreenContent() {
                        mInterstitialAdStories = null
                        loadStoriesInterstitial()
                    }

                    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                        this@HomeActivity.openFollowingStory(userName, pos)
                    }
                }
                mInterstitialAdStories!!.show(this)
            } else {
                this@HomeActivity.openFollowingStory(userName, pos)
            }
        } else {
            this@HomeActivity.openFollowingStory(userName, pos)
        }
    }

    /**
     * Opens the story viewer for the result with request code 20795. When pos is -101, userName is
     * also passed under "userId".
     */
    private fun openFollowingStory(userName: String, pos: Int) {
        val intent = Intent(this, FollowingStoriesActivity::class.java)
        intent.putExtra("STORY_FOLLOWER", userName)
        intent.putExtra("STORY_POSITION", pos)
        if (pos == -101)
            intent.putExtra("userId", userName)
        startActivityForResult(intent, 20795)
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {

    }

    /**
     * The follow script runs 2 s after a new URL finishes. For each button whose text is exactly
     * "Follow" or "Follow Back", it clicks the first element in the page with that button's class
     * name. The callback then marks the stored account as following, hides and disarms the button,
     * hides the spinner and shows a toast, whatever the script returned. A null URL leaves
     * urlFinished unchanged.
     */
    override fun onPageFinished(url: String?) {
        if (urlFinished != url) {
            Handler().postDelayed({
                webView.evaluateJavascript("var followelements = document.getElementsByTagName('button');" +
                        "for (let i = 0; i < followelements.length; i++) {" +
                        "    if (followelements[i].innerHTML === 'Follow' || followelements[i].innerHTML === 'Follow Back') {" +
                        "        document.getElementsByClassName(followelements[i].className)[0].click()" +
                        "    }" +
                        "};"
                ) {
                    val currentUid = sharedPrefUtil.getInt("CURRENT_UID", -1)
                    val postsDbLocal = PostsDb.getInstance()!!
                    val accountsDao = postsDbLocal.accountsDao()
                    val accounts: List<Account>? = accountsDao.getForUid(currentUid)

                    if (accounts != null && accounts.isNotEmpty()) {
                        val account = accounts[0]
                        account.following = true
                        Log.d("katooki", "Updating account $account")
                        accountsDao.updateAccounts(account)
                    } else {
                        Log.d("katooki", "Account null")

                    }
                    followInstore.visibility = View.INVISIBLE
                    followInstore.setOnClickListener { }
                    loadingBarFollow.hide()
                    Toast.makeText(this, this.getString(R.string.following_instore), Toast.LENGTH_SHORT).show()
                }
            }, 2000)
        }
        if (url != null)
            urlFinished = url
    }


    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {

    }

    override fun onDownloadRequested(url: String?, suggestedFilename: String?, mimeType: String?, contentLength: Long, contentDisposition: String?, userAgent: String?) {
    }

    override fun onExternalPageRequest(url: String?) {
    }

    override fun onLoadResource(view: WebView?, url: String?) {
    }

    override fun updateProgress(webView: WebView?, newProgress: Int) {
    }

    /**
     * Logged-in users go to tab 0 with the instore flag, and the others get the shop profile in
     * the Instagram app or a browser. The Follow variant below also sets follow_onclick, and the
     * tvlens pair does the same for the other profile.
     */
    override fun onInStoreCardItemClick() {

        if (sharedPrefUtil.getBoolean("LOGGED_IN", false)) {
            val bundle = Bundle()
            bundle.putString("go", "Yes")
            bundle.putString("instore", "Yes")
            moveToTab(0, bundle)


        } else {
            try {
                val uri = Uri.parse("https://www.instagram.com/sampleshop/")
                val likeIng = Intent(Intent.ACTION_VIEW, uri)
                likeIng.setPackage("com.instagram.android")
                startActivity(likeIng)
            } catch (e: ActivityNotFoundException) {
                Log.d(TAG, "setupNavView: " + e.localizedMessage)
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/sampleshop/")))
            }
        }
    }

    override fun onInStoreFollowClick() {
        if (sharedPrefUtil.getBoolean("LOGGED_IN", false)) {
            val bundle = Bundle()
            bundle.putString("go", "Yes")
            bundle.putString("instore", "Yes")
            bundle.putBoolean("follow_onclick", true)
            moveToTab(0, bundle)
        } else {
            try {
                val uri = Uri.parse("https://www.instagram.com/sampleshop/")
                val likeIng = Intent(Intent.ACTION_VIEW, uri)
                likeIng.setPackage("com.instagram.android")
                startActivity(likeIng)
            } catch (e: ActivityNotFoundException) {
                Log.d(TAG, "setupNavView: " + e.localizedMessage)
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/sampleshop/")))
            }
        }
    }

    override fun onTvLensItemCardClick() {
        if (sharedPrefUtil.getBoolean("LOGGED_IN", false)) {
            val bundle = Bundle()
            bundle.putString("go", "Yes")
            bundle.putString("tvlens", "Yes")
            moveToTab(0, bundle)
        } else {
            try {
                val uri = Uri.parse("https://www.instagram.com/samplechannel")
                val likeIng = Intent(Intent.ACTION_VIEW, uri)
                likeIng.setPackage("com.instagram.android")
                startActivity(likeIng)
            } catch (e: ActivityNotFoundException) {
                Log.d(TAG, "setupNavView: " + e.localizedMessage)
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/samplechannel/")))
            }
        }
    }

    override fun onTvLensItemFollowClick() {
        if (sharedPrefUtil.getBoolean("LOGGED_IN", false)) {
            val bundle = Bundle()
            bundle.putString("go", "Yes")
            bundle.putString("tvlens", "Yes")
            bundle.putBoolean("follow_onclick", true)
            moveToTab(0, bundle)
        } else {
            try {
                val uri = Uri.parse("https://www.instagram.com/samplechannel/")
                val likeIng = Intent(Intent.ACTION_VIEW, uri)
                likeIng.setPackage("com.instagram.android")
                startActivity(likeIng)
            } catch (e: ActivityNotFoundException) {
                Log.d(TAG, "setupNavView: " + e.localizedMessage)
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/samplechannel/")))
            }
        }
    }

}
