/*
 * Runs a home screen of three pages (Instagram, collage home, tools) behind a bottom navigation
 * bar, plus a side drawer that links to settings, history, sharing, language, privacy, other apps
 * and feedback. onCreate reads saved preferences and builds the exit sheet. It then wires the
 * pager and bottom bar in setupListeners, the drawer in setupNavView, and finally applies night
 * colors. Bottom bar taps move the pager without animation and log an analytics event. The
 * Instagram tab's badge follows the login flag, which the Instagram fragment updates through
 * updateData. Back presses open an exit bottom sheet, with a plain dialog as the fallback if
 * showing it throws.
 */
package instagram.photo.video.downloader.repost.insta.collageHome

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.badge.BadgeDrawable
import instagram.photo.video.downloader.repost.insta.FeedBackActivity
import instagram.photo.video.downloader.repost.insta.HistoryActivity
import instagram.photo.video.downloader.repost.insta.LanguageActivity
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.SettingsActivity
import instagram.photo.video.downloader.repost.insta.WebViewActivity
import instagram.photo.video.downloader.repost.insta.adapters.BottomTabsAdapter
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.ads.loadWideNative
import instagram.photo.video.downloader.repost.insta.databinding.ActivityCollageHashtagHomeBinding
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.fragments.ExitBottomSheet
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.home.fragments.InstagramFragment
import instagram.photo.video.downloader.repost.insta.home.fragments.ToolsCatFragment
import instagram.photo.video.downloader.repost.insta.home.fragments.ToolsFragment
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import java.io.File
import java.io.FileOutputStream

/**
 * Receives callbacks from the Instagram fragment (login state) and the tools category fragment
 * (dynamic module requests); both callbacks use the fragments built in setupListeners.
 */
class CollageHomeActivity : AppCompatActivity(), InstagramFragment.StoriesListener  , ToolsCatFragment.OnDynamicModuleClicked{

    /**
     * Assigned in onCreate before any other use; later reads assert non-null with !!.
     */
    private var sharedPrefUtil: SharedPrefUtil? = null
    lateinit var binding: ActivityCollageHashtagHomeBinding
    private lateinit var mInterstitialAd: InterstitialAd
    private lateinit var homepageFragment: CollageHomeFragment
    private lateinit var collageFragmentAdapter: BottomTabsAdapter
    private lateinit var instagramFragment: InstagramFragment
    private lateinit var toolsFragment: ToolsFragment
    private val TAG = "CollageHomeActivity"
    private val EXIT_SHEET_TAG: String ="ExitBottomSheet"
    /**
     * Controls the Instagram tab badge, which shows while this is false. It starts from the
     * "LOGGED_IN" preference and updateData replaces it later.
     */
    private var isLoggedIn = false
    var exitBottomSheet: ExitBottomSheet? = null
    var lang = ""
    /**
     * Both sheet creation paths, in onCreate and showExitPopup, receive this same layout as the ad
     * container.
     */
    private lateinit var exitNativeLayout: LinearLayoutCompat


    private lateinit var webViewBadge: BadgeDrawable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCollageHashtagHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Preferences are read first because the ad check, badge state and night mode below all
        // depend on them.
        sharedPrefUtil = SharedPrefUtil.getInstance()
        lang = sharedPrefUtil!!.getString("LANGUAGE_DEVICE", "en")!!
        isLoggedIn = sharedPrefUtil!!.getBoolean("LOGGED_IN", false)

        // Must exist before the sheet is created at 78, which receives it.
        exitNativeLayout = LinearLayoutCompat(this@CollageHomeActivity)
        if (sharedPrefUtil!!.getBoolean("SHOW_ADS", true)) {
            loadNativeExitAd(exitNativeLayout, AdConstants.getAdId(AdConstants.ADS.EXIT_NATIVE_N))
        }

        exitBottomSheet = ExitBottomSheet.newInstance(exitNativeLayout)
        setupListeners()
        setupNavView()
        // Runs after setupListeners so the night colors overwrite the transparent bar background
        // set there.
        if(sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)){
            switchDarkMode()
        }

    }


    /**
     * Recolors the bottom bar for night mode; text and icons share the same two-color list.
     */
    private fun switchDarkMode() {
        binding.bottomNavBar.setBackgroundColor(ContextCompat.getColor(this, R.color.black3))
        val colors = intArrayOf(
            Color.WHITE,
            ContextCompat.getColor(this, R.color.nav_icon_dark)
        )

        binding.bottomNavBar.itemRippleColor = ContextCompat.getColorStateList(this, R.color.white)

        // Paired with states, a checked item gets Color.WHITE (index 0) and an unchecked item gets
        // nav_icon_dark (index 1).
        binding.bottomNavBar.itemTextColor = ColorStateList(states, colors)
        binding.bottomNavBar.itemIconTintList = ColorStateList(states, colors)
    }


    /**
     * The property initializer runs at construction, before onCreate, so states is ready whenever
     * switchDarkMode is called. Its order matches the colors array by position.
     */
    val states = arrayOf(
        intArrayOf(android.R.attr.state_checked),
        intArrayOf(-android.R.attr.state_checked)
    )
    private fun loadNativeExitAd(adLinearLayout: LinearLayoutCompat,adConstant:String) {
        // The exit native ad is never loaded in this build flavor
        if("story" != "story") {
            loadWideNative(this@CollageHomeActivity,
                lifecycle,
                adLinearLayout,
                adConstant
            )
        }
    }

    override fun onBackPressed() {
        showExitPopup()
    }


    private fun showExitPopup() {
        try {
            // Reuses a sheet already registered under EXIT_SHEET_TAG and builds a new one only
            // otherwise. The cast throws if another fragment holds that tag, and the catch below
            // handles that.
            exitBottomSheet = (supportFragmentManager.findFragmentByTag(EXIT_SHEET_TAG)
                ?: ExitBottomSheet.newInstance(exitNativeLayout)) as ExitBottomSheet

            // If the sheet is already added or the activity is finishing, the sheet is not shown
            // again and the activity finishes instead.
            if (!isFinishing && exitBottomSheet?.isAdded != true) {
                exitBottomSheet!!.show(supportFragmentManager, EXIT_SHEET_TAG)
            } else {
                finishAfterTransition()
            }
        } catch (e: Exception) {
            // Fallback path: a non-cancelable dialog asks for confirmation. "Yes" closes every
            // activity in this task through finishAffinity, and "no" only dismisses the dialog.
            e.printStackTrace()
            val activity = this
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.app_exit_prompt))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                    dialog.dismiss()
                    activity.finishAffinity()
                }
                .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }


    lateinit var navHeader: View
    private fun setupNavView() {
        // The drawer's single header view sits at index 0, and every row below is looked up inside
        // it rather than as a NavigationView menu item.
        navHeader = binding.navView.getHeaderView(0)
        navHeader.findViewById<AppCompatTextView>(R.id.tvAppVersion).text =
            "v1.1.37"
        val activity = this
        // Each drawer row follows the same pattern: close the drawer, log a "Hamburger" event
        // whose "hamClicked" value names the row, then open the target.
        navHeader.findViewById<RelativeLayout>(R.id.navSettings).setOnClickListener {
            binding.hashtagHomeNavBar.closeDrawer(GravityCompat.START, true)
            val bundle = Bundle()
            bundle.putString("hamClicked", "settings")
            AnalyticsManager.logEvent("Hamburger", bundle, false)

            val intent = Intent(activity, SettingsActivity::class.java)

            startActivity(intent)
        }

        navHeader.findViewById<TextView>(R.id.subscriptions_button).setOnClickListener {
            // With the "SHOW_ADS" preference on, the general subscriptions page opens; otherwise
            // the URL carries this app's package name so the store shows this app's entry.
            var subscriptionsUrl = if (sharedPrefUtil!!.getBoolean("SHOW_ADS", true)) {
                "https://play.google.com/store/account/subscriptions"
            } else {
                "https://play.google.com/store/account/subscriptions?package=${activity.packageName}"
            }
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(subscriptionsUrl))
            startActivity(browserIntent)
        }

        // The how-to row is hidden and gets no listener.
        navHeader.findViewById<RelativeLayout>(R.id.navHowTo).visibility = View.GONE

        navHeader.findViewById<RelativeLayout>(R.id.navDownloadedFiles)
            .setOnClickListener {
                binding.hashtagHomeNavBar.closeDrawer(GravityCompat.START, true)
                val bundle = Bundle()
                bundle.putString("hamClicked", "DownloadedFiles")
                AnalyticsManager.logEvent("Hamburger", bundle, false)
                val intent = Intent(activity, HistoryActivity::class.java)
                startActivity(intent)
            }
        navHeader.findViewById<RelativeLayout>(R.id.navShare)
            .setOnClickListener {
                binding.hashtagHomeNavBar.closeDrawer(GravityCompat.START, true)
                val bundle = Bundle()
                bundle.putString("hamClicked", "shareApp")
                AnalyticsManager.logEvent("Hamburger", bundle, false)
                activity.shareApp()
            }
        navHeader.findViewById<RelativeLayout>(R.id.navLanguage)
            .setOnClickListener {
                binding.hashtagHomeNavBar.closeDrawer(GravityCompat.START, true)
                val bundle = Bundle()
                bundle.putString("hamClicked", "languageSettings")
                AnalyticsManager.logEvent("Hamburger", bundle, false)
                activity.changeLanguage()
            }

        navHeader.findViewById<RelativeLayout>(R.id.navPrivacy)
            .setOnClickListener {
                binding.hashtagHomeNavBar.closeDrawer(GravityCompat.START, true)
                val bundle = Bundle()
                bundle.putString("hamClicked", "privacyPolicy")
                AnalyticsManager.logEvent("Hamburger", bundle, false)
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", "https://docs.example/policy/")
                intent.putExtra("title", getString(R.string.privacy_policy_title))
                startActivity(intent)
            }
        navHeader.findViewById<RelativeLayout>(R.id.more_apps)
            .setOnClickListener {
                binding.hashtagHomeNavBar.closeDrawer(GravityCompat.START, true)
                val bundle = Bundle()
                bundle.putString("hamClicked", "moreApps")
                AnalyticsManager.logEvent("Hamburger", bundle, false)
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")
                        )
                    )
                } catch (anf: ActivityNotFoundException) {
                    // Reached when no activity can handle the first store link; it retries with
                    // extra locale query parameters.
                    activity.startActivity(Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en_IN&gl=US")
                    ))
                }
            }

        navHeader.findViewById<RelativeLayout>(R.id.share_feedback)
            .setOnClickListener {
                binding.hashtagHomeNavBar.closeDrawer(GravityCompat.START, true)
                val bundle = Bundle()
                bundle.putString("hamClicked", "shareFeedBack")
                AnalyticsManager.logEvent("Hamburger", bundle, false)
                val intent = Intent(activity, FeedBackActivity::class.java)
                startActivity(intent)
            }

    }

    private fun setupListeners() {
        instagramFragment = InstagramFragment()
        homepageFragment = CollageHomeFragment()
        toolsFragment = ToolsFragment()

        // Page order fixes the indices used by the bottom bar listener: 0 Instagram, 1 collage
        // home, 2 tools. Titles are empty because the bottom bar, not the pager, labels the pages.
        collageFragmentAdapter = BottomTabsAdapter(supportFragmentManager)
        collageFragmentAdapter.addFragment(instagramFragment, "")
        collageFragmentAdapter.addFragment(homepageFragment, "")
        collageFragmentAdapter.addFragment(toolsFragment, "")
        // Removes two items from the layout's default menu, then appends the collage menu;
        // inflateMenu adds to the existing items rather than replacing them.
        binding.bottomNavBar.menu.removeItem(R.id.navHomeHashtag)
        binding.bottomNavBar.menu.removeItem(R.id.navTools)
        binding.bottomNavBar.inflateMenu(R.menu.bottom_nav_menu_collage_home)
        binding.hashtagHomeNavBar.setBackgroundResource(R.drawable.white_background)
        binding.bottomNavBar.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.transparent
            )
        )

        binding.vpHome.adapter = collageFragmentAdapter

        // A limit of 3 with only 3 pages keeps every fragment alive, so switching tabs does not
        // rebuild them.
        binding.vpHome.offscreenPageLimit = 3
        // Starts on the collage home page. The bottom bar selection is set before the listener is
        // attached at 279, so this first selection logs no event.
        binding.vpHome.currentItem = 1
        binding.bottomNavBar.selectedItemId = R.id.home_nav

        webViewBadge = binding.bottomNavBar.getOrCreateBadge(R.id.insta_nav)
        // The badge on the Instagram tab shows only while the user is not logged in.
        webViewBadge.isVisible = !isLoggedIn
        binding.vpHome.pagingEnabled = false

        binding.bottomNavBar.setOnItemSelectedListener { item ->
            when (item.itemId) {

                R.id.insta_nav -> {

                    // Opening the Instagram tab hides the badge whatever the login state; the
                    // other tabs restore it from isLoggedIn.
                    webViewBadge.isVisible = false
                    // Passing false jumps straight to the page without a scroll animation.
                    binding.vpHome.setCurrentItem(0, false)
                    val map = Bundle()
                    map.putString("ClickedOn", "Instagram")
                    AnalyticsProvider.logEvent("naviClick", map, false)
                    // Returning true marks the item as selected; the else branch returns false for
                    // unknown ids, so those selections are refused.
                    return@setOnItemSelectedListener true
                }

                R.id.home_nav -> {
                    webViewBadge.isVisible = !isLoggedIn
                    binding.vpHome.setCurrentItem(1, false)
                    val map = Bundle()
                    map.putString("ClickedOn", "Collage Home")
                    AnalyticsProvider.logEvent("naviClick", map, false)
                    return@setOnItemSelectedListener true
                }
                R.id.tool_nav -> {
                    webViewBadge.isVisible = !isLoggedIn
                    binding.vpHome.setCurrentItem(2, false)
                    val map = Bundle()
                    map.putString("ClickedOn", "toolPage")
                    AnalyticsProvider.logEvent("naviClick", map, false)
                    return@setOnItemSelectedListener true
                }

                else -> false
            }
        }
    }


    private fun shareApp() {
        // Decodes the app logo and writes it as Share.png in the public Pictures directory. It
        // then shares the file through a FileProvider URI together with the share text and URL
        // strings.
        val bm = BitmapFactory.decodeResource(resources, R.drawable.ic_app_logo)
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/Share.png"
        val imageFile = File(path)
        try {
            // use closes the stream even if compress throws; write failures are only printed.
            FileOutputStream(imageFile).use { fOut ->
                bm.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                fOut.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val uri = FileProvider.getUriForFile(
            this@CollageHomeActivity,
            "story.reels.downloader.video.easyfile.fileprovider",
            imageFile
        )
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.putExtra(
            Intent.EXTRA_TEXT, getString(R.string.share_text_home) + " " + getString(
                R.string.share_url_home
            )
        )
        intent.type = "image/png"
        // A chooser lets the user pick the target app each time.
        startActivity(Intent.createChooser(intent, getString(R.string.share_with)))


    }
    private fun changeLanguage() {
        startActivity(Intent(this,LanguageActivity::class.java))
    }

    /**
     * Called by InstagramFragment. isLoggedIn is stored first, so if webViewBadge is not yet
     * initialized, the lateinit access throws and the catch discards it. The stored flag still
     * applies when setupListeners later reads it.
     */
    override fun updateData(isLoggedIn: Boolean) {
        try {
            this.isLoggedIn = isLoggedIn
            webViewBadge.isVisible = !isLoggedIn
        } catch (e: Exception) {
        }
    }

    /**
     * Both callbacks pass a module name and a fully qualified activity class name to
     * ToolsFragment. setupListeners must have created toolsFragment before either callback runs.
     */
    override fun onStoryMaker() {
        toolsFragment.downloadDynamicModule(this, "storymaker", "elrerex.storymaker.StoryMakerActivity")
    }

    override fun onVideoEditor() {
        toolsFragment.downloadDynamicModule(this, "videoeditor", "com.calvetec.videoedit.ListVideosActivity")
    }
}
