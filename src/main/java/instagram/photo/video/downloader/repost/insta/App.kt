/*
 * Sets up the application process: on creation it starts the downloader, ads, analytics, debugging
 * plugins, night mode and a shared media cache, and registers itself for activity lifecycle
 * callbacks. Those callbacks track whether any activity is resumed. A pause schedules a delayed
 * check that marks the app as backgrounded if no activity has resumed within 750 ms, and the next
 * resume then counts as a return to the foreground. On that return it may show an app-open
 * interstitial through the nested AdMostAppOpenManager and creates a fresh Billing to check
 * purchases, which the next pause ends. Process-wide handles such as the analytics instance, the
 * Volley queue and the cache live in the companion object.
 */
package instagram.photo.video.downloader.repost.insta

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.calvetec.adutils.AdSdk
import com.calvetec.collagemaker.utils.CollageAnalyticsProvider
import com.calvetec.curatedstories.utils.CacheProvider
import com.calvetec.curatedstories.utils.CuratedAnalyticsProvider
import com.calvetec.curatedstories.utils.CuratedStoriesUtil
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.downloader.PRDownloader
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.gms.ads.MobileAds
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.pluto.Pluto
import com.pluto.plugins.exceptions.PlutoExceptions
import com.pluto.plugins.exceptions.PlutoExceptionsPlugin
import com.pluto.plugins.logger.PlutoLog
import com.pluto.plugins.logger.PlutoLoggerPlugin
import com.pluto.plugins.preferences.PlutoSharePreferencesPlugin
import dagger.hilt.android.HiltAndroidApp
import instagram.photo.video.downloader.repost.insta.ads.AdMobUtils
import instagram.photo.video.downloader.repost.insta.ads.AdMostStatics
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.iap.Billing
import instagram.photo.video.downloader.repost.insta.ui.curatedStories.CuratedStoriesActivity
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.MediaScanner
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.updateInstaCookies
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Extends the Hilt-generated Hilt_App, as the annotation's argument form requires, and acts as its
 * own lifecycle callbacks and as the CacheProvider backed by the companion simpleCache.
 */
@HiltAndroidApp(Application::class)
class App : Hilt_App(), Application.ActivityLifecycleCallbacks, CacheProvider {

    val TAG = "App"
    val billingTag = "Billing_App"
    private val channelID = "StickyNotification"
    private val musicChannelID = "WTS"
    /**
     * Starts true, so the first resume after launch counts as entering the foreground and runs the
     * ad and billing path.
     */
    private val applicationBackgrounded: AtomicBoolean = AtomicBoolean(true)
    /**
     * Milliseconds the background check waits after a pause; moving between screens pauses one
     * activity and resumes the next within this window, so it is not treated as leaving the app.
     */
    private val INTERVAL_BACKGROUND_STATE_CHANGE: Long = 750
    /**
     * Null between a pause and the next resume, which is the signal the delayed background check
     * reads; the weak reference does not keep a paused activity alive.
     */
    private var currentActivityReference: WeakReference<Activity>? = null
    /**
     * Stays 0 until the app first goes to the background, so at launch the elapsed time equals the
     * current epoch millis and passes the 30 second test.
     */
    private var backgroundTime: Long = 0
    lateinit var sharedPrefUtil: SharedPrefUtil
    /**
     * Created on each foreground entry and ended on every pause, so at most one instance is live
     * at a time.
     */
    private var billing: Billing? = null
    /**
     * Assigned outside this class; while it is null, onEnterForeground shows no app-open ad.
     */
    var adMostAppOpenManager: AdMostAppOpenManager? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // The story maker's and video editor's screens (BaseSplitActivity) install their split per activity,
        // which SplitCompat allows only once the application has installed it.
        SplitCompat.install(this)
    }

    /**
     * Order matters: sharedPrefUtil must be set before the night-mode and session-count reads,
     * firebaseAnalytics before the curated and collage providers receive it, and
     * AnalyticsManager.initialize before its CleverTap instance is fetched.
     */
    override fun onCreate() {
        Log.i(TAG, "App initialising...")
        val app = this
        ActivityLifecycleCallback.register(this)
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
        sharedPrefUtil = SharedPrefUtil.getInstance().init(applicationContext)
        // Assigning the lateinit companion queue here means any use before onCreate throws.
        volleyRequestQueue = Volley.newRequestQueue(applicationContext)
        Pluto.Installer(app)
            .addPlugin(PlutoLoggerPlugin("logger"))
            .addPlugin(PlutoSharePreferencesPlugin("sharedPref"))
            .addPlugin(PlutoExceptionsPlugin("exceptions"))
            .install()
        // Uncaught exceptions go to the Pluto logger tagged with the thread name.
        PlutoExceptions.setExceptionHandler { thread, throwable ->
            PlutoLog.d("Exception", "Uncaught exception on thread: ${thread.name}", throwable)
        }
        PRDownloader.initialize(applicationContext)
        MediaScanner.init(app)
        AdMobUtils.init(applicationContext)
        AdSdk.initialize(applicationContext)
        Constant.setDownloadsPath(applicationContext)
        firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        // Keeps Firebase in-app messages from being displayed.
        FirebaseInAppMessaging.getInstance()
            .setMessagesSuppressed(true)
        // Initializing Curated Stories Storyboard.
        // Set your Activity (it can be an Activity or a AppCompatActivity).
        CuratedStoriesUtil.storyViewerActivity = CuratedStoriesActivity::class.java
        createNotificationChannels()
        AnalyticsManager.initialize(app)
        CuratedAnalyticsProvider.initialize(firebaseAnalytics, AnalyticsManager.getCleverTapInstance())
        CollageAnalyticsProvider.initialize(firebaseAnalytics, AnalyticsManager.getCleverTapInstance())

        // Test devices for Mobile Ads
        val testDeviceIds = listOf(
            "61B918E6EC77CD79D3A49C1AC45CF340",
            "12B8A5D7BA207CDAEB66AEA00B08FDBD"
        )
        // Applies to every later Mobile Ads request in the process.
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)
        // Read on every launch and written under DEVICE_ID, replacing the stored value.
        val androidId = Settings.Secure.getString(
            this.getContentResolver(),
            Settings.Secure.ANDROID_ID
        )
        sharedPrefUtil.saveString("DEVICE_ID", androidId)

        // Missing preference defaults to day mode.
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Session Count.
        AnalyticsProvider.initialize(applicationContext)
        // Counted once per process start: a stored 4 becomes 5, and a first launch stores 1.
        val sessionCount = sharedPrefUtil.getInt("sessionCount", 0)
        sharedPrefUtil.saveInt("sessionCount", sessionCount + 1)

        // Keeps one SimpleCache per process, because ExoPlayer's SimpleCache does not allow two
        // instances over the same folder.
        if (simpleCache == null) {
            simpleCache = initCache(applicationContext, cacheDir)
        }
    }

    /**
     * On API 26 and above registers three high-importance channels: general (CHANNEL_1_ID), search
     * and song identification, the last two with no sound.
     */
    private fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel1 = NotificationChannel(
                CHANNEL_1_ID, "General",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel1.description = "Channel for general notifications"
            val manager = getSystemService(NotificationManager::class.java)!!
            manager.createNotificationChannel(channel1)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelID,
                "Search Notification",
                NotificationManager.IMPORTANCE_HIGH
            )
            val manager = getSystemService(NotificationManager::class.java)!!
            notificationChannel.setSound(null, null)
            manager.createNotificationChannel(notificationChannel)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                musicChannelID,
                "Song Identification",
                NotificationManager.IMPORTANCE_HIGH
            )
            val manager = getSystemService(NotificationManager::class.java)!!
            notificationChannel.setSound(null, null)
            manager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Clearing the reference first lets the delayed check see that no activity is resumed unless
     * another resume arrives in the meantime.
     */
    override fun onActivityPaused(activity: Activity) {
        currentActivityReference = null
        billing?.end()
        billing = null
        determineBackgroundStatus()
    }

    /**
     * Refreshes the Instagram cookies on every resume, and stores the activity before the
     * foreground check so that Billing receives it.
     */
    override fun onActivityResumed(activity: Activity) {
        updateInstaCookies()
        currentActivityReference = WeakReference(activity)
        determineForegroundStatus()
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    /**
     * Only the first resume after a background period calls onEnterForeground; clearing the flag
     * makes later resumes do nothing.
     */
    private fun determineForegroundStatus() {
        if (applicationBackgrounded.get()) {
            onEnterForeground()
            applicationBackgrounded.set(false)
        }
    }

    /**
     * Example: a pause at 0 ms schedules a check at 750 ms; if the next activity resumes at 200
     * ms, the reference is non-null at the check and the app stays in the foreground. Each pause
     * posts its own check, and only the first that finds no resumed activity flips the flag.
     */
    private fun determineBackgroundStatus() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (!applicationBackgrounded.get() && currentActivityReference == null) {
                applicationBackgrounded.set(true)
                onEnterBackground()
            }
        }, INTERVAL_BACKGROUND_STATE_CHANGE)
    }

    /**
     * Example: 45 s in the background gives 45000 > 30000 and tries the ad; 10 s gives no ad.
     * Billing gets null if the activity reference is gone.
     */
    private fun onEnterForeground() {
        val diff = System.currentTimeMillis() - backgroundTime
        Log.i(AdMostAppOpenManager.LOG_TAG, "App Background Time: $diff ms")
        if (diff > 30 * 1000) {
            adMostAppOpenManager?.showAdIfAvailable()
        }
        Log.d(billingTag, "onEnterForeground called")
        billing = Billing(currentActivityReference?.get())
        billing?.checkPurchase()
    }

    /**
     * Records when the app left, which onEnterForeground subtracts on return.
     */
    private fun onEnterBackground() {
        backgroundTime = System.currentTimeMillis()
        Log.i(AdMostAppOpenManager.LOG_TAG, "App sent to background")
        Log.d(billingTag, "onEnterBackgroundCalled")
    }

    /**
     * Returns the process-wide cache created at the end of onCreate.
     */
    override fun provideCache() = simpleCache!!

    // App Open Ads functions.
    class AdMostAppOpenManager() {
        /**
         * Created on the first load and reused afterwards; each later load refreshes this same
         * instance.
         */
        private var adMostInterstitial: AdMostInterstitial? = null
        /**
         * Set before a load starts and cleared by onReady or onFail, so repeat calls during a load
         * return early.
         */
        private var isLoadingAd = false
        /**
         * Set by onShown and cleared by onDismiss.
         */
        private var isShowingAd = false

        /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
        private var loadTime: Long = 0

        /**
         * Load an ad.
         */
        private fun loadAd() {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable()) {
                return
            }
            // Set before the instance is created so that a second call made during loading returns
            // at the guard above.
            isLoadingAd = true
            if (adMostInterstitial == null) {
                // The listener is attached once, with the instance, and also serves every later
                // refresh.
                adMostInterstitial = AdMostInterstitial(
                    null, AdMostStatics.getAdId(AdMostStatics.ADZONES.APP_OPEN),
                    object : AdMostAdListener {
                        override fun onReady(network: String, ecpm: Int) {
                            Log.i(LOG_TAG, "AppOpenAdLoad Loaded from " + network)
                            isLoadingAd = false;
                            // Stamps the load time that isAdAvailable measures the four-hour limit
                            // against.
                            loadTime = Date().time;
                        }

                        override fun onStatusChanged(status: Int) {

                        }

                        override fun onFail(errorId: Int) {
                            isLoadingAd = false;
                            Log.e(LOG_TAG, "AppOpenAdLoad Error: $errorId")
                        }

                        override fun onShown(network: String) {
                            isShowingAd = true;
                        }

                        override fun onDismiss(message: String) {
                            isShowingAd = false
                            // Starts the next load at once so that an ad can be ready for the next
                            // return to the foreground.
                            loadAd()
                        }

                        override fun onClicked(network: String) {

                        }

                        override fun onComplete(network: String) {

                        }

                    }
                )
            }
            adMostInterstitial!!.refreshAd(false)
        }

        /**
         * Check if ad was loaded more than n hours ago.
         *
         * @param numHours the number of hours that is the maximum time deemed to be recent
         */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            // Example: an ad loaded 3 h ago gives 10,800,000 < 14,400,000 for 4 h, which is true;
            // an ad that never loaded leaves loadTime at 0, giving a huge difference and false.
            val dateDifference: Long = Date().time - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            return dateDifference < numMilliSecondsPerHour * numHours
        }

        /** Check if ad exists and can be shown. */
        private fun isAdAvailable(): Boolean {
            // Needs all three: an instance, an ad the SDK reports as loaded, and a load time under
            // four hours old.
            return adMostInterstitial != null
                    && adMostInterstitial!!.isLoaded()
                    && wasLoadTimeLessThanNHoursAgo(4)
        }

        /** Shows the ad if one isn't already showing. */
        fun showAdIfAvailable() {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.")
                return
            }

            // If the app open ad is not available yet, load the ad.
            if (!isAdAvailable()) {
                // Only starts a load and returns; the ad is not shown when the load finishes, only
                // on a later call.
                Log.d(LOG_TAG, "The app open ad is not ready yet.")
                loadAd()
                return
            }
            Log.d(LOG_TAG, "Will show ad.")
            adMostInterstitial?.show("I_AppOpen")
        }

        companion object {
            const val LOG_TAG = "AdMostAppOpenManager"
        }
    }

    companion object {
        private var CHANNEL_1_ID = "channel1"

        @JvmStatic
        val appContext: Context
            get() = MediaScanner.app.applicationContext

        fun getCHANNEL_1_ID() = CHANNEL_1_ID

        lateinit var firebaseAnalytics: FirebaseAnalytics
        lateinit var volleyRequestQueue: RequestQueue
        /**
         * Null until onCreate creates it; shared by every user in the process.
         */
        var simpleCache: SimpleCache? = null
    }
}
