/*
 * Sets up the story-saver home tab. When the view is created it colors the background from the
 * stored night-mode flag, picks a curated-stories child fragment from remote config, and loads a
 * native banner ad unless the SHOW_ADS preference is false. Each resume rebuilds the stories pager
 * from the stored login flags. The binding exists only between onViewCreated and onDestroyView, so
 * the methods that force-unwrap it must run in that window.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import admost.sdk.AdMostView
import admost.sdk.AdMostViewBinder
import admost.sdk.listener.AdMostViewListener
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.calvetec.curatedstories.ui.categories.CategorisedStoriesFragment
import com.calvetec.curatedstories.ui.celebs.SingleCategoryStoriesFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import instagram.photo.video.downloader.repost.insta.BuildConfig
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.ads.AdMostStatics
import instagram.photo.video.downloader.repost.insta.ads.loadSmallNative
import instagram.photo.video.downloader.repost.insta.databinding.FragmentHomeStorySaverBinding
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.home.adapters.StoriesStatePager
import instagram.photo.video.downloader.repost.insta.utils.gone
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

class StorySaverFragment : Fragment(R.layout.fragment_home_story_saver) {

    /**
     * Nullable so onDestroyView can drop the view; the ad callback checks it because an ad may
     * arrive after teardown.
     */
    private var binding: FragmentHomeStorySaverBinding? = null
    var ad: AdMostView? = null

    lateinit var sharedPrefUtil: SharedPrefUtil

    companion object {
        var IsStatus: String = "isStatus"
    }

    var fileArrayList = ArrayList<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentHomeStorySaverBinding.bind(view)
        sharedPrefUtil = SharedPrefUtil.getInstance()
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false))
            switchToDarkMode()
        else
            switchToLightMode()
        if (FirebaseRemoteConfig.getInstance().getBoolean("hide_curated")) {
            binding!!.fcvCuratedStories.gone()
        } else {
            // A blank value falls back to "All". For example, "" mounts
            // CategorisedStoriesFragment, while "Sports" mounts SingleCategoryStoriesFragment for
            // that category.
            val category = FirebaseRemoteConfig.getInstance().getString("curated_category").ifBlank { "All" }
            // The match ignores case, so "all" or "ALL" also choose the categorised view.
            val currentFragment: Fragment = if (category.equals("All", ignoreCase = true))
                CategorisedStoriesFragment()
            else
                SingleCategoryStoriesFragment.newInstance(category)
            childFragmentManager.beginTransaction().replace(binding!!.fcvCuratedStories.id, currentFragment).commit()
        }
        if (sharedPrefUtil.getBoolean("SHOW_ADS", true)) {
            showAd()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once, so a login made elsewhere shows up on return.
        // Each call installs a new adapter.
        setupViews()
    }

    /** The stories trays above the curated row: Instagram's and Facebook's, as far as each is logged in. */
    private fun setupViews() {
        binding!!.root.findViewById<ViewPager2>(R.id.vp_story_saver).adapter = StoriesStatePager(this,
            sharedPrefUtil.getBoolean("LOGGED_IN_INSTA", false), sharedPrefUtil.getBoolean("LOGGED_IN_FACEBOOK", false))
    }

    /**
     * Passes the event straight to AnalyticsProvider without changing it.
     */
    fun addAnalytics(event: String, bundle: Bundle, firebaseOnly: Boolean) {
        AnalyticsProvider.logEvent(event, bundle, firebaseOnly)
    }

    private fun showAd() {
        // Size 50 selects the small layout without an image.
        if (BuildConfig.USE_ADMOST) getNativeBannerAdMost(50)
        else loadNativeBannerSmall()
    }

    private fun getNativeBannerAdMost(size: Int) {
        // Destroys any earlier ad so that only one AdMostView is alive per fragment.
        if (ad != null) {
            ad!!.destroy()
        }
        var layoutId = 0
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            // Any size other than 250 falls to the 50 layouts. For example, 50 in night mode gives
            // ad_native_50_dark.
            layoutId =
                if (size == 250) R.layout.ad_native_250_dark
                else R.layout.ad_native_50_dark
        } else {
            layoutId =
                if (size == 250) R.layout.ad_native_250
                else R.layout.ad_native_50
        }
        // Only the 250 binder maps a main image; the 50 layout is bound without one.
        val adMostViewBinder = if (size == 250) {
            AdMostViewBinder.Builder(layoutId)
                .iconImageId(R.id.ad_app_icon)
                .titleId(R.id.ad_headline)
                .callToActionId(R.id.ad_call_to_action)
                .textId(R.id.ad_body)
                .attributionId(R.id.ad_attribution)
                .mainImageId(R.id.ad_image)
                .isRoundedMode(true)
                .build()
        } else {
            AdMostViewBinder.Builder(layoutId)
                .iconImageId(R.id.ad_app_icon)
                .titleId(R.id.ad_headline)
                .callToActionId(R.id.ad_call_to_action)
                .textId(R.id.ad_body)
                .attributionId(R.id.ad_attribution)
                .isRoundedMode(true)
                .build()
        }
        ad = AdMostView(
            activity,
            AdMostStatics.getAdId(AdMostStatics.ADZONES.BANNER),
            object : AdMostViewListener {
                override fun onReady(network: String, ecpm: Int, adContent: View) {
                    // Stops a late ad from touching a destroyed view.
                    val b = binding ?: return
                    // Clears the container first, so a reload replaces the old ad instead of
                    // stacking it.
                    b.flStorySaverAds!!.removeAllViews()
                    b.flStorySaverAds!!.addView(adContent)
                }

                // A failed load leaves the container as it was.
                override fun onFail(reason: Int) {}
                override fun onClick(network: String) {
                    AnalyticsManager.logEvent("tools_ad_click", true)
                }
            },
            adMostViewBinder
        )
        // The string passed here is the placement label sent with the load.
        ad!!.load("N_ToolsFragment")
    }

    private fun loadNativeBannerSmall() {
        // requireContext throws if the fragment is detached, so this must run while the view
        // exists, as it does from onViewCreated.
        loadSmallNative(requireContext(),
            lifecycle,
            binding!!.flStorySaverAds,
            AdConstants.getAdId(AdConstants.ADS.TOOLS_N)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroys the ad before dropping the binding, so the ad is released while its container
        // still exists.
        ad?.destroy()
        ad = null
        binding = null
    }

    private fun switchToDarkMode() {
        // Night mode gives a black background. The light branch below uses white_lilac.
        binding!!.clStorySaverRoot!!.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
    }

    private fun switchToLightMode() {
        binding!!.clStorySaverRoot!!.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white_lilac
            )
        )
    }
}
