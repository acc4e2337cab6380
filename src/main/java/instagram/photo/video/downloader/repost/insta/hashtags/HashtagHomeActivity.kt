/*
 * Runs a hashtag home screen: a three-page pager (hashtag maker, tools, tool search) driven by a
 * bottom navigation bar, plus a side drawer with share and privacy entries. onCreate reads the
 * language and flags from SharedPrefUtil, initializes ToolProvider and may preload an exit
 * interstitial, through AdMost or through AdSdk depending on BuildConfig.USE_ADMOST. It then
 * creates a notification channel, starts a remote config fetch, and builds the pager and drawer.
 * On a back press, a ready interstitial is shown first, and the exit confirmation dialog follows
 * once it is dismissed; with no ready ad the dialog appears at once. The remote config "fonts"
 * JSON is flattened into three maps, and each map is cached as a JSON string in preferences.
 */
package instagram.photo.video.downloader.repost.insta.hashtags

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import instagram.photo.video.downloader.repost.insta.BuildConfig
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.WebViewActivity
import instagram.photo.video.downloader.repost.insta.accounts.AccountsUtils
import instagram.photo.video.downloader.repost.insta.adapters.BottomTabsAdapter
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.ads.AdMostStatics
import instagram.photo.video.downloader.repost.insta.databinding.ActivityCollageHashtagHomeBinding
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.home.ToolProvider
import instagram.photo.video.downloader.repost.insta.home.fragments.ToolsCatFragment
import instagram.photo.video.downloader.repost.insta.home.fragments.ToolsFragment
import instagram.photo.video.downloader.repost.insta.home.fragments.ToolsSearchFragment
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class HashtagHomeActivity : AppCompatActivity(), ToolsCatFragment.OnDynamicModuleClicked {

    /**
     * Two state sets for the bottom bar tint lists. ColorStateList picks the first set that
     * matches, so colors[0] (white) applies to the checked item and colors[1] to every unchecked
     * one.
     */
    val states = arrayOf(
        intArrayOf(android.R.attr.state_checked),
        intArrayOf(-android.R.attr.state_checked)
    )
    /**
     * Set only by loadInterstitialAd's load callback. It is cleared once the ad shows or fails to
     * load, so a later back press falls through to the exit popup until a new ad loads.
     */
    private var mInterstitialAd: InterstitialAd? = null
    var tabsAdapter: BottomTabsAdapter? = null
    lateinit var navHeader: View
    private var sharedPrefUtil: SharedPrefUtil? = null
    lateinit var toolsFragment: ToolsFragment
    lateinit var hashtagMakerFragment: HashtagMakerFragment
    lateinit var toolsSearchFragment: ToolsSearchFragment
    lateinit var binding: ActivityCollageHashtagHomeBinding
    var interstitialAdMost: AdMostInterstitial? = null
    /**
     * Language code captured in onCreate; onResume compares it with the stored preference to
     * notice a language change made while this screen was in the background.
     */
    var lang = ""

    /**
     * map1, map2 and map3 receive the "cool", "fancy" and "formal" sections of the remote config,
     * in that order. The maps are fields that are never cleared, so keys from an earlier fetch
     * stay in them.
     */
    var map1: HashMap<String, String> = HashMap<String, String>()
    var map2: HashMap<String, String> = HashMap<String, String>()
    var map3: HashMap<String, String> = HashMap<String, String>()
    private lateinit var remoteConfig: FirebaseRemoteConfig
    lateinit var toolProvider: ToolProvider

    /**
     * Wraps the base context with the locale from updateBaseContextLocale before the activity
     * attaches to it, so every resource lookup uses that locale; a null base throws at the !!
     * operator.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(updateBaseContextLocale(base!!))
    }

    override fun applyOverrideConfiguration(cfgOverride: Configuration?) {
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 26) {
            // loads the resources before the override is applied
            resources
        }
        super.applyOverrideConfiguration(cfgOverride)
    }

    override fun onResume() {
        super.onResume()
        // sharedPrefUtil is assigned in onCreate, which always runs before onResume, so the !!
        // holds here. Example: lang is "en" and the preference now holds "es", so the activity is
        // restarted through AccountsUtils.restartActivity.
        val lan = sharedPrefUtil!!.getString("LANGUAGE_DEVICE", "en")
        if (lan != lang) {
            AccountsUtils.restartActivity(this, "")
            lang = lan!!
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCollageHashtagHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val colors = intArrayOf(
            Color.WHITE,
            ContextCompat.getColor(this, R.color.light_purple)
        )
        // The same state list tints both icons and labels, so the selected tab is white and the
        // others use light_purple.
        binding.bottomNavBar.itemIconTintList = ColorStateList(states, colors)
        binding.bottomNavBar.itemTextColor = ColorStateList(states, colors)
        window.statusBarColor = ContextCompat.getColor(this, R.color.hashtag_bg)

        sharedPrefUtil = SharedPrefUtil.getInstance()
        lang = sharedPrefUtil!!.getString("LANGUAGE_DEVICE", "en")!!
        toolProvider = ToolProvider
        // The flag is inverted on the way in: UPDATE_LOCAL_TOOLS true (also the default) calls
        // initialize(this, false), and false calls initialize(this, true).
        if (sharedPrefUtil!!.getBoolean("UPDATE_LOCAL_TOOLS", true)) toolProvider.initialize(
            this,
            false
        ) else toolProvider.initialize(this, true)

        // With SHOW_ADS false neither ad is requested, both ad fields stay null, and every back
        // press goes straight to the exit popup.
        if (sharedPrefUtil!!.getBoolean("SHOW_ADS")) {
            if (BuildConfig.USE_ADMOST) getAdMostInterstitial() else loadInterstitialAd()
        }

        // Notification channels exist only on API 26 and later. Calling createNotificationChannel
        // again with the same id does not create a second channel, so this can run on every
        // onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
            if (notificationManager != null) {
                val channelId = getString(R.string.channel_id)
                val channelName = "General"
                val importance = NotificationManager.IMPORTANCE_HIGH
                val channel = NotificationChannel(
                    channelId,
                    channelName, importance
                )
                channel.description = "General Notifications sent by the app"
                channel.enableLights(true)
                channel.lightColor = Color.BLUE
                channel.enableVibration(true)
                notificationManager.createNotificationChannel(channel)
            }
        }
        // The fetch is asynchronous, so the font maps and their cached strings are filled only
        // after the listener fires, not when this line returns.
        initLineBreakFromConfig()

        setupListeners()
        setupNavView()


    }

    /**
     * The order of addFragment calls fixes the page indices: 0 is the hashtag maker, 1 is tools
     * and 2 is search. The OPEN extra handling, onPageSelected and the nav listener all rely on
     * these indices.
     */
    private fun setupListeners() {
        toolsFragment = ToolsFragment()
        toolsSearchFragment = ToolsSearchFragment()
        hashtagMakerFragment = HashtagMakerFragment()
        val bundle = Bundle()
        // Passed only to the hashtag maker page, marking that it runs inside this home screen.
        bundle.putBoolean("isHomeScreen", true)
        hashtagMakerFragment.arguments = bundle
        tabsAdapter = BottomTabsAdapter(supportFragmentManager)
        tabsAdapter?.addFragment(hashtagMakerFragment, "")
        tabsAdapter?.addFragment(toolsFragment, "")
        tabsAdapter?.addFragment(toolsSearchFragment, "")
        binding.vpHome.adapter = tabsAdapter
        binding.vpHome.offscreenPageLimit = 1

        // Only the extra value "tools" opens page 1; any other value, or no extra, opens page 0.
        // The initial selection is made before the listener is attached further down, so no
        // "naviClick" event is logged for it.
        if (intent.getStringExtra("OPEN") == "tools") {
            binding.vpHome.currentItem = 1
            binding.bottomNavBar.selectedItemId = R.id.navTools
        } else {
            binding.vpHome.currentItem = 0
            binding.bottomNavBar.selectedItemId = R.id.navHomeHashtag
        }

        binding.vpHome.pagingEnabled = false

        binding.vpHome.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Reaching the search page (index 2) asks that fragment to raise the soft keyboard.
            override fun onPageSelected(position: Int) {
                if(position == 2)
                    toolsSearchFragment.showSoftKeyboard()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        // One override serves both listener interfaces, because each declares
        // onNavigationItemSelected(MenuItem): Boolean. Only the NavigationBarView form is
        // registered below. Pages switch without smooth scrolling, and each switch logs
        // "naviClick" with the page name. Returning false for any other id leaves the bar's
        // selection unchanged.
        class BottomNavListener : NavigationView.OnNavigationItemSelectedListener, NavigationBarView.OnItemSelectedListener {

            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                when(item.itemId) {
                    R.id.navHomeHashtag -> {
                        binding.vpHome.setCurrentItem(0,false)
                        val bundle = Bundle()
                        bundle.putString("navli clicked", "hashtagHome")
                        addAnalytics("naviClick", bundle, false)
                        return true
                    }
                    R.id.navTools -> {
                        binding.vpHome.setCurrentItem(1,false)
                        val bundle = Bundle()
                        bundle.putString("navli clicked", "toolPage")
                        addAnalytics("naviClick", bundle, false)
                        return true
                    }
                }
                return false
            }

        }

        binding.bottomNavBar.setOnItemSelectedListener(BottomNavListener())
    }

    fun addAnalytics(event: String, bundle: Bundle, firebaseOnly: Boolean) {
        // Passes firebaseOnly through to AnalyticsProvider unchanged; the nav listener always
        // passes false.
        AnalyticsProvider.logEvent(event, bundle, firebaseOnly)
    }

    private fun setupNavView() {
        // Header view 0 of the drawer holds every row used here. The share and privacy rows close
        // the drawer before acting. The remaining rows are hidden, and the colours are switched to
        // the hashtag theme.
        navHeader = binding.navView.getHeaderView(0)
        navHeader.findViewById<RelativeLayout>(R.id.navShare).setOnClickListener {
            binding.hashtagHomeNavBar.closeDrawer(Gravity.LEFT, true)
            shareApp()
        }

        navHeader.findViewById<RelativeLayout>(R.id.navPrivacy).setOnClickListener {
            binding.hashtagHomeNavBar.closeDrawer(Gravity.LEFT, true)
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(
                "url",
                "https://privacy-policy.example/policy/"
            )
            intent.putExtra("title", getString(R.string.privacy_policy_title))
            startActivity(intent)
        }

        navHeader.findViewById<TextView>(R.id.headerText).text = getString(R.string.hasntag_captions)
        navHeader.findViewById<AppCompatTextView>(R.id.tvAppVersion).text = "v1.1.37"
        navHeader.findViewById<TextView>(R.id.subscriptions_button).visibility = View.GONE
        navHeader.findViewById<RelativeLayout>(R.id.navSettings).visibility = View.GONE
        navHeader.findViewById<RelativeLayout>(R.id.navHowTo).visibility = View.GONE
        navHeader.findViewById<RelativeLayout>(R.id.more_apps).visibility = View.GONE
        navHeader.findViewById<RelativeLayout>(R.id.share_feedback).visibility = View.GONE
        navHeader.findViewById<RelativeLayout>(R.id.navDownloadedFiles).visibility = View.GONE
        navHeader.findViewById<RelativeLayout>(R.id.navLanguage).visibility = View.GONE
        navHeader.findViewById<RelativeLayout>(R.id.nav_header_layout).background = ContextCompat.getDrawable(this, R.drawable.splash_bg_hs)
        binding.navView.setBackgroundColor(ContextCompat.getColor(this, R.color.hashtag_bg))
        navHeader.findViewById<TextView>(R.id.share_text).setTextColor(ContextCompat.getColor(this, R.color.white))
        navHeader.findViewById<TextView>(R.id.privacy_text).setTextColor(
            ContextCompat.getColor(this, R.color.white))
        navHeader.findViewById<TextView>(R.id.df_text).setTextColor(ContextCompat.getColor(this, R.color.white))

    }


    private fun shareApp() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // The text sent is share_text_1 followed directly by the package name; the chooser lets
        // the user pick the target app.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.share_text_1) + packageName
        )
        sendIntent.type = "text/plain"
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_with)))
    }

    /**
     * The dialog cannot be cancelled by tapping outside or pressing back, so it closes only
     * through "yes", which finishes the activity, or "no", which dismisses it. If building or
     * showing it throws, finishAffinity closes every activity in the task instead.
     */
    private fun showExitPopup() {
        try {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.app_exit_prompt))
                .setCancelable(false)
                .setPositiveButton(
                    getString(R.string.yes)
                ) { dialog, id ->
                    dialog.dismiss()
                    finish()
                }
                .setNegativeButton(getString(R.string.no)) { dialog, id ->
                    dialog.dismiss()
                }
                .show()
        }catch (e: Exception) {
            finishAffinity()
            e.printStackTrace()
        }
    }

    /**
     * The AdMost object is created once and reused; each call only refreshes it. After a dismissal
     * it is refreshed again while SHOW_ADS is still true, and the exit popup follows, giving the
     * order back press, ad, confirmation dialog.
     */
    private fun getAdMostInterstitial() {
        if (interstitialAdMost == null) {
            interstitialAdMost = AdMostInterstitial(
                this, AdMostStatics.getAdId(
                    AdMostStatics.ADZONES.INTERSTITIAL
                ), object : AdMostAdListener {
                    override fun onReady(adNetworkKey: String, latency: Int) {}
                    override fun onFail(errorID: Int) {}
                    override fun onComplete(adNetworkKey: String) {}
                    override fun onShown(adNetworkKey: String) {}
                    override fun onClicked(adNetworkKey: String) {}
                    override fun onDismiss(adNetworkKey: String) {
                        if (sharedPrefUtil!!.getBoolean("SHOW_ADS")) getAdMostInterstitial()
                        showExitPopup()
                    }
                    override fun onStatusChanged(status: Int) {}
                })
        }
        interstitialAdMost!!.refreshAd(false)
    }

    private fun loadInterstitialAd() {
            // Requests one exit interstitial. After a dismissal or a failure to show, the exit
            // popup appears and the next ad is requested, so an ad is normally ready for the
            // following back press.
            AdSdk.loadInterstitialAd(AdConstants.getAdId(AdConstants.ADS.EXIT_I), object : InterstitialAdUtilLoadCallback {
                override fun onAdLoaded(ad: InterstitialAd?) {
                    mInterstitialAd = ad
                }
                override fun onAdFailedToLoad(
                    adError: LoadAdError,
                    mInterstitialAd: InterstitialAd?,
                ) {
                    // The callback parameter shares the field's name, so the qualified this is
                    // needed to clear the activity field rather than the parameter.
                    this@HashtagHomeActivity.mInterstitialAd = null
                }
                override fun onAdDismissedFullScreenContent() {
                    showExitPopup()
                    loadInterstitialAd()
                }
                override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                    showExitPopup()
                    loadInterstitialAd()
                }
                override fun onAdShowedFullScreenContent() {
                    // Clearing the reference once the ad appears keeps the same ad from being
                    // shown again.
                    mInterstitialAd = null
                }
            })
    }

    /**
     * super.onBackPressed is never called, so back alone does not close the activity. It closes
     * only through the exit dialog or finishAffinity. Which ad path is tried depends on
     * BuildConfig.USE_ADMOST, and with no ready ad the dialog shows directly.
     */
    override fun onBackPressed() {
        if (BuildConfig.USE_ADMOST) {
            if (interstitialAdMost != null) {
                if (interstitialAdMost!!.isLoaded) {
                    interstitialAdMost!!.show("I_HomeActivity - BackPressed")
                } else {
                    showExitPopup()
                }
            } else {
                showExitPopup()
            }
        } else {
            if (mInterstitialAd != null) {
                mInterstitialAd?.show(this)
            } else {
                showExitPopup()
            }
        }
    }

    override fun onStoryMaker() {
        // Both callbacks forward a module name and the fully qualified activity class to open.
        // toolsFragment is set in setupListeners during onCreate, so these must not run earlier.
        toolsFragment.downloadDynamicModule(this, "storymaker", "elrerex.storymaker.StoryMakerActivity")
    }

    override fun onVideoEditor() {
        toolsFragment.downloadDynamicModule(this, "videoeditor", "com.calvetec.videoedit.ListVideosActivity")
    }

    private fun initLineBreakFromConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // Defaults come from R.xml.remote_config. If the fetch fails, nothing is parsed and the
        // cached strings keep whatever they held before.
        remoteConfig.setDefaultsAsync(R.xml.remote_config)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    remoteConfig.activate()
                    try {
                        val json =
                            JSONObject(remoteConfig.getString("fonts"))
                        val cool = json.getJSONObject("cool")
                        // names() returns null for an empty object. The empty-array fallback gives
                        // zero loop passes, and "[]" is still cached for that key.
                        val coolArray = cool.names() ?: JSONArray()
                        for (i in 0 until coolArray.length()) {
                            map1[coolArray.getString(i)] =
                                cool.getString(coolArray.getString(i))
                        }

                        setCache("cool", map1)

                        val fancy = json.getJSONObject("fancy")
                        val fancyArray = fancy.names() ?: JSONArray()
                        for (i in 0 until fancyArray.length()) {
                            map2[fancyArray.getString(i)] =
                                fancy.getString(fancyArray.getString(i))
                        }
                        setCache("fancy", map2)

                        val formal = json.getJSONObject("formal")
                        val formalArray = formal.names() ?: JSONArray()
                        for (i in 0 until formalArray.length()) {
                            map3[formalArray.getString(i)] =
                                formal.getString(formalArray.getString(i))
                        }
                        setCache("formal", map3)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
    }

    // Stores the map as a JSON array of {id, name} objects under the given key
    private fun setCache(key: String, hash: HashMap<String, String>) {
        // Entries follow HashMap iteration order, not the order in the remote JSON. Example: {a=x}
        // becomes [{"id":"a","name":"x"}]. If sharedPrefUtil is null, the safe call skips saving.
        try {
            val jsonArray = JSONArray()
            for (id in hash.keys) {
                val jsonObj = JSONObject()
                jsonObj.put("id", id)
                jsonObj.put("name", hash[id])
                jsonArray.put(jsonObj)
            }
            sharedPrefUtil?.saveString(key, jsonArray.toString())
        } catch (e: JSONException) {
        }
    }

}
