/*
 * Builds the tools tab of the home screen: a grid of editor and downloader shortcuts, a strip of
 * up to five recent downloads, an ad slot and a carousel of remote-configured cards. onViewCreated
 * wires the click handlers, applies the light or dark palette from the IS_NIGHT_MODE preference
 * and picks an ad from the tools_ad_type remote value. It picks the ad once more when the remote
 * fetch completes. The carousel only runs after updateUiMode has built its adapter and Handler.
 * From then on, onResume posts a repeating runnable every refreshRate milliseconds, and onPause
 * and card clicks remove it. onResume also rebuilds the recent-downloads strip from the posts
 * database each time the fragment comes back into view.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import admost.sdk.AdMostView
import admost.sdk.AdMostViewBinder
import admost.sdk.listener.AdMostViewListener

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import instagram.photo.video.downloader.repost.insta.BuildConfig
import instagram.photo.video.downloader.repost.insta.DpDownloadActivity
import instagram.photo.video.downloader.repost.insta.HistoryActivity
import instagram.photo.video.downloader.repost.insta.HomeActivity
import instagram.photo.video.downloader.repost.insta.HowToDownloadActivity
import instagram.photo.video.downloader.repost.insta.LoginLandingActivity
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.ViewPostActivity
import instagram.photo.video.downloader.repost.insta.adapters.RandomToolsAdapter
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.ads.AdMostStatics
import instagram.photo.video.downloader.repost.insta.ads.loadBigNative
import instagram.photo.video.downloader.repost.insta.ads.loadSmallNative
import instagram.photo.video.downloader.repost.insta.ads.loadWideNative
import instagram.photo.video.downloader.repost.insta.captioncreator.CaptionCreatorActivity
import instagram.photo.video.downloader.repost.insta.dpCreator.DpCreatorActivity
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.hashtags.HashtagMakerActivity
import instagram.photo.video.downloader.repost.insta.iap.IapActivity
import instagram.photo.video.downloader.repost.insta.model.Post
import com.google.gson.Gson
import instagram.photo.video.downloader.repost.insta.model.RandomToolsData
import instagram.photo.video.downloader.repost.insta.photoEditor.ImagePickerActivity
import instagram.photo.video.downloader.repost.insta.photoEditor.dpToPx
import instagram.photo.video.downloader.repost.insta.photogrid.PhotoGridIntroActivity
import instagram.photo.video.downloader.repost.insta.photoresize.PhotoResizeActivity
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.SplitUtils
import instagram.photo.video.downloader.repost.insta.utils.WrapContentHeightViewPager
import instagram.photo.video.downloader.repost.insta.whatsapp.WhatsappActivity

import java.io.File

import kotlin.math.floor

/**
 * Fragment that hosts the tool shortcuts and also receives carousel card clicks from
 * RandomToolsAdapter through onCardItemClick. Most work touches views by id through requireView(),
 * so members that do so must only run while the fragment view exists.
 */
class ToolsFragment : Fragment(), RandomToolsAdapter.OnItemClickListener {

    /**
     * Assigned in onViewCreated and again in updateUiMode; any method reading preferences before
     * onViewCreated would fail on this lateinit property.
     */
    lateinit var sharedPrefUtil: SharedPrefUtil
    val TAG: String = "ToolsFragment"

    //----------> Firebase Remote Config Related <-----------//
    private var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Starts empty and is replaced by the parsed carousel_images JSON after a successful remote
     * fetch; the carousel adapter, the dot count and selectDot all size themselves from its
     * deeplinks list.
     */
    private var dataTools: RandomToolsData = RandomToolsData()

    //----------> AdMost Ad <-----------//
    var ad: AdMostView? = null

    //------------> VIEW PAGER RELATED <--------------//
    private var randomPagerAdapter: RandomToolsAdapter? = null
    /**
     * Delay in milliseconds between automatic carousel page turns, used both when onResume starts
     * the runnable and each time the runnable reposts itself.
     */
    private var refreshRate = 3000L

    /**
     * Stays null until loadViewPagerData creates it, so onResume and onPause skip the carousel
     * timer until then.
     */
    private var handler: Handler? = null
    /**
     * Index of the carousel page to show next; kept in step with manual swipes by the page
     * listener and advanced with wrap-around by the runnable and by card clicks.
     */
    private var currentPage = 0
    /**
     * One ImageView per carousel card, in card order; selectDot indexes it with the same bounds as
     * dataTools.deeplinks, so both must have the same size.
     */
    var dots = java.util.ArrayList<ImageView>()

    /**
     * Only inflates the layout; all view lookups and listeners are set up later in onViewCreated,
     * once the view is attached to the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: oncreate view ")
        Log.d("homeAct", "oncreateView -> Tools")

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_tools, container, false)
    }

    /**
     * Order matters here: preferences and remote config are obtained before showAd reads them, and
     * the palette is applied after the click handlers are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("homeAct", "onViewCreated -> Tools")

        // The non-null assertion makes a missing singleton instance fail right here, before any
        // preference is read.
        sharedPrefUtil = SharedPrefUtil.getInstance()!!
        // Local defaults from the XML resource give tools_ad_type and carousel_images a value even
        // before a fetch has ever succeeded.
        remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig?.setDefaultsAsync(R.xml.remote_config)

        // The listener is scoped to the activity, so it is dropped when the activity stops; it is
        // skipped when the fragment view is gone. On success the ad is chosen again from the fresh values.
        remoteConfig?.fetchAndActivate()?.addOnCompleteListener(requireActivity()) { task ->
            if (task.isSuccessful && getView() != null) {
                remoteConfig?.activate()
                // Gson yields null when the string holds no JSON object (for example an empty
                // value), so the elvis falls back to an empty RandomToolsData and keeps dataTools
                // non-null.
                dataTools = Gson().fromJson(remoteConfig?.getString("carousel_images"), RandomToolsData::class.java) ?: RandomToolsData()
                showAd()
            }
        }

        AnalyticsManager.initialize(requireContext())

        // Runs before the fetch above completes, so this first ad choice uses the defaults or the
        // last activated values; the listener may then replace the ad once new values arrive.
        showAd()
        setUpImageEditorOptions(view)

        // The same preference key decides the ad layout variant in getNativeBannerAdMost, so the
        // palette and the AdMost ad theme stay matched.
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            //Init switchDarkMode
            switchToDarkMode()
        } else {
            switchToLightMode()
        }

        // The default true means the ad area stays visible unless SHOW_ADS was explicitly stored
        // as false.
        if (!sharedPrefUtil.getBoolean("SHOW_ADS", true)) {
            requireView().findViewById<FrameLayout>(R.id.nativeAdAreaTools).visibility =
                View.GONE
        }

        if ("story" == "collage") requireView().findViewById<CardView>(R.id.tools_history_container).visibility =
            View.GONE

    }

    /**
     * Maps the remote tools_ad_type number to one ad loader. Types 1 to 4 are handled, and any
     * other value loads nothing and leaves the ad area as it is. For example, type 3 shows a
     * 50-high AdMost native when USE_ADMOST is set and a small Google native otherwise.
     */
    private fun showAd() {
        // Returns early when remote config has not been obtained yet, so this is a no-op before
        // onViewCreated.
        val adTypeTools = remoteConfig?.getLong("tools_ad_type") ?: return

        Log.d(TAG, "adTypeTools: $adTypeTools")

        // BuildConfig.USE_ADMOST is fixed at build time, so one build only ever uses one of the
        // two ad stacks below.
        if (BuildConfig.USE_ADMOST) {
            // Under AdMost, types 1, 2 and 4 all map to the 250 layout and only type 3 selects the
            // compact 50 layout.
            when (adTypeTools.toInt()) {
                1 -> getNativeBannerAdMost(250)
                2 -> getNativeBannerAdMost(250)
                3 -> getNativeBannerAdMost(50)
                4 -> getNativeBannerAdMost(250)
            }
        } else {
            // Under Google ads, types 1 and 4 give the adaptive banner, 2 the wide native and 3
            // the small native.
            when (adTypeTools.toInt()) {
                1 -> loadAdaptiveBanner()
                2 -> loadNativeBannerWide()
                3 -> loadNativeBannerSmall()
                4 -> loadAdaptiveBanner()
            }
        }

    }

    /**
     * Shared click listener attached to each adaptive banner built by loadAdaptiveBanner; it only
     * records the click as an analytics event.
     */
    var adListener: AdListener = object : AdListener() {
        override fun onAdClicked() {
            super.onAdClicked()
            AnalyticsManager.logEvent("tools_ad_click", true)
        }
    }

    /**
     * Builds and loads one AdMost native ad into nativeAdAreaTools. adType 250 selects the large
     * layout with a main image, and any other value selects the compact layout without one. Any
     * previous AdMost ad is destroyed first so that repeated showAd calls do not keep several live
     * ads.
     */
    private fun getNativeBannerAdMost(adType: Int) {
        if (ad != null) ad!!.destroy()

        // Four layouts exist: night and day variants of each size, chosen from the same
        // IS_NIGHT_MODE flag used for the palette.
        val layout: Int
        layout = if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            if (adType == 250) R.layout.ad_native_250_dark else R.layout.ad_native_50_dark
        } else {
            if (adType == 250) R.layout.ad_native_250 else R.layout.ad_native_50
        }

        // Both binders map the same icon, title, call-to-action, body and attribution ids; only
        // the 250 variant also binds ad_image, so the compact layouts need no image view.
        val nativeAdViewBinder = if (adType == 250)
            AdMostViewBinder.Builder(layout)
                .iconImageId(R.id.ad_app_icon)
                .titleId(R.id.ad_headline)
                .callToActionId(R.id.ad_call_to_action)
                .textId(R.id.ad_body)
                .attributionId(R.id.ad_attribution)
                .mainImageId(R.id.ad_image)
                .isRoundedMode(true)
                .build()
        else
            AdMostViewBinder.Builder(layout)
                .iconImageId(R.id.ad_app_icon)
                .titleId(R.id.ad_headline)
                .callToActionId(R.id.ad_call_to_action)
                .textId(R.id.ad_body)
                .attributionId(R.id.ad_attribution)
                .isRoundedMode(true)
                .build()

        // The listener calls requireView(), so it relies on the fragment view still existing when
        // the ad network reports back; onDestroyView destroys the ad to stop further callbacks.
        ad = AdMostView(
            activity,
            AdMostStatics.getAdId(AdMostStatics.ADZONES.BANNER),
            object : AdMostViewListener {
                // Clearing the frame before adding means a newly ready ad replaces whatever banner
                // or native view was shown before.
                override fun onReady(network: String, ecpm: Int, adView: View) {
                    requireView().findViewById<FrameLayout>(R.id.nativeAdAreaTools)
                        .removeAllViews()
                    requireView().findViewById<FrameLayout>(R.id.nativeAdAreaTools)
                        .addView(adView)
                }

                // A failed load changes nothing on screen, so the previous content of the ad area,
                // if any, remains.
                override fun onFail(errorCode: Int) { }
                override fun onClick(network: String) {
                    AnalyticsManager.logEvent("tools_ad_click", true)
                }
            },
            nativeAdViewBinder
        )

        // The string passed to load is a placement tag reported with the request.
        ad!!.load("N_ToolsFragment")
    }

    /**
     * Builds a Google adaptive banner in the ad area. Old AdView children are destroyed and
     * removed first, and the new view is added empty. Sizing and loading are deferred with post so
     * the frame has been laid out and adSize can read a real width.
     */
    fun loadAdaptiveBanner() {
        val mAdView = AdView(requireActivity())
        // Destroying before removeAllViews releases each old AdView while it can still be found
        // among the frame's children.
        destroyBanners(requireView().findViewById<FrameLayout>(R.id.nativeAdAreaTools))
        requireView().findViewById<FrameLayout>(R.id.nativeAdAreaTools).removeAllViews()
        requireView().findViewById<FrameLayout>(R.id.nativeAdAreaTools).addView(mAdView)
        // The posted block runs on a later main-thread pass, after layout has usually given the
        // frame its width.
        requireView().findViewById<FrameLayout>(R.id.nativeAdAreaTools).post {

            // The fragment may have been detached between post and run; isAdded guards the
            // requireView and requireContext calls below.
            if (isAdded) {
                mAdView.adUnitId = AdConstants.getAdId(AdConstants.ADS.HOME_BANNER_N)
                mAdView.setAdSize(adSize)
                val adRequest = AdRequest.Builder().build()
                // This check has no default argument, unlike the one in onViewCreated, so the
                // answer depends on SharedPrefUtil's own default for a missing key.
                if (sharedPrefUtil.getBoolean("SHOW_ADS")) {
                    requireView().findViewById<FrameLayout>(R.id.nativeAdAreaTools).visibility =
                        View.VISIBLE
                    mAdView.loadAd(adRequest)
                    mAdView.adListener = adListener
                } else requireView().findViewById<FrameLayout>(R.id.nativeAdAreaTools).visibility =
                    View.GONE
            }
        }

    }

    /**
     * Works out the adaptive banner width in dp from the ad frame width in pixels divided by
     * screen density. For example, a 1080 px wide frame at density 2.75 gives 1080 / 2.75 = 392.7,
     * truncated to 392 dp. The SDK then picks a height for that width in the current orientation.
     */
    private val adSize: AdSize
        get() {
            val display = (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val oldDensity = outMetrics.density
            var adWidthPixels: Float =
                requireView().findViewById<FrameLayout>(R.id.nativeAdAreaTools).width.toFloat()
            // A width of 0 means the frame has not been measured yet; the screen width minus
            // dpToPx(16f) is then used instead.
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels - dpToPx(16f, requireContext())
            }
            // toInt truncates, so the requested width never exceeds the available space.
            val adWidth = (adWidthPixels / oldDensity).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                requireActivity(),
                adWidth
            )
        }

    /**
     * Fills the ad area with a small native ad through the shared loader; passing the fragment
     * lifecycle lets that loader tie the ad to this fragment, and the lambda logs clicks.
     */
    private fun loadNativeBannerSmall() {
        loadSmallNative(
            requireContext(),
            lifecycle,
            requireView().findViewById<FrameLayout>(R.id.nativeAdAreaTools),
            AdConstants.getAdId(AdConstants.ADS.TOOLS_N)
        ) { AnalyticsManager.logEvent("tools_ad_click", true) }
    }

    /**
     * Same as the small loader but with the big native layout; showAd maps no type to it.
     */
    private fun loadNativeBannerBig() {
        loadBigNative(
            requireContext(),
            lifecycle,
            requireView().findViewById<FrameLayout>(R.id.nativeAdAreaTools),
            AdConstants.getAdId(AdConstants.ADS.TOOLS_N)
        ) { AnalyticsManager.logEvent("tools_ad_click", true) }
    }

    /**
     * Wide native variant, selected by tools_ad_type 2 when AdMost is off.
     */
    private fun loadNativeBannerWide() {
        loadWideNative(
            requireContext(),
            lifecycle,
            requireView().findViewById<FrameLayout>(R.id.nativeAdAreaTools),
            AdConstants.getAdId(AdConstants.ADS.TOOLS_N)
        ) { AnalyticsManager.logEvent("tools_ad_click", true) }
    }

    //only for viewPager
    private fun addDots() {
        // Builds one dot per carousel card into dotsLayout. The first dot is drawn with the
        // gradient drawable and the rest grey. It starts a fresh list, but views already in
        // dotsLayout are not removed, so calling it twice would add a second row of dots to the
        // layout.
        dots = java.util.ArrayList()
        // With an empty deeplinks list the loop does not run and no dots are created.
        val sliderNumber = dataTools.deeplinks.size
        for (i in 0 until sliderNumber) {
            val dot = ImageView(requireContext())
            if (i == 0) dot.setImageResource(R.drawable.gradient_dot) else dot.setImageResource(R.drawable.grey_dot)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // 1.5 dp on each side gives 3 dp between neighbouring dots.
            layoutParams.rightMargin = dpToPx(1.5f, requireContext()).toInt()
            layoutParams.leftMargin = dpToPx(1.5f, requireContext()).toInt()
            requireView().findViewById<LinearLayout>(R.id.dotsLayout).addView(dot, layoutParams)
            dots.add(dot)
        }
    }

    /**
     * Converts dp to pixels as dp times densityDpi over 160 (DENSITY_DEFAULT). For example, 8 dp
     * on a 420 dpi screen is 8 * 2.625 = 21 px.
     */
    fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /*method for viewPager*/
    fun selectDot(idx: Int) {
        // Highlights the dot at idx and greys the rest; an idx outside the range leaves every dot
        // grey. The loop reads dots[i] for each card, so addDots must have run for the current
        // deeplinks list.
        for (i in 0 until dataTools.deeplinks.size) {
            val drawableId = if (i == idx) R.drawable.gradient_dot else R.drawable.grey_dot
            dots[i].setImageResource(drawableId)
        }
    }

    /**
     * Stops the carousel timer while the fragment is not in the foreground; onResume restarts it.
     */
    override fun onPause() {
        super.onPause()
        // Only the runnable is removed here; other messages on this handler stay queued.
        if (handler != null) handler!!.removeCallbacks(runnable)
    }

    /**
     * Attaches a click handler to each tool tile that logs a ToolsPage analytics event and opens
     * the matching screen. Several views share a target: two open HashtagMakerActivity and three
     * open DpDownloadActivity. The story maker tile instead goes through SplitUtils to fetch its
     * module first.
     */
    private fun setUpImageEditorOptions(view: View) {
        // One Bundle is shared by every handler below; each click overwrites both the feature and
        // section keys before logging, so no values from an earlier click remain in the event.
        val customEventParams = Bundle()

        // For Photo Grid Editor
        requireView().findViewById<ConstraintLayout>(R.id.tools_photo_grid_cl).setOnClickListener {
            // Each tile sets the feature name and the section heading it sits under; the same keys
            // are used for carousel banner clicks with section BANNER.
            customEventParams.putString("feature", "grid")
            customEventParams.putString("section", "Enhance your photos")
            AnalyticsManager.logEvent("ToolsPage", customEventParams, false)
            startActivity(Intent(activity, PhotoGridIntroActivity::class.java))
        }


        // For Collage Editor
        requireView().findViewById<ConstraintLayout>(R.id.tools_collage_cl).setOnClickListener {
            customEventParams.putString("feature", "collage")
            customEventParams.putString("section", "Enhance your photos")
            AnalyticsManager.logEvent("ToolsPage", customEventParams, false)
            startActivity(Intent(activity, ImagePickerActivity::class.java))
        }

        // For Resize Photo Editor
        requireView().findViewById<ConstraintLayout>(R.id.tools_resize_photo_cl).setOnClickListener {
            customEventParams.putString("feature", "resize")
            customEventParams.putString("section", "Enhance your photos")
            AnalyticsManager.logEvent("ToolsPage", customEventParams, false)
            startActivity(Intent(activity, PhotoResizeActivity::class.java))
        }

        // For Hashtags
        requireView().findViewById<LinearLayout>(R.id.tools_section_hashtag).setOnClickListener {
            // Logged as captionsGenerator although the tile is the hashtag section; it and the
            // caption section below open the same activity with identical event values.
            customEventParams.putString("feature", "captionsGenerator")
            customEventParams.putString("section", "Get your captions")
            AnalyticsManager.logEvent("ToolsPage", customEventParams, false)
            startActivity(Intent(activity, HashtagMakerActivity::class.java))
        }

        //captionCreator
        requireView().findViewById<ConstraintLayout>(R.id.tools_caption_creator_cl).setOnClickListener {
            customEventParams.putString("feature", "captionCreator")
            customEventParams.putString("section", "Get your captions")
            AnalyticsManager.logEvent("ToolsPage", customEventParams, false)
            startActivity(Intent(activity, CaptionCreatorActivity::class.java))
        }

        // For Caption Editor
        requireView().findViewById<LinearLayout>(R.id.tools_section_caption).setOnClickListener {
            // Same target and event values as the hashtag section above, so analytics cannot tell
            // these two entry points apart.
            customEventParams.putString("feature", "captionsGenerator")
            customEventParams.putString("section", "Get your captions")
            AnalyticsManager.logEvent("ToolsPage", customEventParams, false)
            startActivity(Intent(activity, HashtagMakerActivity::class.java))
        }

        //dpdownload
        requireView().findViewById<ConstraintLayout>(R.id.tools_dp_download_cl).setOnClickListener {
            customEventParams.putString("feature", "dpdownload")
            customEventParams.putString("section", "More Tools")
            AnalyticsManager.logEvent("ToolsPage", customEventParams, false)
            startActivity(Intent(activity, DpDownloadActivity::class.java))
        }

        //dpeditor
        requireView().findViewById<ConstraintLayout>(R.id.tools_dp_editor_cl).setOnClickListener {
            customEventParams.putString("feature", "dpcreate")
            customEventParams.putString("section", "More Tools")
            AnalyticsManager.logEvent("ToolsPage", customEventParams, false)
            startActivity(Intent(activity, DpCreatorActivity::class.java))
        }
        // The dp download card and its button below repeat the tile handler above, so all three dp
        // download entry points log the same event and open the same screen.
        requireView().findViewById<CardView>(R.id.tools_section_dp_download).setOnClickListener {
            customEventParams.putString("feature", "dpdownload")
            customEventParams.putString("section", "More Tools")
            AnalyticsManager.logEvent("ToolsPage", customEventParams, false)
            startActivity(Intent(activity, DpDownloadActivity::class.java))
        }
        requireView().findViewById<Button>(R.id.tools_section_dp_download_btn).setOnClickListener {
            customEventParams.putString("feature", "dpdownload")
            customEventParams.putString("section", "More Tools")
            AnalyticsManager.logEvent("ToolsPage", customEventParams, false)
            startActivity(Intent(activity, DpDownloadActivity::class.java))
        }

        //whatsapp
        requireView().findViewById<ImageView>(R.id.tools_wa_downloader).setOnClickListener {
            customEventParams.putString("feature", "whatsappStoryDownloader")
            customEventParams.putString("section", "More Tools")
            AnalyticsManager.logEvent("ToolsPage", customEventParams, false)
            startActivity(Intent(activity, WhatsappActivity::class.java))
        }

        // Story maker lives in a split module that is downloaded and installed on demand
        requireView().findViewById<ConstraintLayout>(R.id.tools_story_maker_cl)
            .setOnClickListener {
                // Callbacks from SplitUtils drive a small state display: the story maker tile is
                // hidden and the download panel shown while pending, downloading, downloaded or
                // installing. failed and installed restore the tile. Each callback sets every
                // panel view again, so the panel looks the same whichever state came before.
                val downloaderCallback: SplitUtils.SplitDownloaderCallbacks =
                    object : SplitUtils.SplitDownloaderCallbacks {
                        // Request code handed to SplitUtils for this module request.
                        override fun getRequestCode(): Int {
                            return 1001
                        }

                        // Shows byte-level progress. For example, 512 000 of 2 048 000 bytes gives
                        // (100 * 512000) / 2048000 = 25 in Long arithmetic, shown as "25% " plus
                        // the done string.
                        override fun downloading(totalBytes: Long, bytesDone: Long) {
                            requireView().findViewById<ConstraintLayout>(R.id.tools_story_maker_cl).visibility =
                                ConstraintLayout.INVISIBLE
                            requireView().findViewById<ConstraintLayout>(R.id.cl_tools_sm_download).visibility =
                                ConstraintLayout.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_heading).text =
                                getString(R.string.downloading_story_maker)
                            // The indicator is hidden while it is switched to determinate mode and
                            // given max and progress, and only shown again after.
                            requireView().findViewById<LinearProgressIndicator>(R.id.lpi_tools_sm_progress).visibility =
                                LinearProgressIndicator.INVISIBLE
                            requireView().findViewById<LinearProgressIndicator>(R.id.lpi_tools_sm_progress).isIndeterminate =
                                false
                            // max and progress are Int, so both byte counts are narrowed with
                            // toInt.
                            requireView().findViewById<LinearProgressIndicator>(R.id.lpi_tools_sm_progress).max =
                                totalBytes.toInt()
                            requireView().findViewById<LinearProgressIndicator>(R.id.lpi_tools_sm_progress).progress =
                                bytesDone.toInt()
                            requireView().findViewById<LinearProgressIndicator>(R.id.lpi_tools_sm_progress).visibility =
                                LinearProgressIndicator.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_progress_1).visibility =
                                TextView.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_progress_2).visibility =
                                TextView.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_progress_1).text =
                                ((100 * bytesDone) / totalBytes).toString() + "% " + getString(R.string.done)
                            // Second line shows done and total sizes in binary units from
                            // humanReadableByteCountBin, for example "( 500.0 KB /  2.0 MB )".
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_progress_2).text =
                                "( " + humanReadableByteCountBin(bytesDone) + " /  " + humanReadableByteCountBin(
                                    totalBytes
                                ) + " )"
                        }

                        // Download finished but not yet installed: the bar goes back to
                        // indeterminate and both progress texts are hidden.
                        override fun downloaded() {
                            requireView().findViewById<ConstraintLayout>(R.id.tools_story_maker_cl).visibility =
                                ConstraintLayout.INVISIBLE
                            requireView().findViewById<ConstraintLayout>(R.id.cl_tools_sm_download).visibility =
                                ConstraintLayout.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_heading).text =
                                getString(R.string.downloaded_files)
                            requireView().findViewById<LinearProgressIndicator>(R.id.lpi_tools_sm_progress).visibility =
                                LinearProgressIndicator.INVISIBLE
                            requireView().findViewById<LinearProgressIndicator>(R.id.lpi_tools_sm_progress).isIndeterminate =
                                true
                            requireView().findViewById<LinearProgressIndicator>(R.id.lpi_tools_sm_progress).visibility =
                                LinearProgressIndicator.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_progress_1).visibility =
                                TextView.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_progress_2).visibility =
                                TextView.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_progress_1).text =
                                getString(R.string.preparing_to_install)
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_progress_1).text =
                                null
                        }

                        // Restores the tool tile, hides the whole download panel and shows the
                        // numeric error code in a short toast.
                        override fun failed(errorCode: Int) {
                            requireView().findViewById<ConstraintLayout>(R.id.tools_story_maker_cl).visibility =
                                ConstraintLayout.VISIBLE
                            requireView().findViewById<ConstraintLayout>(R.id.cl_tools_sm_download).visibility =
                                ConstraintLayout.GONE
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_heading).text =
                                ""
                            requireView().findViewById<LinearProgressIndicator>(R.id.lpi_tools_sm_progress).visibility =
                                LinearProgressIndicator.INVISIBLE
                            requireView().findViewById<LinearProgressIndicator>(R.id.lpi_tools_sm_progress).isIndeterminate =
                                true
                            requireView().findViewById<LinearProgressIndicator>(R.id.lpi_tools_sm_progress).visibility =
                                LinearProgressIndicator.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_progress_1).visibility =
                                TextView.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_progress_2).visibility =
                                TextView.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_progress_1).text =
                                null
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_progress_1).text =
                                null
                            // The toast text embeds the raw errorCode from SplitUtils without
                            // mapping it to a message.
                            Toast.makeText(
                                requireContext(),
                                "Failed error code: " + errorCode,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }

                        // Before bytes flow, the panel shows a fixed heading and an indeterminate
                        // bar.
                        override fun pending() {
                            requireView().findViewById<ConstraintLayout>(R.id.tools_story_maker_cl).visibility =
                                ConstraintLayout.INVISIBLE
                            requireView().findViewById<ConstraintLayout>(R.id.cl_tools_sm_download).visibility =
                                ConstraintLayout.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_heading).text =
                                "Preparing StoryMaker Installation..."
                            requireView().findViewById<LinearProgressIndicator>(R.id.lpi_tools_sm_progress).visibility =
                                LinearProgressIndicator.INVISIBLE
                            requireView().findViewById<LinearProgressIndicator>(R.id.lpi_tools_sm_progress).isIndeterminate =
                                true
                            requireView().findViewById<LinearProgressIndicator>(R.id.lpi_tools_sm_progress).visibility =
                                LinearProgressIndicator.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_progress_1).visibility =
                                TextView.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_progress_2).visibility =
                                TextView.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_progress_1).text =
                                "Preparing to Download..."
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_progress_1).text =
                                null
                        }

                        // Install progress, computed in floating point and floored. For example, 1
                        // of 3 bytes gives floor(33.33) = 33.0, shown as "33.0% " plus the done
                        // string, unlike the whole-number percent in downloading.
                        override fun installing(totalBytes: Long, bytesDone: Long) {
                            requireView().findViewById<ConstraintLayout>(R.id.tools_story_maker_cl).visibility =
                                ConstraintLayout.INVISIBLE
                            requireView().findViewById<ConstraintLayout>(R.id.cl_tools_sm_download).visibility =
                                ConstraintLayout.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_heading).text =
                                getString(R.string.installing)
                            requireView().findViewById<LinearProgressIndicator>(R.id.lpi_tools_sm_progress).visibility =
                                LinearProgressIndicator.INVISIBLE
                            requireView().findViewById<LinearProgressIndicator>(R.id.lpi_tools_sm_progress).isIndeterminate =
                                false
                            requireView().findViewById<LinearProgressIndicator>(R.id.lpi_tools_sm_progress).max =
                                totalBytes.toInt()
                            requireView().findViewById<LinearProgressIndicator>(R.id.lpi_tools_sm_progress).progress =
                                bytesDone.toInt()
                            requireView().findViewById<LinearProgressIndicator>(R.id.lpi_tools_sm_progress).visibility =
                                LinearProgressIndicator.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_progress_1).visibility =
                                TextView.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_progress_2).visibility =
                                TextView.VISIBLE
                            // The percent goes through Float, Double and back to Float, so the
                            // text always carries one decimal place such as "33.0".
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_progress_1).text =
                                floor(
                                    (bytesDone.toFloat() * 100 / totalBytes).toDouble()
                                ).toFloat().toString() + "% " + getString(R.string.done)
                            // Only the percent line is filled during install; the byte-count line
                            // is cleared.
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_progress_2).text =
                                null
                        }

                        // Module installed: the tile returns and the panel is hidden again. The
                        // Boolean result is handed back to SplitUtils.
                        override fun installed(): Boolean {
                            requireView().findViewById<ConstraintLayout>(R.id.tools_story_maker_cl).visibility =
                                ConstraintLayout.VISIBLE
                            requireView().findViewById<ConstraintLayout>(R.id.cl_tools_sm_download).visibility =
                                ConstraintLayout.GONE
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_heading).text =
                                ""
                            requireView().findViewById<LinearProgressIndicator>(R.id.lpi_tools_sm_progress).visibility =
                                LinearProgressIndicator.INVISIBLE
                            requireView().findViewById<LinearProgressIndicator>(R.id.lpi_tools_sm_progress).isIndeterminate =
                                true
                            requireView().findViewById<LinearProgressIndicator>(R.id.lpi_tools_sm_progress).visibility =
                                LinearProgressIndicator.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_progress_1).visibility =
                                TextView.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_progress_2).visibility =
                                TextView.INVISIBLE
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_progress_1).text =
                                null
                            requireView().findViewById<TextView>(R.id.tv_tools_sm_progress_1).text =
                                null
                            return true
                        }
                    }

                // The activity is captured once so the module name string and SplitUtils use the
                // same host.
                val fragmentActivity = requireActivity()
                // The pair names the split module (from resources) and the activity class to
                // launch from it; loadAndLaunchStoryMaker reports its progress through the
                // callbacks above.
                SplitUtils.createUtils(
                    fragmentActivity,
                    fragmentActivity.getString(R.string.module_storymaker) to "elrerex.storymaker.StoryMakerActivity"
                ).loadAndLaunchStoryMaker(downloaderCallback)
            }

    }

    /**
     * Formats a byte count with binary units. Negative values and Long.MIN_VALUE give "N/A", and
     * values below 1024 print as whole bytes, e.g. 500 gives "500 B". Larger values go through a
     * chain of shifted thresholds, each dividing by the power of 1024 that matches its unit.
     * Results carry one decimal place.
     */
    fun humanReadableByteCountBin(bytes: Long): String {
        // The PB and EB branches shift the value right first so the division by 2^40 stays in
        // range; String.format uses the default locale, so the decimal separator can be a comma.
        return if (bytes == Long.MIN_VALUE || bytes < 0) "N/A" else if (bytes < 1024L) "$bytes B" else if (bytes <= 0xfffccccccccccccL shr 40) String.format(
            "%.1f KB",
            bytes.toDouble() / 0x400
        ) else if (bytes <= 0xfffccccccccccccL shr 30) String.format(
            "%.1f MB",
            bytes.toDouble() / 0x100000
        ) else if (bytes <= 0xfffccccccccccccL shr 20) String.format(
            "%.1f GB",
            bytes.toDouble() / 0x40000000
        ) else if (bytes <= 0xfffccccccccccccL shr 10) String.format(
            "%.1f TB",
            bytes.toDouble() / 0x10000000000L
        ) else if (bytes <= 0xfffccccccccccccL) String.format(
            "%.1f PB",
            (bytes shr 10).toDouble() / 0x10000000000L
        ) else String.format("%.1f EB", (bytes shr 20).toDouble() / 0x10000000000L)
    }

    /**
     * Narrows a Double to Float; precision beyond Float is lost.
     */
    fun convertToFloat(doubleValue: Double): Float {
        return (doubleValue).toFloat()
    }

    /********************
     * Night mode code* *
     * ******************* */
    private fun switchToDarkMode() {
        // Applies the dark palette: darker backgrounds, white headings and tile labels, and the
        // dark search field drawable. The try/catch means a failure such as a missing view or no
        // attached view stops the remaining steps and only prints the stack trace.
        try {
            requireView().findViewById<ScrollView>(R.id.scrollMain)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.light_dark_mode_color
                    )
                )
            requireView().findViewById<CardView>(R.id.tools_history_container).setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.light_black
                )
            )
            requireView().findViewById<LinearLayout>(R.id.tools_section_container)
                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.light_black))

            requireView().findViewById<TextView>(R.id.tools_history_heading).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            requireView().findViewById<TextView>(R.id.tools_section_heading).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            requireView().findViewById<TextView>(R.id.tools_section_hashtag_tv)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            requireView().findViewById<TextView>(R.id.tools_section_caption_tv).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            // The same eight tile labels are recoloured in both palettes; a new tile label must be
            // added to both lists.
            for (name in listOf<TextView>(
                requireView().findViewById<TextView>(R.id.tools_dp_download_tv),
                requireView().findViewById<TextView>(R.id.tools_dp_editor_tv),
                requireView().findViewById<TextView>(R.id.tools_caption_tv),
                requireView().findViewById<TextView>(R.id.tools_collage_tv),
                requireView().findViewById<TextView>(R.id.tools_photo_grid_tv),
                requireView().findViewById<TextView>(R.id.tools_resize_photo_tv),
                requireView().findViewById<TextView>(R.id.tools_wa_downloader_tv),
                requireView().findViewById<TextView>(R.id.tools_wa_storymaker_tv)
            )) {
                name.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            requireView().findViewById<CardView>(R.id.tools_section_dp_download)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.light_dark_mode_color
                    )
                )
            requireView().findViewById<TextView>(R.id.tools_section_dp_download_tv)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            // The dp download field swaps between dark and light background drawables rather than
            // colours.
            requireView().findViewById<LinearLayout>(R.id.tools_section_dp_download_ll)
                .setBackgroundResource(R.drawable.edittext_background_dark)
            requireView().findViewById<TextView>(R.id.tools_history_view_all)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Light counterpart of switchToDarkMode, touching the same views; any view restyled in one
     * mode must be restyled in the other, or it keeps the last palette after a switch.
     */
    private fun switchToLightMode() {
        try {
            requireView().findViewById<ScrollView>(R.id.scrollMain)
                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.greyish_bg))
            requireView().findViewById<CardView>(R.id.tools_history_container)
                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))

            requireView().findViewById<LinearLayout>(R.id.tools_section_container)
                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            requireView().findViewById<TextView>(R.id.tools_history_heading)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            requireView().findViewById<TextView>(R.id.tools_section_heading).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            requireView().findViewById<TextView>(R.id.tools_section_hashtag_tv)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            requireView().findViewById<TextView>(R.id.tools_section_caption_tv)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            for (name in listOf<TextView>(
                requireView().findViewById<TextView>(R.id.tools_dp_download_tv),
                requireView().findViewById<TextView>(R.id.tools_dp_editor_tv),
                requireView().findViewById<TextView>(R.id.tools_caption_tv),
                requireView().findViewById<TextView>(R.id.tools_collage_tv),
                requireView().findViewById<TextView>(R.id.tools_photo_grid_tv),
                requireView().findViewById<TextView>(R.id.tools_resize_photo_tv),
                requireView().findViewById<TextView>(R.id.tools_wa_downloader_tv),
                requireView().findViewById<TextView>(R.id.tools_wa_storymaker_tv)
            )) {
                name.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }
            // The card colour here is a literal hex string, while the dark variant uses a colour
            // resource.
            requireView().findViewById<CardView>(R.id.tools_section_dp_download)
                .setCardBackgroundColor(Color.parseColor("#F1F3F6"))
            requireView().findViewById<LinearLayout>(R.id.tools_section_dp_download_ll)
                .setBackgroundResource(R.drawable.edittext_background)
            requireView().findViewById<TextView>(R.id.tools_section_dp_download_tv).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_search
                )
            )
            requireView().findViewById<TextView>(R.id.tools_history_view_all)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_search))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*********************
     * ViewPager code
     **************************/
    private fun loadViewPagerData() {
        // Builds the carousel: a new adapter over dataTools with this fragment as click listener,
        // a new Handler for the auto-advance runnable, and a page listener that records manual
        // swipes. onResume only starts the timer once this has run.
        if (dataTools != null && dataTools.deeplinks != null) {
            // The adapter gets the current dataTools; a later remote fetch only updates the field,
            // so the carousel keeps the old data until this runs again.
            randomPagerAdapter = RandomToolsAdapter(requireContext(), this, dataTools)
            // The no-argument Handler binds to the looper of the calling thread, here the main
            // thread.
            handler = Handler()
            requireView().findViewById<WrapContentHeightViewPager>(R.id.randomPagerTools).setAdapter(randomPagerAdapter)
            // Each call adds another listener to the pager; every added listener only stores the
            // selected position.
            requireView().findViewById<WrapContentHeightViewPager>(R.id.randomPagerTools)
                .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // Keeps currentPage on the page the user swiped to, so the next automatic step
                    // moves on from there.
                    override fun onPageSelected(position: Int) {
                        currentPage = position
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
        }
    }

    /**
     * Re-reads the preferences and refreshes ad, palette and carousel together. Both branches run
     * the same three steps in the same order and differ only in the palette. Any exception, such
     * as calling it before the view exists, is printed and leaves the rest of this method skipped.
     */
    fun updateUiMode() {
        try {
            // Fetched again here because this public method may be called before or apart from
            // onViewCreated.
            sharedPrefUtil = SharedPrefUtil.getInstance()!!
            if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
                showAd()
                switchToDarkMode()
                loadViewPagerData()
            } else {
                showAd()
                switchToLightMode()
                loadViewPagerData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only children that are AdView are destroyed; native ad views and other children are left for
     * the caller to remove.
     */
    private fun destroyBanners(frame: FrameLayout) {
        for (i in 0 until frame.childCount) (frame.getChildAt(i) as? AdView)?.destroy()
    }

    /**
     * Releases ads while the view hierarchy can still be reached, before super tears the view
     * down.
     */
    override fun onDestroyView() {
        // Nulling the field lets getNativeBannerAdMost skip its destroy step if a new view is
        // created later.
        ad?.destroy()
        ad = null
        // view can already be null here, so the safe calls skip banner cleanup in that case.
        view?.findViewById<FrameLayout>(R.id.nativeAdAreaTools)?.let { destroyBanners(it) }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After destruction the fragment also removes itself from the fragment manager;
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss()
    }

    /**
     * Each return to the foreground refreshes the recent-downloads strip and, if the carousel
     * exists, restarts the timer and snaps the pager to currentPage.
     */
    override fun onResume() {
        super.onResume()
        loadRecentDownload()
        if (handler != null) {
            // The first automatic turn comes refreshRate (3000 ms) after resuming, not at once.
            handler!!.postDelayed(runnable, refreshRate)
            requireView().findViewById<WrapContentHeightViewPager>(R.id.randomPagerTools)!!.setCurrentItem(currentPage, true)
        }
    }

    //on viewPager Card Item Click
    override fun onCardItemClick(deepLink: String, position: Int) {
        //take deepLink here and open Activity

        if (deepLink != null) {
            // Maps each known deep link string to an analytics event and a navigation. Matching is
            // exact and case-sensitive, and unknown strings do nothing. Tab switches cast the host
            // to HomeActivity, so any other host throws inside the try and only prints the trace.
            try {
                val customEventParams = Bundle()
                when (deepLink) {
                    "InstaSave://INSTAGRAM" -> {
                        // Tab 0 here; STORIES and DOWNLOAD both go to tab 1, and Tools to tab 2.
                        customEventParams.putString("feature", "Instagram")
                        customEventParams.putString("section", "BANNER")
                        AnalyticsManager.logEvent("ToolsPage", customEventParams, false)

                        (activity as HomeActivity).moveToTab(0, null)
                    }
                    "InstaSave://Tools" -> {
                        customEventParams.putString("feature", "toolPage")
                        customEventParams.putString("section", "BANNER")
                        AnalyticsManager.logEvent("ToolsPage", customEventParams, false)

                        (activity as HomeActivity).moveToTab(2, null)
                    }
                    "InstaSave://STORIES" -> {
                        customEventParams.putString("feature", "story")
                        customEventParams.putString("section", "BANNER")
                        AnalyticsManager.logEvent("ToolsPage", customEventParams, false)

                        (activity as HomeActivity).moveToTab(1, null)
                    }
                    "InstaSave://GRID" -> {
                        customEventParams.putString("feature", "grid")
                        customEventParams.putString("section", "BANNER")
                        AnalyticsManager.logEvent("ToolsPage", customEventParams, false)

                        startActivity(Intent(requireActivity(), PhotoGridIntroActivity::class.java))
                    }
                    "InstaSave://COLLAGE" -> {
                        customEventParams.putString("feature", "collage")
                        customEventParams.putString("section", "BANNER")
                        AnalyticsManager.logEvent("ToolsPage", customEventParams, false)

                        startActivity(
                            Intent(
                                requireActivity(),
                                ImagePickerActivity::class.java
                            )
                        )
                    }
                    "InstaSave://RESIZE" -> {
                        customEventParams.putString("feature", "resize")
                        customEventParams.putString("section", "BANNER")
                        AnalyticsManager.logEvent("ToolsPage", customEventParams, false)

                        startActivity(
                            Intent(
                                requireActivity(),
                                PhotoResizeActivity::class.java
                            )
                        )
                    }
                    "InstaSave://HASHTAG" -> {
                        customEventParams.putString("feature", "hashtags")
                        customEventParams.putString("section", "BANNER")
                        AnalyticsManager.logEvent("ToolsPage", customEventParams, false)

                        startActivity(
                            Intent(
                                requireActivity(),
                                HashtagMakerActivity::class.java
                            )
                        )
                    }
                    "InstaSave://DOWNLOAD" -> {
                        // Logged as dpdownload but navigates to tab 1 like STORIES, while
                        // DPDownload below opens DpDownloadActivity directly.
                        customEventParams.putString("feature", "dpdownload")
                        customEventParams.putString("section", "BANNER")
                        AnalyticsManager.logEvent("ToolsPage", customEventParams, false)

                        (activity as HomeActivity).moveToTab(1, null)
                    }
                    "InstaSave://HISTORY" -> {
                        customEventParams.putString("feature", "history")
                        customEventParams.putString("section", "BANNER")
                        AnalyticsManager.logEvent("ToolsPage", customEventParams, false)

                        startActivity(Intent(requireActivity(), HistoryActivity::class.java))
                    }
                    "InstaSave://Onboarding" -> {
                        customEventParams.putString("feature", "onboarding")
                        customEventParams.putString("section", "BANNER")
                        AnalyticsManager.logEvent("ToolsPage", customEventParams, false)

                        startActivity(
                            Intent(
                                requireActivity(),
                                LoginLandingActivity::class.java
                            )
                        )
                    }
                    "InstaSave://DPDownload" -> {
                        customEventParams.putString("feature", "dpdownload")
                        customEventParams.putString("section", "BANNER")
                        AnalyticsManager.logEvent("ToolsPage", customEventParams, false)

                        startActivity(
                            Intent(
                                requireActivity(),
                                DpDownloadActivity::class.java
                            )
                        )
                    }
                    "InstaSave://IAP" -> {
                        customEventParams.putString("feature", "IAP")
                        customEventParams.putString("section", "BANNER")
                        AnalyticsManager.logEvent("ToolsPage", customEventParams, false)

                        startActivity(Intent(requireActivity(), IapActivity::class.java))
                    }
                    "InstaSave://HOWTODOWNLOAD" -> {
                        customEventParams.putString("feature", "howToDownload")
                        customEventParams.putString("section", "BANNER")
                        AnalyticsManager.logEvent("ToolsPage", customEventParams, false)

                        startActivity(
                            Intent(
                                requireActivity(),
                                HowToDownloadActivity::class.java
                            )
                        )
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // Navigation errors are swallowed so the carousel bookkeeping below still runs.
                e.printStackTrace()
            }
        }


        //------->>>>> RESET ALARM HERE <<<<<<------
        val sliderNumber = randomPagerAdapter?.count
        // currentPage moves one step from its own value, not from the clicked position; it only
        // wraps to 0 when the clicked card is the last. For example, with 4 cards and a click on
        // position 3, currentPage becomes 0.
        if (sliderNumber != null) {
            if (sliderNumber - 1 == position) currentPage =
                0 else currentPage++ //increase current index by 1
        }
        // This clears every pending post on the handler, so auto-advance stays stopped until
        // onResume posts the runnable again.
        handler!!.removeCallbacksAndMessages(null) //remove current pending posts
    }

    //run After set time passed
    private val runnable: Runnable = object : Runnable {
        // One auto-advance step: move currentPage forward, wrapping to 0 after the last card,
        // animate the pager there, then schedule itself again. For 3 cards the page order is 0, 1,
        // 2, 0, and so on. Any exception, for example after the view is gone, is printed and the
        // repost is skipped, which ends the loop.
        override fun run() {
            try {
                // A null count means no adapter yet, in which case currentPage is left unchanged.
                val sliderNumber = randomPagerAdapter?.count

                if (sliderNumber != null) {
                    if (sliderNumber - 1 == currentPage) currentPage = 0 else currentPage++
                }

                // findViewById returns null when the layout lacks this id, so the page change is
                // skipped in that case.
                if (requireView().findViewById<WrapContentHeightViewPager>(R.id.randomPagerTools) != null) {
                    requireView().findViewById<WrapContentHeightViewPager>(R.id.randomPagerTools)
                        .setCurrentItem(currentPage, true)
                }

                // Reposting from inside run keeps exactly one pending runnable per chain; onPause
                // and card clicks break the chain by removing it.
                if (handler != null) {
                    handler!!.postDelayed(this, refreshRate)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Rebuilds the recent-downloads strip from the posts database. Only posts whose every local
     * file still exists are kept, newest postId first. All five cards are hidden, then up to five
     * are filled with Glide thumbnails. With no surviving posts, the placeholders and the hint
     * text are shown instead.
     */
    private fun loadRecentDownload() {
        if ("story" == "collage") return
        //get recent history, newest first
        val db = PostsDb.getInstance()
        // The DAO result is cast to ArrayList so it can be sorted and reversed in place.
        var latestDownload = db!!.postsDao().getLatestPosts() as ArrayList<Post>
        // Sorting ascending then reversing gives descending postId; this is newest first only if
        // later posts get larger ids.
        latestDownload.sortBy { it.postId }
        latestDownload.reverse()
        var tempPostDownloadList: MutableList<Post> = ArrayList()
        // A post with no localPaths keeps filesExists true and is listed.
        for (post in latestDownload) {
            var filesExists: Boolean = true
            for (mediaItem in post.localPaths) {
                // The && short-circuits, so once one file is missing the remaining paths are not
                // checked; an exception from the file check counts as missing.
                filesExists = filesExists && try {
                    // localPaths entries are names relative to Constant.DOWNLOAD_PATH, joined by
                    // plain concatenation.
                    File(Constant.DOWNLOAD_PATH + mediaItem).exists()
                } catch (e: Exception) {
                    false
                }
            }
            if (filesExists) tempPostDownloadList.add(post)
        }

        // The five cards, their images and their placeholders are matched by index, so
        // list_thumb[n], list_thumbIcon[n] and list_thumbBg[n] belong to the same slot.
        val list_thumb: List<CardView> = listOf<CardView>(
            requireView().findViewById(R.id.tools_history_cv_1),
            requireView().findViewById(R.id.tools_history_cv_2),
            requireView().findViewById(R.id.tools_history_cv_3),
            requireView().findViewById(R.id.tools_history_cv_4),
            requireView().findViewById(R.id.tools_history_cv_5)
        )
        // All cards are hidden first so slots left over from a longer earlier list do not stay
        // visible.
        for (temp in list_thumb) {
            temp.visibility = View.GONE
        }
        val list_thumbIcon: List<ImageView> = listOf<ImageView>(
            requireView().findViewById(R.id.tools_history_im_1),
            requireView().findViewById(R.id.tools_history_im_2),
            requireView().findViewById(R.id.tools_history_im_3),
            requireView().findViewById(R.id.tools_history_im_4),
            requireView().findViewById(R.id.tools_history_im_5)
        )
        val list_thumbBg: List<ConstraintLayout> = listOf<ConstraintLayout>(
            requireView().findViewById(R.id.tools_history_1),
            requireView().findViewById(R.id.tools_history_2),
            requireView().findViewById(R.id.tools_history_3),
            requireView().findViewById(R.id.tools_history_4),
            requireView().findViewById(R.id.tools_history_5)
        )
        // Placeholders and the hint text are shown by default and only hidden below when there is
        // something to list.
        for (icon in list_thumbBg) {
            icon.visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.tools_history_here_tv).visibility =
            View.VISIBLE

        // Placeholders become INVISIBLE, not GONE, so they keep their space and the row layout
        // does not shift.
        if (tempPostDownloadList.size > 0) {
            requireView().findViewById<TextView>(R.id.tools_history_here_tv).visibility =
                View.GONE
            for (icon in list_thumbBg) {
                icon.visibility = View.INVISIBLE
            }

            // The view-all link appears only with five or more posts, that is, when the strip is
            // full.
            val more = tempPostDownloadList.size >= 5

            if (more) {
                requireView().findViewById<TextView>(R.id.tools_history_view_all)
                    .setVisibility(View.VISIBLE)
                requireView().findViewById<TextView>(R.id.tools_history_view_all)
                    .setOnClickListener { view ->
                        requireActivity().startActivity(
                            Intent(
                                requireActivity(),
                                HistoryActivity::class.java
                            )
                        )
                    }
            }

            // Takes the five newest after filtering; ctr then runs 0 to 4 and indexes the three
            // view lists.
            tempPostDownloadList = tempPostDownloadList.take(5).toMutableList()
            for ((ctr, i) in tempPostDownloadList.withIndex()) {
                list_thumb[ctr].visibility = View.VISIBLE
                // Glide is tied to the activity, so a load still running is cleared when that
                // activity is destroyed.
                Glide.with(requireActivity()).load(i.postThumb).into(list_thumbIcon[ctr])
                // Each card captures its own post and index, so clicks open the post shown on that
                // card.
                list_thumb[ctr].setOnClickListener { view ->
                    AnalyticsManager.initialize(requireActivity().applicationContext)
                    val customEventParams = Bundle()
                    // The logged detailViewed value is the zero-based slot, "0" for the newest
                    // card.
                    customEventParams.putString("detailViewed", ctr.toString())
                    AnalyticsManager.logEvent("HistoryPageClick", customEventParams, false)
                    val xi = Intent(activity, ViewPostActivity::class.java)
                    // The whole Post is passed as the POST extra for ViewPostActivity to read
                    // back.
                    xi.putExtra("POST", i)
                    requireActivity().startActivity(xi)
                }
            }
        }
    }

}
