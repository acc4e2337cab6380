/*
 * Hosts the app's main screen. A bottom bar drives a four-page pager (post saver, story saver,
 * tools, downloads), a side drawer opens settings and other screens, and back presses open an exit
 * sheet that carries a native ad. onCreate runs its setup in a fixed order: Remote Config is
 * created before the pager setup and the news feed start, because both read it. Links arrive three
 * ways: a POST_URL extra in onResume, the clipboard on window focus changes, and push extras in
 * checkForNotifications. Each ends in a tab switch or a started activity. Language, night mode,
 * login and SHOW_ADS flags live in SharedPrefUtil, and story and exit ads are kept in fields so
 * they can be shown later and reloaded after use.
 */
package instagram.photo.video.downloader.repost.insta.home

import admost.sdk.AdMostInterstitial
import admost.sdk.AdMostView
import admost.sdk.AdMostViewBinder
import admost.sdk.listener.AdMostAdListener

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.navigation.ui.AppBarConfiguration

import com.android.volley.Response
import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.calvetec.collagemaker.collageMaker.CollageMakerActivity
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity
import com.calvetec.newsfeedsdk.model.AdsModel
import com.calvetec.newsfeedsdk.utils.SpUtil
import com.calvetec.pushNotifications.MyFirebaseMessagingService
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.pluto.plugins.logger.PlutoLog
import com.tapadoo.alerter.Alerter

import dagger.hilt.android.AndroidEntryPoint

import instagram.photo.video.downloader.repost.insta.App
import instagram.photo.video.downloader.repost.insta.BuildConfig
import instagram.photo.video.downloader.repost.insta.DpDownloadActivity
import instagram.photo.video.downloader.repost.insta.FeedBackActivity
import instagram.photo.video.downloader.repost.insta.FollowingStoriesActivity
import instagram.photo.video.downloader.repost.insta.HistoryActivity
import instagram.photo.video.downloader.repost.insta.HowToDownloadActivity
import instagram.photo.video.downloader.repost.insta.LanguageActivity
import instagram.photo.video.downloader.repost.insta.LoginLandingActivity
import instagram.photo.video.downloader.repost.insta.NativeNotificationActivity
import instagram.photo.video.downloader.repost.insta.NativeNotificationWebViewActivity
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.SettingsActivity
import instagram.photo.video.downloader.repost.insta.WebViewActivity
import instagram.photo.video.downloader.repost.insta.accounts.AccountsUtils
import instagram.photo.video.downloader.repost.insta.adapters.BottomTabsAdapter
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.ads.AdMostStatics
import instagram.photo.video.downloader.repost.insta.ads.loadWideNative
import instagram.photo.video.downloader.repost.insta.databinding.ActivityHome2Binding
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.fragments.AdMostInterstitialListener
import instagram.photo.video.downloader.repost.insta.fragments.ExitBottomSheet
import instagram.photo.video.downloader.repost.insta.hashtags.HashtagMakerActivity
import instagram.photo.video.downloader.repost.insta.home.fragments.AllDownloadsFragment
import instagram.photo.video.downloader.repost.insta.home.fragments.InstagramFragment
import instagram.photo.video.downloader.repost.insta.home.fragments.PostSaverFragment
import instagram.photo.video.downloader.repost.insta.home.fragments.StorySaverFragment
import instagram.photo.video.downloader.repost.insta.home.fragments.ToolsCatFragment
import instagram.photo.video.downloader.repost.insta.home.fragments.ToolsFragment
import instagram.photo.video.downloader.repost.insta.home.whatthesong.WTSActivity
import instagram.photo.video.downloader.repost.insta.iap.IapActivity
import instagram.photo.video.downloader.repost.insta.photogrid.PhotoGridIntroActivity
import instagram.photo.video.downloader.repost.insta.photoresize.PhotoResizeActivity
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.services.ClipboardListenerService
import instagram.photo.video.downloader.repost.insta.services.StickyNotificationService
import instagram.photo.video.downloader.repost.insta.sockets.SocketConnection
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.IOnFocusListenable
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.gone
import instagram.photo.video.downloader.repost.insta.utils.getDetectedCountry
import instagram.photo.video.downloader.repost.insta.utils.isMyServiceRunning
import instagram.photo.video.downloader.repost.insta.utils.showToast
import instagram.photo.video.downloader.repost.insta.utils.startStickyNotificationService
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale

import java.io.File
import java.io.FileOutputStream

import org.jetbrains.anko.backgroundColor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class HomeActivity : Hilt_HomeActivity(),
    InstagramFragment.StoriesListener,
    ToolsCatFragment.OnDynamicModuleClicked {

    /**
     * Story interstitial for the Google ads path. loadStoryInterstitial sets it when a load
     * succeeds and clears it when loading fails or the ad is shown, so a non-null value means
     * showStoryAd has an ad ready.
     */
    private var mInterstitialAdStories: com.google.android.gms.ads.interstitial.InterstitialAd? = null
    /**
     * Story interstitial for the AdMost path. Reading adMostInterstitialStories creates it once,
     * and later reads reuse it and only call refreshAd.
     */
    var interstitialAdMostStories: AdMostInterstitial? = null
    /**
     * Container that the exit native ad loads into. onCreate creates it before loadExitAds, and
     * the exit sheet is built around this same view.
     */
    private lateinit var exitNativeLayout: LinearLayoutCompat
    var exitBottomSheet: ExitBottomSheet? = null
    /**
     * Fragment tag used both to show the exit sheet and to look up an existing one, so repeated
     * back presses reuse a sheet instead of adding new ones.
     */
    private val EXIT_SHEET_TAG = "ExitBottomSheet"
    lateinit var clipboardManager: ClipboardManager
    lateinit var navHeader: View
    /**
     * Language code the activity was built with; onResume compares it with the stored value to
     * decide whether to restart.
     */
    var lang = ""
    /**
     * Last shared post URL taken from the POST_URL extra. onResume skips a URL equal to this, so
     * an intent that is seen again on every resume starts its download only once.
     */
    var linkToBeDownloaded = ""
    var tabsAdapter: BottomTabsAdapter? = null
    var ad: AdMostView? = null
    private  var TAG = "HomeActivityN"
    /**
     * Set when the reels button is tapped while offline, so the next online tap also retries
     * startNewsFeedSDK, which does nothing without a network.
     */
    private var isClickedOnNoInternet = false
    /**
     * Created in initLineBreakFromConfig. setDynamicHome and startNewsFeedSDK dereference it with
     * !!, so they must run after that call; both sit inside try blocks that fall back when it is
     * null.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Holds the "cool" group of the fonts config; map2 and map3 hold "fancy" and "formal". Each
     * map is persisted through setCache after it is filled.
     */
    var map1: HashMap<String, String> = HashMap()
    var map2: HashMap<String, String> = HashMap()
    var map3: HashMap<String, String> = HashMap()

    override fun applyOverrideConfiguration(config: Configuration?) {
        resources
        super.applyOverrideConfiguration(config)
    }

    /**
     * Hands the framework the context returned by updateBaseContextLocale instead of the original
     * one, so resources in this activity follow the stored language. base is asserted non-null, so
     * a null base throws here.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(updateBaseContextLocale(base!!))
    }

    lateinit var binding: ActivityHome2Binding
    lateinit var toolProvider: ToolProvider
    lateinit var allDownloadsFragment: AllDownloadsFragment
    lateinit var storySaverFragment: StorySaverFragment
    lateinit var postSaverFragment: PostSaverFragment
    lateinit var toolsFragment: ToolsFragment
    lateinit var postsDb: PostsDb

    private var appBarConfiguration: AppBarConfiguration? = null
    private var sharedPrefUtil: SharedPrefUtil = SharedPrefUtil.getInstance()

    private var isLoggedIn = false
    /**
     * Preference key for the sticky notification toggle. A missing value counts as on, because
     * onCreate reads it with the default true.
     */
    val IS_STICKY_SERVICE_ON = "is_sticky_service_on"

    /**
     * Setup order matters here: preferences are read first, then the layout is inflated, then
     * Remote Config is created before setupListeners (whose setDynamicHome reads it) and before
     * startNewsFeedSDK. The theme is applied after inflation, because it paints binding views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lang = sharedPrefUtil.getString("LANGUAGE_DEVICE", "en")!!
        isLoggedIn = sharedPrefUtil.getBoolean("LOGGED_IN", false)
        toolProvider = ToolProvider
        // The stored flag is passed inverted: UPDATE_LOCAL_TOOLS true, which is also the default
        // when the flag is unset, calls initialize with false, and a stored false calls it with
        // true.
        if (sharedPrefUtil.getBoolean("UPDATE_LOCAL_TOOLS", true)) {
            toolProvider.initialize(this, false)
        } else {
            toolProvider.initialize(this, true)
        }
        binding = ActivityHome2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        getCountry()
        initLineBreakFromConfig()
        setupListeners()
        setupNavView()

        /* Theme */
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            switchToDarkMode()
        } else {
            switchToLightMode()
        }

        // The terms dialog appears until it is accepted. It is not cancelable, so back presses and
        // outside taps do not close it.
        if (!sharedPrefUtil.getBoolean("touAccepted", false)) {
            val webView = WebView(this@HomeActivity)
            val alertDialog = AlertDialog.Builder(
                this@HomeActivity
            ).setView(webView)
                .setCancelable(false)
                .setNeutralButton("Exit", null)
                .setPositiveButton("Accept", null)
                .create()
            // Buttons exist only once the dialog is shown, so the positive button's handler is
            // replaced here. The replacement saves touAccepted before it dismisses the dialog,
            // instead of the default dismiss-only behaviour.
            alertDialog.setOnShowListener {
                val b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                b.setOnClickListener {
                    sharedPrefUtil.saveBoolean("touAccepted", true)
                    alertDialog.dismiss()
                }
            }
            webView.webViewClient = UserConsentWebViewClient(
                alertDialog, webView, this@HomeActivity
            )
            alertDialog.show()
            // The page loads after show(); the WebView is already the dialog's content view by
            // then.
            webView.loadUrl("file:///android_asset/user_consent.html")
        }

        startNewsFeedSDK()
        checkForNotifications()

        // The receiver is a fixed literal that contains itself in the second test. The inner
        // condition is therefore true and its negation false, so the else branch always wires the
        // reels listener and gone() is not reached.
        if (!("story.reels.downloader.video".contains("instagram.photo.video.downloader.insta.repost") ||
                    "story.reels.downloader.video".contains("story.reels.downloader.video") ||
                    "story.reels.downloader.video".contains("instore.tools.app"))
        ) {
            binding.btnHomeReels.gone()
        } else {
            binding.btnHomeReels.setOnClickListener {
                // The network is checked on each tap. Offline taps show a toast and set
                // isClickedOnNoInternet instead of opening ReelsActivity.
                if (isNetworkAvailable()) {
                    val intent = Intent(this, ReelsActivity::class.java)
                    // Restarts the feed SDK that an earlier offline start skipped, then clears the
                    // flag so the restart happens once.
                    if (isClickedOnNoInternet) {
                        startNewsFeedSDK()
                        isClickedOnNoInternet = false
                    }
                    startActivity(intent)
                    val b = Bundle().apply { putString("open", "TRUE") }
                    addAnalytics("reelsOpen", b, false)
                } else {
                    showToast(this, "No Internet Connection!")
                    isClickedOnNoInternet = true
                }
            }
        }

        // Built in code rather than inflated. The same instance is filled by loadExitAds and
        // passed to ExitBottomSheet.newInstance, so the ad can load before the sheet is ever
        // shown.
        exitNativeLayout = LinearLayoutCompat(this)
        loadExitAds()
        exitBottomSheet = ExitBottomSheet.newInstance(exitNativeLayout)

        // Notification channels exist from Android 8.0 (API 26). Creating a channel again with the
        // same id and values has no effect, so this block can run on every onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
            if (notificationManager != null) {
                val name = "General"
                val descriptionText = "General Notifications sent by the app"
                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel(getString(R.string.channel_id), name, importance)
                mChannel.description = descriptionText
                mChannel.enableLights(true)
                mChannel.lightColor = Color.BLUE
                mChannel.enableVibration(true)
                notificationManager.createNotificationChannel(mChannel)
            }
        }
        // Starts the sticky service only when it is not already running and the preference is on
        // or unset.
        if (isMyServiceRunning(this, StickyNotificationService::class.java).not() && sharedPrefUtil.getBoolean(
                IS_STICKY_SERVICE_ON, true
            )
        ) {
            startStickyNotificationService(this)
        }
    }

    /**
     * Posts the user id, handle and connection type to the backend. A null network type from
     * getNetworkType skips the request entirely. Only a response whose result.isSocketOpen is true
     * starts SocketConnection. A missing result object or field throws inside the try and is only
     * printed.
     */
    private fun registerAsSocketWorker() {
        getNetworkType()?.let { networkType ->
            val queue = App.volleyRequestQueue
            val params = JSONObject()
            // Values missing from preferences are sent as empty strings.
            params.put("userId", sharedPrefUtil.getString("USER_ID", ""))
            params.put("userName", sharedPrefUtil.getString("INSTA_HANDLE", ""))
            params.put("networkConnectionType", networkType)

            val request = SocketWorkerRequest("https://api.backend.example/user",
                params,
                Response.Listener { response ->
                    try {
                        PlutoLog.e("SocketConnectionAPI", "Response: $response")
                        if (response?.getJSONObject("result")?.getBoolean("isSocketOpen") == true){
                            SocketConnection.init()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener { error ->
                    PlutoLog.e("SocketConnectionAPI", "Error: ${error.message}")
                })
            queue.add(request)
        }
    }

    /**
     * Loads the Google story interstitial. Success stores it in mInterstitialAdStories, and a
     * failed load or a shown ad clears the field, so showStoryAd falls back to opening the story
     * directly.
     */
    private fun loadStoryInterstitial() {
        AdSdk.loadInterstitialAd(AdConstants.getAdId(AdConstants.ADS.STORIES_I),
            object : InterstitialAdUtilLoadCallback {
                override fun onAdLoaded(ad: InterstitialAd?) {
                    mInterstitialAdStories = ad
                }

                override fun onAdFailedToLoad(
                        adError: LoadAdError,
                        ad: InterstitialAd?
                    ){
                    mInterstitialAdStories = null
                }

                override fun onAdDismissedFullScreenContent() {

                }

                override fun onAdShowedFullScreenContent() {
                    // An interstitial object is shown only once, so the field is cleared here; a
                    // new ad must come from loadStoryAds or from showStoryAd's reload.
                    mInterstitialAdStories = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError?) {

                }

            })
    }

    /**
     * Paints the root and the bottom bar for dark mode. ColorStateList pairs colors with states by
     * index, so checked items are white and unchecked ones use nav_icon_dark.
     */
    private fun switchToDarkMode() {
        binding.clHomeRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        binding.cbnvHome.background = ContextCompat.getDrawable(this, R.drawable.rounded_top_dark_mode)
        val colors = intArrayOf(
            Color.WHITE,
            ContextCompat.getColor(this, R.color.nav_icon_dark),
        )
        // states is a property declared further down. Property initializers run during
        // construction, so it is already set when onCreate calls this.
        val colorStateList = ColorStateList(states, colors)

        binding.cbnvHome.itemIconTintList = colorStateList
        binding.cbnvHome.itemTextColor = colorStateList
    }

    /**
     * Light counterpart of switchToDarkMode: a white root and a purple bar, with white checked
     * items and light_purple unchecked ones.
     */
    private fun switchToLightMode() {
        binding.clHomeRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.cbnvHome.background = ContextCompat.getDrawable(this, R.drawable.rounded_top_deep_purple)
        val colors = intArrayOf(
            Color.WHITE,
            ContextCompat.getColor(this, R.color.light_purple),
        )
        val colorStateList = ColorStateList(states, colors)

        binding.cbnvHome.itemIconTintList = colorStateList
        binding.cbnvHome.itemTextColor = colorStateList
    }

    /**
     * Runs on every return to the screen. The language check, link handling and service start here
     * are each guarded, so they can repeat.
     */
    override fun onResume() {
        super.onResume()

        val lang = sharedPrefUtil.getString("LANGUAGE_DEVICE", "en")
        // If LANGUAGE_DEVICE no longer matches the value read in onCreate, restartActivity is
        // called. The field is then updated, so a later resume of this same instance does not
        // restart again.
        if (lang != this.lang) {
            AccountsUtils.restartActivity(this, "")
            this.lang = lang!!
        }

        try{
            // Everything below needs both storage permissions. Without them, no shared link is
            // handled and the clipboard service is not started.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            ) {
                // getInstance()!! throws when it returns null. The catch below absorbs that error,
                // skipping the rest of the block.
                postsDb = PostsDb.getInstance()!!
                // When the activity was started without extras, there is no shared link to handle,
                // and the clipboard service and notification cleanup below still run.
                val intent = intent.extras
                val url = intent?.getString("POST_URL")
                // An empty extra, the literal string "null", or the URL already handled is
                // ignored. A new URL is stored first, so the next resume skips it.
                if (!(url.isNullOrEmpty() || url == "null" || url == linkToBeDownloaded)) {
                    linkToBeDownloaded = url
                    // moveToTab switches tabs after 200 ms, while downloadPost is called at once
                    // on the fragment instance.
                    moveToTab(R.id.navPostSaver, null, 0)
                    postSaverFragment.downloadPost(linkToBeDownloaded, false, "Share To")
                }
                // Started on each resume that passes the permission check; onDestroy stops it.
                startService(Intent(this, ClipboardListenerService::class.java))
                // Clears every notification this app has posted, once the storage permissions are
                // known to be granted.
                NotificationManagerCompat.from(this).cancelAll()
            }
        }
        catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Runs both when focus is gained and when it is lost, because hasFocus is not checked. It
     * reads the first clipboard item and, when it looks like an Instagram post, reel, story or TV
     * link, moves to the post saver and tells its download page to react.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        try{
            Log.d("autoCopyLog","viewpager item is "+binding.viewPager.currentItem)
            clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = clipboardManager.primaryClip
            if(clipData!=null) {
                Log.d("autoCopyLog","clipdata not null : "+clipData)
                // getItemAt(0) throws on a clip with no items; the catch at the end absorbs it.
                val clipboardItem = clipData.getItemAt(0)
                Log.d("autoCopyLog","clipdataitem is : "+clipboardItem)
                // A clip item without text yields null, which toString turns into the string
                // "null". That string matches none of the tests below.
                val copiedText = clipboardItem.text.toString()
                Log.d("autoCopyLog","copiedText: "+copiedText)
                if (copiedText.startsWith("https://www.instagram.com/p/")
                    || copiedText.startsWith("https://www.instagram.com/stories/")
                    || copiedText.startsWith("https://www.instagram.com/s/")
                    || copiedText.startsWith("https://www.instagram.com/reel/")
                    || copiedText.startsWith("https://www.instagram.com/tv/")
                    || copiedText.startsWith("https://instagram.com/p/")
                    || copiedText.startsWith("https://instagram.com/stories/")
                    || copiedText.startsWith("https://instagram.com/s/")
                    || copiedText.startsWith("https://instagram.com/reel/")
                    || copiedText.startsWith("https://instagram.com/tv/")
                    || copiedText.contains(Regex("https:\\/\\/[www\\.]*instagram\\.com\\/[a-zA-Z0-9_.]+\\/(reel|p|tv)\\/[a-zA-Z0-9]+"))) {
                    if (postSaverFragment != null) {
                        Log.d("autoCopyLog","736")
                        // The tab change waits 200 ms inside moveToTab, while the inner pager and
                        // child calls below run immediately.
                        moveToTab(R.id.navPostSaver, null, 0)
                        // Selects inner page 0 of the post saver before notifying the child.
                        // binding!! throws if that fragment has no view yet, and the outer catch
                        // handles it.
                        postSaverFragment.binding!!.vpPostSaver.currentItem = 0
                        postSaverFragment.postDownloadFragment.mContext = this
                        // The cast requires the download page to implement IOnFocusListenable;
                        // otherwise a ClassCastException is caught below.
                        val childFragment1 = ( postSaverFragment.postDownloadFragment) as IOnFocusListenable
                        childFragment1.onWindowFocusGained()
                    } else {
                        Log.d("autoCopyLog","PostSaver is null -> ${postSaverFragment}")
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 102 is the one showPermissionsAlerter requests with. A grant retries the pending
        // download, and a denial shows the alerter again.
        if (requestCode == 102) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            ) {
                postSaverFragment.downloadPost()
                Log.e(TAG, "onRequestPermissionsResult: ", )
            } else {
                showPermissionsAlerter()
            }
        }
    }

    /**
     * Stops the clipboard service that onResume starts.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopService(Intent(this, ClipboardListenerService::class.java))
    }

    /**
     * Shows a three-second banner. When it hides, it checks the permissions again. If they have
     * been granted meanwhile, it retries the download; otherwise it requests both with code 102,
     * and the answer comes back to onRequestPermissionsResult.
     */
    private fun showPermissionsAlerter() {
        Alerter.create(this)
            .setTitle(getString(R.string.permissions))
            .setIcon(android.R.drawable.stat_notify_error)
            .setText(getString(R.string.storage_permission_prompt))
            .setBackgroundColorRes(R.color.colorAccent)
            .setDuration(3000)
            .setOnShowListener {
            }
            .setOnHideListener {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                ) {
                    postSaverFragment.downloadPost()
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        102
                    )
                }
            }
            .show()
    }

    /**
     * The order of addFragment calls fixes the pager indexes used everywhere else: 0 post saver, 1
     * story saver, 2 tools, 3 downloads.
     */
    private fun setupListeners() {
        postSaverFragment = PostSaverFragment()
        storySaverFragment = StorySaverFragment()
        toolsFragment = ToolsFragment()
        allDownloadsFragment = AllDownloadsFragment()
        tabsAdapter = BottomTabsAdapter(supportFragmentManager)
        tabsAdapter!!.addFragment(postSaverFragment, "")
        tabsAdapter!!.addFragment(storySaverFragment, "")
        tabsAdapter!!.addFragment(toolsFragment, "")
        tabsAdapter!!.addFragment(allDownloadsFragment, "")
        binding.viewPager.adapter = tabsAdapter
        // A limit of 5 exceeds the four pages, so no page is destroyed for being out of view once
        // the pager has created it.
        binding.viewPager.offscreenPageLimit = 5
        // intent!! asserts a launch intent. The OPEN extra picks the first page: STORY opens the
        // story saver without the remote rules, WHATTHESONG applies the rules and then opens
        // WTSActivity, and any other value or none just applies the rules.
        when (intent!!.getStringExtra("OPEN")) {
            "STORY" -> {
                binding.viewPager.currentItem = 1
                binding.cbnvHome.selectedItemId = R.id.navStorySaver
            }
            "WHATTHESONG" -> {
                setDynamicHome()
                startActivity(Intent(this@HomeActivity, WTSActivity::class.java))
            }
            else -> {
                setDynamicHome()
            }
        }
        binding.viewPager.pagingEnabled = false
        // The listener is attached after the first page is chosen, so that initial selectedItemId
        // change runs no NavItemListener code and logs no naviClick event.
        binding.cbnvHome.setOnItemSelectedListener(NavItemListener())
    }

    /**
     * Chooses the first page from the dynamic_home_json config. Every rule whose value is not -1
     * must hold; the first failing rule selects pageIfConditionsFalse, and if none fails,
     * pageIfConditionsTrue is used.
     */
    private fun setDynamicHome() {
        // A missing config value (Gson returns null for an empty string), a parse error, or a null
        // remoteConfig falls back to a model that ignores every rule and names postSaver for both
        // outcomes.
        val dynamicHomeModel: DynamicHomeModel = try {
            Gson().fromJson(
                remoteConfig!!.getString("dynamic_home_json"),
                DynamicHomeModel::class.java
            ) ?: DynamicHomeModel(
                sessionCount = -1,
                daysFromInstall = -1,
                loggedIn = -1,
                pageIfConditionsTrue = "postSaver",
                pageIfConditionsFalse = "postSaver")
        } catch (e: Exception) {
           DynamicHomeModel(
                sessionCount = -1,
                daysFromInstall = -1,
                loggedIn = -1,
                pageIfConditionsTrue = "postSaver",
                pageIfConditionsFalse = "postSaver")
        }
        // The stored session count is used, with 0 when unset.
        val sessionCount = sharedPrefUtil.getInt("sessionCount", 0)
        val timeNow = System.currentTimeMillis()
        // The install time is looked up for a fixed package name. NameNotFoundException falls back
        // to timeNow, which makes the day rule count as not yet reached.
        val firstInstallTime = try {
            // get the time of when the app was installed as a long
            val firstInstallTime = packageManager.getPackageInfo(
                "story.reels.downloader.video",
                PackageManager.GET_META_DATA
            ).firstInstallTime
            // Example: daysFromInstall 3 adds 3 × 86,400,000 = 259,200,000 ms to the install time.
            // While that moment is still ahead of timeNow, the day rule fails.
            firstInstallTime + (1000L * 60 * 60 * 24 * dynamicHomeModel.daysFromInstall)
        } catch (e: PackageManager.NameNotFoundException) {
            timeNow
        }

        var page: String? = "postSaver"
        try {
            page = when {
                // Example: a config sessionCount of 5 with 3 stored sessions fails this rule; with
                // 5 or more stored sessions, checking moves on to the next rule.
                dynamicHomeModel.sessionCount != -1 && sessionCount < dynamicHomeModel.sessionCount -> dynamicHomeModel.pageIfConditionsFalse
                dynamicHomeModel.daysFromInstall != -1 && firstInstallTime >= timeNow -> dynamicHomeModel.pageIfConditionsFalse
                // loggedIn 1 requires a logged-in user and 0 a logged-out one; a mismatch fails
                // the rule.
                dynamicHomeModel.loggedIn != -1 && isLoggedIn != (dynamicHomeModel.loggedIn == 1) -> dynamicHomeModel.pageIfConditionsFalse
                else -> dynamicHomeModel.pageIfConditionsTrue
            }
        } catch (e: Exception) {
        }

        // When a CleverTap instance exists, the chosen page is written to the user profile as
        // defaultHomePage, with postSaver used when the page is null.
        val clevertapDefaultInstance = AnalyticsProvider.getCleverTapInstance()
        if (clevertapDefaultInstance != null) {
            val localProfile: HashMap<String, Any> = hashMapOf()
            localProfile["defaultHomePage"] = page ?: "postSaver"
            clevertapDefaultInstance.onUserLogin(localProfile)
        }

        // Called from onCreate before the nav listener exists, so selecting the bar item does not
        // move the pager; that is why currentItem is also set in each branch.
        when (page) {
            "storySaver" -> {
                binding.viewPager.currentItem = 1
                binding.cbnvHome.selectedItemId = R.id.navStorySaver
            }
            "downloads" -> {
                binding.viewPager.currentItem = 3
                binding.cbnvHome.selectedItemId = R.id.navDownloads
            }
            "toolsPage" -> {
                binding.viewPager.currentItem = 2
                binding.cbnvHome.selectedItemId = R.id.navTools
            }
            "postSaver" -> {
                binding.viewPager.currentItem = 0
                binding.cbnvHome.selectedItemId = R.id.navPostSaver
            }
            else -> {
                binding.viewPager.currentItem = 0
                binding.cbnvHome.selectedItemId = R.id.navPostSaver
            }
        }
    }

    /**
     * Maps each bottom-bar item to its pager index without animation and logs one naviClick event.
     * Returning true marks the item as selected; false for an unknown id leaves the selection as
     * it was.
     */
    inner class NavItemListener : NavigationView.OnNavigationItemSelectedListener,
        NavigationBarView.OnItemSelectedListener {
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.navDownloads -> {
                    binding.viewPager.setCurrentItem(3, false)

                    val b = Bundle()
                    b.putString("navli clicked", "Downloads")
                    addAnalytics("naviClick", b, false)
                    return true
                }
                R.id.navPostSaver -> {
                    binding.viewPager.setCurrentItem(0, false)

                    val b = Bundle()
                    b.putString("navli clicked", "Post Saver")
                    addAnalytics("naviClick", b, false)
                    return true
                }
                R.id.navStorySaver -> {
                    binding.viewPager.setCurrentItem(1, false)

                    val b = Bundle()
                    b.putString("navli clicked", "Story Saver")
                    addAnalytics("naviClick", b, false)
                    return true
                }
                R.id.navTools -> {
                    binding.viewPager.setCurrentItem(2, false)

                    val b = Bundle()
                    b.putString("navli clicked", "toolPage")
                    addAnalytics("naviClick", b, false)
                    return true
                }
            }
            return false
        }
    }

    /**
     * Single path for analytics events from this screen; firebaseOnly is passed through to
     * AnalyticsProvider unchanged.
     */
    fun addAnalytics(event: String, bundle: Bundle, firebaseOnly: Boolean) {
        AnalyticsProvider.logEvent(event, bundle, firebaseOnly)
    }

    /**
     * Called through InstagramFragment.StoriesListener, and also pushes the login state into the
     * post download page. The activity field is set first, so if the child is not ready and
     * throws, only the activity's own copy is updated.
     */
    override fun updateData(isLoggedIn : Boolean) {
        try {
            this.isLoggedIn = isLoggedIn
            postSaverFragment.postDownloadFragment.isUserLoggedIn = isLoggedIn
        } catch (e: Exception) {
        }
    }

    /**
     * STORIES_SEARCH is a marker value rather than a user name; it opens the search mode of
     * DpDownloadActivity without an ad. Otherwise, when an interstitial is ready, the story opens
     * from the ad's dismiss callback (and, on the Google path, also from its show-failure
     * callback); when none is ready, the story opens directly.
     */
    fun showStoryAd(userName: String, pos: Int) {
        if (userName == "STORIES_SEARCH") {
            val intent = Intent(this@HomeActivity, DpDownloadActivity::class.java)
            intent.putExtra("STORIES_SEARCH", true)
            startActivity(intent)
        } else if (BuildConfig.USE_ADMOST) {
            if (interstitialAdMostStories != null) {
                if (interstitialAdMostStories!!.isLoaded) {
                    val adMostInterListener1: AdMostAdListener = object : AdMostAdListener {
                        override fun onReady(network: String, ecpm: Int) {
                        }

                        override fun onFail(errorCode: Int) {}
                        override fun onShown(network: String) {}
                        override fun onClicked(network: String) {}
                        override fun onDismiss(message: String) {
                            openFollowingStory(userName, pos)
                            // On the AdMost path, the next ad is prepared only after dismissal and
                            // only while SHOW_ADS is on; reading the property is what creates or
                            // refreshes it.
                            if (sharedPrefUtil.getBoolean("SHOW_ADS")) {
                                adMostInterstitialStories
                            }
                        }

                        override fun onComplete(network: String) {}
                        override fun onStatusChanged(statusCode: Int) {}
                    }
                    interstitialAdMostStories!!.setListener(adMostInterListener1)
                    interstitialAdMostStories!!.show("I_HomeActivity - StoryClicked")
                } else {
                    openFollowingStory(userName, pos)
                }
            } else {
                openFollowingStory(userName, pos)
            }
        } else {
            if (mInterstitialAdStories != null) {
                mInterstitialAdStories!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        openFollowingStory(userName, pos)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        openFollowingStory(userName, pos)
                    }

                    // The Google path reloads as soon as an ad shows, so a new ad may be ready for
                    // the next story tap.
                    override fun onAdShowedFullScreenContent() {
                        mInterstitialAdStories = null
                        loadStoryInterstitial()
                    }
                }
                mInterstitialAdStories!!.show(this@HomeActivity)
            } else {
                openFollowingStory(userName, pos)
            }
        }
    }

    /**
     * Opens the stories viewer for a user and position. For position -101, the same string is also
     * sent under userId. The result comes back under Constant.REQUEST_OPEN_STORIES.
     */
    fun openFollowingStory(userName: String, pos: Int) {
        val intent = Intent(this@HomeActivity, FollowingStoriesActivity::class.java)
        intent.putExtra("STORY_FOLLOWER", userName)
        intent.putExtra("STORY_POSITION", pos)
        if (pos == -101) intent.putExtra("userId", userName)
        startActivityForResult(intent, Constant.REQUEST_OPEN_STORIES)
    }


    /**
     * A property with a Unit value, where reading it is the action. The first read builds the
     * AdMost interstitial with the shared AdMostInterstitialListener, and every read calls
     * refreshAd(false) on it.
     */
    private val adMostInterstitialStories: Unit
        get() {
            if (interstitialAdMostStories == null) {
                val adMostInterListener: AdMostAdListener = AdMostInterstitialListener()
                interstitialAdMostStories = AdMostInterstitial(
                    this@HomeActivity,
                    AdMostStatics.getAdId(AdMostStatics.ADZONES.INTERSTITIAL),
                    adMostInterListener
                )
            }
            interstitialAdMostStories!!.refreshAd(false)
        }

    /**
     * Acts 200 ms later through a Handler on the calling thread's looper. With no bundle, it
     * selects the bar item, sets the pager index and clears both go_to flags. With a bundle, it
     * only writes flags for another screen and ignores both tab arguments. Example: instore "Yes"
     * stores go_to_ins true and go_to_tvlens false.
     */
    fun moveToTab(fragmentPos: Int, bundle: Bundle?, vpPos: Int) {
        Handler().postDelayed({
            if (bundle == null) {
                binding.cbnvHome.selectedItemId = fragmentPos
                binding.viewPager.currentItem = vpPos
                sharedPrefUtil.saveBoolean("go_to_ins", false)
                sharedPrefUtil.saveBoolean("go_to_tvlens", false)
            } else {
                if (bundle.getString("instore") == "Yes") {
                    sharedPrefUtil.saveBoolean("go_to_ins", true)
                    sharedPrefUtil.saveBoolean("go_to_tvlens", false)
                } else if (bundle.getString("tvlens") == "Yes") {
                    sharedPrefUtil.saveBoolean("go_to_ins", false)
                    sharedPrefUtil.saveBoolean("go_to_tvlens", true)
                }
                if (bundle.getBoolean("follow_onclick", false)) {
                    sharedPrefUtil.saveBoolean("follow_onclick", true)
                }
            }
        }, 200)
    }

    /**
     * Changing the selected item runs NavItemListener, which moves the pager to page 2 and logs
     * naviClick.
     */
    fun loadToolsFragment() {
        binding.cbnvHome.selectedItemId = R.id.navTools
    }

    /**
     * Back presses never reach the default handling; showExitPopup decides whether to show the
     * sheet or finish.
     */
    override fun onBackPressed() {
        showExitPopup()
    }

    /**
     * Reuses a sheet already in the fragment manager under the tag, or else builds one around
     * exitNativeLayout. It is shown only when it is not already added and the activity is not
     * finishing; a back press while it is up finishes the activity. If showing throws, for example
     * after state has been saved, a yes/no dialog is used instead, and yes calls finishAffinity.
     */
    private fun showExitPopup() {
        try {
            exitBottomSheet =
                supportFragmentManager.findFragmentByTag(EXIT_SHEET_TAG) as ExitBottomSheet?
                    ?: ExitBottomSheet.newInstance(exitNativeLayout)

            if (!isFinishing && !exitBottomSheet!!.isAdded) {
                exitBottomSheet!!.show(supportFragmentManager, EXIT_SHEET_TAG)
            } else finishAfterTransition()
        } catch (e: Exception) {
            e.printStackTrace()
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.app_exit_prompt))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes)) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    finishAffinity()
                }
                .setNegativeButton(getString(R.string.no)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * Pre-loads the stories interstitial ad for logged-in users when ads are enabled
     */
    fun loadStoryAds() {
        if (isLoggedIn) {
            if (sharedPrefUtil.getBoolean("SHOW_ADS")) {

                // AdMost builds go through the property, and other builds load the Google
                // interstitial.
                if (BuildConfig.USE_ADMOST) {
                    adMostInterstitialStories
                } else loadStoryInterstitial()
            }
        }
    }

    /**
     * Fills exitNativeLayout only while SHOW_ADS is on; otherwise the layout stays empty.
     */
    fun loadExitAds() {
        if (sharedPrefUtil.getBoolean("SHOW_ADS")) {
            if (BuildConfig.USE_ADMOST) {
                getNativeBannerAdMost(250, exitNativeLayout)
            } else loadWideNative(this, lifecycle, exitNativeLayout, AdConstants.getAdId(AdConstants.ADS.EXIT_NATIVE_N))
        }
    }

    /**
     * Destroys the previous AdMostView first, because the ad field holds one view at a time. A
     * height of 250 picks the large layout and also binds the main image; any other height picks
     * the 50 layout without an image. Dark or light layouts follow IS_NIGHT_MODE. The view loads
     * under the name exit_native, and its listener receives adLinearLayout.
     */
    private fun getNativeBannerAdMost(adHeight: Int, adLinearLayout: LinearLayoutCompat) {
        if (ad != null) {
            ad!!.destroy()
        }
        val layout: Int = if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            if (adHeight == 250) R.layout.ad_native_250_dark else R.layout.ad_native_50_dark
        } else {
            if (adHeight == 250) R.layout.ad_native_250 else R.layout.ad_native_50
        }
        val viewBinder = if (adHeight == 250) AdMostViewBinder.Builder(layout)
            .iconImageId(R.id.ad_app_icon)
            .titleId(R.id.ad_headline)
            .callToActionId(R.id.ad_call_to_action)
            .textId(R.id.ad_body)
            .attributionId(R.id.ad_attribution)
            .mainImageId(R.id.ad_image)
            .isRoundedMode(true)
            .build()
        else AdMostViewBinder.Builder(layout)
            .iconImageId(R.id.ad_app_icon)
            .titleId(R.id.ad_headline)
            .callToActionId(R.id.ad_call_to_action)
            .textId(R.id.ad_body)
            .attributionId(R.id.ad_attribution)
            .isRoundedMode(true)
            .build()
        ad = AdMostView(
            this, AdMostStatics.getAdId(AdMostStatics.ADZONES.BANNER),
            NativeBannerViewListener(adLinearLayout), viewBinder
        )
        ad!!.load("exit_native")
    }

    /**
     * Wires every drawer entry. Most entries close the drawer, log a Hamburger event with their
     * own name, and then open their target; theme colors for the drawer are set at the end.
     */
    private fun setupNavView() {
        navHeader = binding.navView.getHeaderView(0)

        navHeader.findViewById<AppCompatTextView>(R.id.tvAppVersion).text = "v1.1.37"

        navHeader.findViewById<RelativeLayout>(R.id.navSettings).setOnClickListener {
            binding.homeNavBar.closeDrawer(Gravity.START, true)
            val b = Bundle()
            b.putString("hamClicked", "settings")
            b.putString("hamClicked", "settings")
            AnalyticsManager.logEvent("Hamburger", b, false)
            startActivity(Intent(this@HomeActivity, SettingsActivity::class.java))
        }
        navHeader.findViewById<TextView>(R.id.subscriptions_button).setOnClickListener {
            val urlAds =
                "https://play.google.com/store/account/subscriptions"
            val urlAdFree =
                "https://play.google.com/store/account/subscriptions?package=" + this.packageName
            // With SHOW_ADS on, which is also the default when the flag is unset, the general
            // subscriptions page opens; with it off, the page filtered to this package opens.
            val url = if (sharedPrefUtil.getBoolean("SHOW_ADS", true)) urlAds else urlAdFree
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
        // The two literals differ, so navHowTo is never hidden here.
        if ("story" == "collage") {
            navHeader.findViewById<RelativeLayout>(R.id.navHowTo).visibility = View.GONE
        }
        navHeader.findViewById<RelativeLayout>(R.id.navHowTo).setOnClickListener {
            binding.homeNavBar.closeDrawer(Gravity.START, true)
            val b = Bundle()
            b.putString("hamClicked", "howToDownload")
            AnalyticsManager.logEvent("Hamburger", b, false)
            startActivity(Intent(this@HomeActivity, HowToDownloadActivity::class.java))
        }
        navHeader.findViewById<RelativeLayout>(R.id.navDownloadedFiles).setOnClickListener {
            binding.homeNavBar.closeDrawer(Gravity.START, true)
            val b = Bundle()
            b.putString("hamClicked", "DownloadedFiles")
            AnalyticsManager.logEvent("Hamburger", b, false)
            startActivity(Intent(this@HomeActivity, HistoryActivity::class.java))
        }
        navHeader.findViewById<RelativeLayout>(R.id.navShare)
            .setOnClickListener {
                binding.homeNavBar.closeDrawer(
                    Gravity.START,
                    true
                )
                val b = Bundle()
                b.putString("hamClicked", "shareApp")
                AnalyticsManager.logEvent("Hamburger", b, false)
                shareApp()
            }
        navHeader.findViewById<RelativeLayout>(R.id.navLanguage).setOnClickListener {
            binding.homeNavBar.closeDrawer(Gravity.START, true)
            val b = Bundle()
            b.putString("hamClicked", "languageSettings")
            AnalyticsManager.logEvent("Hamburger", b, false)
            changeLanguage()
        }
        navHeader.findViewById<RelativeLayout>(R.id.navPrivacy).setOnClickListener {
            binding.homeNavBar.closeDrawer(Gravity.START, true)
            val b = Bundle()
            b.putString("hamClicked", "privacyPolicy")
            AnalyticsManager.logEvent("Hamburger", b, false)
            val intent = Intent(this@HomeActivity, WebViewActivity::class.java)
            intent.putExtra("url", "https://privacy.example/privacy-policy/")
            intent.putExtra("title", getString(R.string.privacy_policy_title))
            startActivity(intent)
        }
        navHeader.findViewById<RelativeLayout>(R.id.more_apps).setOnClickListener {
            binding.homeNavBar.closeDrawer(Gravity.START, true)
            val b = Bundle()
            b.putString("hamClicked", "moreApps")
            AnalyticsManager.logEvent("Hamburger", b, false)
            // If no app handles the store link, the same developer page is retried with added
            // language and country parameters.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en_IN&gl=US")
                ))
            }
        }
        navHeader.findViewById<RelativeLayout>(R.id.share_feedback)
            .setOnClickListener {
                binding.homeNavBar.closeDrawer(
                    Gravity.START,
                    true
                )
                val b = Bundle()
                b.putString("hamClicked", "shareFeedBack")
                AnalyticsManager.logEvent("Hamburger", b, false)
                startActivity(
                    Intent(
                        this@HomeActivity,
                        FeedBackActivity::class.java
                    )
                )
            }


        // Logged-in users get a go_to_ins flag through moveToTab with a bundle, which does not
        // switch tabs. Others see the profile in the Instagram app, or through any handler of the
        // web link when that app is missing.
        binding.instoreLayout.setOnClickListener {
            if (isLoggedIn) {
                binding.homeNavBar.closeDrawer(Gravity.START, true)
                val bundle = Bundle()
                bundle.putString("go", "Yes")
                bundle.putString("instore", "Yes")
                moveToTab(0, bundle, 0)
            } else {
                try {
                    val profileIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.instagram.com/sample.profile/")
                    )
                    profileIntent.setPackage("com.instagram.android")
                    startActivity(profileIntent)
                } catch (e: ActivityNotFoundException) {
                    Log.d(TAG, "setupNavView: ${e.localizedMessage}")
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.instagram.com/sample.profile/")
                        )
                    )
                }
            }
        }

        // Same pattern as instoreLayout, but with the tvlens flag and a different profile.
        binding.kyralLayout.setOnClickListener {
            if (isLoggedIn) {
                binding.homeNavBar.closeDrawer(Gravity.START, true)
                val bundle = Bundle()
                bundle.putString("go", "Yes")
                bundle.putString("tvlens", "Yes")
                moveToTab(0, bundle, 0)
            } else {
                try {
                    val profileIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.instagram.com/another.profile/")
                    )
                    profileIntent.setPackage("com.instagram.android")
                    startActivity(profileIntent)
                } catch (e: ActivityNotFoundException) {
                    Log.d(TAG, "setupNavView: ${e.localizedMessage}")
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.instagram.com/another.profile/")
                        )
                    )
                }
            }
        }


        /* Switch theme in navbar according to sharedPref */
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            navHeader.findViewById<LinearLayout>(R.id.drawer_option_layout).setBackgroundColor(ContextCompat.getColor(this, R.color.black))
            navHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
            navHeader.findViewById<TextView>(R.id.settings_text).setTextColor(ContextCompat.getColor(this, R.color.white))
            navHeader.findViewById<TextView>(R.id.htd_text).setTextColor(ContextCompat.getColor(this, R.color.white))
            navHeader.findViewById<TextView>(R.id.share_text).setTextColor(ContextCompat.getColor(this, R.color.white))
            navHeader.findViewById<TextView>(R.id.privacy_text).setTextColor(ContextCompat.getColor(this, R.color.white))
            navHeader.findViewById<TextView>(R.id.moreApps_text).setTextColor(ContextCompat.getColor(this, R.color.white))
            navHeader.findViewById<TextView>(R.id.feedback_text).setTextColor(ContextCompat.getColor(this, R.color.white))
            navHeader.findViewById<TextView>(R.id.df_text).setTextColor(ContextCompat.getColor(this, R.color.white))
            navHeader.findViewById<TextView>(R.id.langText).setTextColor(ContextCompat.getColor(this, R.color.white))
            navHeader.findViewById<TextView>(R.id.subscriptions_button).setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_sub_box_dark))
            navHeader.findViewById<TextView>(R.id.subscriptions_button).setTextColor(ContextCompat.getColor(this, R.color.white))
            // The drawer container itself is colored through the backgroundColor extension, while
            // the header views above are colored one by one.
            binding.navView.backgroundColor = ContextCompat.getColor(this, R.color.black)
            binding.instoreLayout.background = ContextCompat.getDrawable(this, R.drawable.card_bg_dark)
            binding.kyralLayout.background = ContextCompat.getDrawable(this, R.drawable.card_bg_dark)
            binding.instoreTextView1.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.instoreTextView2.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.kyralTextView1.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.kyralTextView2.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            navHeader.findViewById<LinearLayout>(R.id.drawer_option_layout).setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            navHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            navHeader.findViewById<TextView>(R.id.settings_text).setTextColor(ContextCompat.getColor(this, R.color.black))
            navHeader.findViewById<TextView>(R.id.htd_text).setTextColor(ContextCompat.getColor(this, R.color.black))
            navHeader.findViewById<TextView>(R.id.share_text).setTextColor(ContextCompat.getColor(this, R.color.black))
            navHeader.findViewById<TextView>(R.id.privacy_text).setTextColor(ContextCompat.getColor(this, R.color.black))
            navHeader.findViewById<TextView>(R.id.moreApps_text).setTextColor(ContextCompat.getColor(this, R.color.black))
            navHeader.findViewById<TextView>(R.id.feedback_text).setTextColor(ContextCompat.getColor(this, R.color.black))
            navHeader.findViewById<TextView>(R.id.df_text).setTextColor(ContextCompat.getColor(this, R.color.black))
            navHeader.findViewById<TextView>(R.id.df_text).setTextColor(ContextCompat.getColor(this, R.color.black))
            navHeader.findViewById<TextView>(R.id.langText).setTextColor(ContextCompat.getColor(this, R.color.black))
            navHeader.findViewById<TextView>(R.id.subscriptions_button).setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_sub_box))
            navHeader.findViewById<TextView>(R.id.subscriptions_button).setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.navView.backgroundColor = ContextCompat.getColor(this, R.color.white)
            binding.instoreLayout.background = ContextCompat.getDrawable(this, R.drawable.card_bg)
            binding.kyralLayout.background = ContextCompat.getDrawable(this, R.drawable.card_bg)
            binding.instoreTextView1.setTextColor(ContextCompat.getColor(this, R.color.kyral_title_color))
            binding.instoreTextView2.setTextColor(ContextCompat.getColor(this, R.color.kyral_text_color))
            binding.kyralTextView1.setTextColor(ContextCompat.getColor(this, R.color.kyral_title_color))
            binding.kyralTextView2.setTextColor(ContextCompat.getColor(this, R.color.kyral_text_color))
        }
    }


    /**
     * Index 0 matches checked items, and index 1, the negated attribute, matches unchecked ones.
     * The color arrays in both theme methods follow this order, and ColorStateList uses the first
     * state set that matches.
     */
    val states = arrayOf(
        intArrayOf(android.R.attr.state_checked),
        intArrayOf(-android.R.attr.state_checked)
    )

    /**
     * Writes the app logo as a PNG to the public Pictures folder, turns that file into a content
     * URI through the FileProvider authority, and shares the image with text through a chooser.
     * PNG is lossless, so the quality of 100 is ignored. A write failure is only printed, and
     * sharing continues with the same file URI.
     */
    private fun shareApp() {
        val icon = BitmapFactory.decodeResource(resources, R.drawable.ic_app_logo)
        val filePath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
        // Every share overwrites the same Share.png.
        val f = File("$filePath/Share.png")
        try {
            val fos = FileOutputStream(f)
            icon.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val file = FileProvider.getUriForFile(
            this,
            "story.reels.downloader.video.easyfile.fileprovider",
            f
        )
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_STREAM, file)
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.share_text_home) + " " + getString(R.string.share_url_home)
        )
        shareIntent.type = "image/png"
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_with)))
    }

    private fun changeLanguage() {
        startActivity(Intent(this@HomeActivity, LanguageActivity::class.java))
    }

    /**
     * The package test compares a fixed literal that contains itself, so only the network check
     * decides; this is why the reels button retries the start after an offline tap. Any exception
     * during setup is printed, and the remaining steps are skipped.
     */
    private fun startNewsFeedSDK() {
        if (isNetworkAvailable() &&
            ("story.reels.downloader.video".contains("instagram.photo.video.downloader.insta.repost") ||
                    "story.reels.downloader.video".contains("story.reels.downloader.video") ||
                    "story.reels.downloader.video".contains("instore.tools.app")
                    )
            ) {
            try {
                FeedSdk().initializeSdk(
                    this@HomeActivity,
                    lifecycle,
                    "YOUR_FEED_SDK_KEY",
                    "1.1.37",
                    null,
                    false)
                FeedSdk().setFirebaseDynamicLink("https://" + getString(R.string.firebase_dynamic_link))
                FeedSdk().setShareBody("Download " + getString(R.string.app_name) + ": 15+ tools for Instagram users.")

                // The feed language comes from config, and an empty value falls back to en.
                val lang = remoteConfig!!.getString("feedsdk_language")
                if (!TextUtils.isEmpty(lang)) {
                    FeedSdk().setLanguageForAPICalls(lang)
                } else {
                    FeedSdk().setLanguageForAPICalls("en")
                }

                // The interests the user picks in the feed are kept, so the next start sends them.
                SpUtil.eventsListener = object : SpUtil.EventsListener {
                    override fun onPersonalizePopup(personalized: Boolean, interests: String, languages: String) {
                        if (personalized) sharedPrefUtil.saveString("feedsdk_interests", interests)
                    }
                }
                // Interests saved by an earlier personalize popup are sent; nothing is sent while
                // the preference is empty.
                val interests = sharedPrefUtil.getString("feedsdk_interests")
                if (!TextUtils.isEmpty(interests)) {
                    FeedSdk().setInterestsForAPICalls(
                        interests!!
                    )
                }

            val homePageAdId = AdConstants.getAdId(AdConstants.ADS.HOME_PAGE_N)
            val pushExitAdId = AdConstants.getAdId(AdConstants.ADS.PUSH_EXIT_I)
            val betweenArticleAdId = AdConstants.getAdId(AdConstants.ADS.FEED_BW_ARTICLE_N)
            val endArticleAdId = AdConstants.getAdId(AdConstants.ADS.FEED_END_ARTICLE_N)
            val footerAdId = AdConstants.getAdId(AdConstants.ADS.FEED_FOOTER_B)
            // Constructor order: the home-page id fills the first ten slots, followed by two
            // between-article slots, then the end-article, push-exit and footer ids, fifteen in
            // all.
            val adsModel = AdsModel(
                homePageAdId,homePageAdId,homePageAdId,
                homePageAdId,homePageAdId,homePageAdId,
                homePageAdId,homePageAdId,homePageAdId,
                homePageAdId,betweenArticleAdId,
                betweenArticleAdId,endArticleAdId,pushExitAdId,
                footerAdId)

            FeedSdk.mAdsModel = adsModel
                // Ads inside the feed are switched off even though the ad model has been set.
                FeedSdk().setShowAds(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun checkForNotifications() {
        val fns = MyFirebaseMessagingService()
        var topic = ""
        // The subject is the literal "story", so the topic is always StoryDownloader.
        topic = when ("story") {
            "base" -> "InstaDownloader"
            "story" -> "StoryDownloader"
            "hashtag" -> "InCopy"
            "collage" -> "CollageMaker"
            else -> ""
        }
        fns.addTopics(this, topic, false)

        try {
            // This check and the which routing below are separate, so a single intent can trigger
            // both.
            if (intent.hasExtra("feed_id")) {
                val i = Intent(this, NewsFeedPageActivity::class.java)
                if (intent.hasExtra("post_source")) i.putExtra(
                    "post_source",
                    intent.getStringExtra("post_source")
                )
                if (intent.hasExtra("feed_type")) i.putExtra(
                    "feed_type",
                    intent.getStringExtra("feed_type")
                )
                i.putExtra("from_app", true)
                i.putExtra("post_id", intent.getStringExtra("feed_id"))
                startActivity(i)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (intent.hasExtra("push_source") && intent.getStringExtra("push_source") == "feedsdk" && intent.hasExtra(
                    "which"
                )
            ) {
                Log.i("Result", "Got the data " + intent.getStringExtra("which"))
                if (intent.getStringExtra("which") == "L") {
                    try {
                        if (intent.hasExtra("post_id")) {
                            val i = Intent(this, NewsFeedPageActivity::class.java)
                            if (intent.hasExtra("post_source")) i.putExtra(
                                "post_source",
                                intent.getStringExtra("post_source")
                            )
                            if (intent.hasExtra("feed_type")) i.putExtra(
                                "feed_type",
                                intent.getStringExtra("feed_type")
                            )
                            i.putExtra("from_app", true)
                            i.putExtra("post_id", intent.getStringExtra("post_id"))
                            startActivity(i)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (intent.hasExtra("which")) {
                val extra = intent.getStringExtra("which")
                val link = intent.getStringExtra("link")
                if (extra != null && extra == "D" && link != null && link.contains(
                        "InstaSave://"
                    )
                ) {
                    checkForDeepNotif()
                } else {
                    fns.checkForNotifications(
                        this, intent,
                        NativeNotificationWebViewActivity::class.java,
                        NativeNotificationActivity::class.java, ""
                    )
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "checkForNotifications: $e")
        }
    }

    /**
     * Uses the deprecated activeNetworkInfo, and returns true only when an active network exists
     * and reports itself connected.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    private fun checkForDeepNotif() {
        try {
            if (intent.hasExtra("which")) {
                val extra = intent.getStringExtra("which")
                val link = intent.getStringExtra("link")
                intent.getStringExtra("title")
                if (extra != null && extra == "D") {
                    try {
                        val bottomSheetDialogFragment = supportFragmentManager.findFragmentByTag("TAG") as BottomSheetDialogFragment
                        bottomSheetDialogFragment.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (link != null) {
                        when (link) {
                            "InstaSave://HISTORY" -> {
                                startActivity(Intent(this, HistoryActivity::class.java))
                            }
                            "InstaSave://COLLAGE" -> {
                                CollageMakerActivity.pickImages(this)
                            }
                            "InstaSave://RESIZE" -> {
                                startActivity(Intent(this, PhotoResizeActivity::class.java))
                            }
                            "InstaSave://Tools" -> {
                                moveToTab(R.id.navTools, null, 2)
                            }
                            "InstaSave://DOWNLOAD" -> {
                                moveToTab(R.id.navDownloads, null, 3)
                            }
                            "InstaSave://GRID" -> {
                                startActivity(Intent(this, PhotoGridIntroActivity::class.java))
                            }
                            "InstaSave://STORIES" -> {
                                moveToTab(R.id.navStorySaver, null, 1)
                            }
                            "InstaSave://Onboarding" -> {
                                startActivity(Intent(this, LoginLandingActivity::class.java))
                            }
                            "InstaSave://DPDownload" -> {
                                startActivity(Intent(this, DpDownloadActivity::class.java))
                            }
                            "InstaSave://HOWTODOWNLOAD" -> {
                                startActivity(Intent(this, HowToDownloadActivity::class.java))
                            }
                            "InstaSave://IAP" -> {
                                startActivity(Intent(this, IapActivity::class.java))
                            }
                            "InstaSave://HASHTAG" -> {
                                startActivity(Intent(this, HashtagMakerActivity::class.java))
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
     * Sets XML defaults, then fetches and activates. The completion listener is tied to this
     * activity and is removed when it stops, so a fetch that finishes later is not parsed. On
     * success, the three groups of the fonts JSON go into map1–map3, and each is stored. A missing
     * group throws JSONException and stops the rest, while groups saved before it remain.
     */
    private fun initLineBreakFromConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig!!.setDefaultsAsync(R.xml.remote_config)
        remoteConfig!!.fetchAndActivate().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                remoteConfig?.activate()
                try {
                    val json_string = remoteConfig!!.getString("fonts")
                    val jsonObjectMain = JSONObject(json_string)

                    val cool = jsonObjectMain.getJSONObject("cool")
                    val names = cool.names()
                    val len = names?.length() ?: 0
                    for (i in 0 until len) {
                        // Example: a cool object {"a":"x"} puts a→x into map1, and setCache then
                        // stores cool as [{"id":"a","name":"x"}].
                        map1[names.getString(i)] = cool.getString(names.getString(i))
                        Log.d(names.getString(i), cool.getString(names.getString(i)))
                    }
                    setCache("cool", map1)

                    val fancy = jsonObjectMain.getJSONObject("fancy")
                    val names1 = fancy.names()
                    val len1 = names1?.length() ?: 0
                    for (i in 0 until len1) {
                        map2[names1.getString(i)] = fancy.getString(names1.getString(i))
                        Log.d(names1.getString(i), fancy.getString(names1.getString(i)))
                    }
                    setCache("fancy", map2)

                    val formal = jsonObjectMain.getJSONObject("formal")
                    val names2 = formal.names()
                    val len2 = names2?.length() ?: 0
                    for (i in 0 until len2) {
                        map3[names2.getString(i)] = formal.getString(names2.getString(i))
                        Log.d(names2.getString(i), formal.getString(names2.getString(i)))
                    }
                    setCache("formal", map3)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Each map entry becomes an {id: key, name: value} object in a JSON array, saved as a string
     * under the key. HashMap order is not fixed, so the array order can vary between runs. A
     * JSONException leaves the stored value untouched.
     */
    private fun setCache(key: String, hash: HashMap<String, String>) {
        try {
            val jsonArray = JSONArray()
            for (s in hash.keys) {
                val obj = JSONObject()
                obj.put("id", s)
                obj.put("name", hash[s])
                jsonArray.put(obj)
            }
            sharedPrefUtil.saveString(key, jsonArray.toString())
        } catch (e: JSONException) {
        }
    }

    /**
     * Saves the detected country under COUNTRY, passing "nil" as the value getDetectedCountry is
     * given for its fallback.
     */
    private fun getCountry() {
        val country = getDetectedCountry(this, "nil")
        sharedPrefUtil.saveString("COUNTRY", country.toString())
    }

    /**
     * Both ToolsCatFragment callbacks pass a module name and the name of an activity class in that
     * module to ToolsFragment.downloadDynamicModule.
     */
    override fun onStoryMaker() {
        toolsFragment.downloadDynamicModule(
            this,
            "storymaker",
            "elrerex.storymaker.StoryMakerActivity"
        )
    }

    override fun onVideoEditor() {
        toolsFragment.downloadDynamicModule(
            this,
            "videoeditor",
            "com.calvetec.videoedit.ListVideosActivity"
        )
    }

    /**
     * On API 23 and above, it reads the active network's transports. WiFi wins when present;
     * cellular, ethernet and Bluetooth all report "Cellular"; any other transport, or missing
     * capabilities, gives null. Below API 23, any connected network reports "Cellular".
     * registerAsSocketWorker sends nothing when this returns null.
     */
    private fun getNetworkType(): String? {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return null
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            return if (networkCapabilities != null) {
                when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        "WiFi"
                    }
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> {
                        "Cellular"
                    }
                    else -> {
                        null
                    }
                }
            } else {
                null
            }
        } else {
            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager.activeNetworkInfo
            @Suppress("DEPRECATION")
            return if (networkInfo?.isConnected == true) "Cellular" else null
        }
    }

    /**
     * Gson fills this from dynamic_home_json. The page names that setDynamicHome acts on are
     * storySaver, downloads, toolsPage and postSaver.
     */
    data class DynamicHomeModel(
        val sessionCount: Int = -1,        // -1 = ignore condition
        val loggedIn: Int = -1,            // -1 = ignore condition, 0 = is not logged in, 1 = is logged in
        val daysFromInstall: Int = -1,     // -1 = ignore condition
        val pageIfConditionsTrue: String?,
        val pageIfConditionsFalse: String?,
    )

    /**
     * A single-method callback type nested in the activity, so other code refers to it as
     * HomeActivity.BackPressedListener.
     */
    interface BackPressedListener {
        fun onBackPressed()
    }
}
