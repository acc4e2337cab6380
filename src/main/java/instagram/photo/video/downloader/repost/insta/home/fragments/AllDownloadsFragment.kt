/*
 * Shows the downloads screen: a tab strip over a ViewPager2 paged by DownloadsStatePager, a native
 * ad area, and colours chosen from the IS_NIGHT_MODE preference. onViewCreated binds the view,
 * fetches the SharedPrefUtil and PostsDb singletons and paints the containers dark or light. It
 * then calls setupView, which needs sharedPrefUtil already set. setupView may load an ad through
 * AdMost or loadSmallNative depending on a build flag, attaches the tab titles and logs
 * ProfilePageClick on page changes. The AdMost view is destroyed with the view, and onResume
 * refreshes the adapter.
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
import com.google.android.material.tabs.TabLayoutMediator
import instagram.photo.video.downloader.repost.insta.BuildConfig
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.ads.AdMostStatics
import instagram.photo.video.downloader.repost.insta.ads.loadSmallNative
import instagram.photo.video.downloader.repost.insta.databinding.FragmentAllDownloadsBinding
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.home.adapters.DownloadsStatePager
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

class AllDownloadsFragment : Fragment(R.layout.fragment_all_downloads) {
    /**
     * Null until setupView runs; onResume refreshes the adapter only when it is present.
     */
    var vpAdapter: DownloadsStatePager? = null
    /**
     * Assigned in onViewCreated. Every later access uses !!, so those methods must run only while
     * the view exists.
     */
    var binding: FragmentAllDownloadsBinding? = null
    lateinit var sharedPrefUtil: SharedPrefUtil
    lateinit var postsDb: PostsDb
    /**
     * Kept so that a reload can destroy the previous AdMost view and onDestroyView can release it.
     */
    var ad: AdMostView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAllDownloadsBinding.bind(view)
        sharedPrefUtil = SharedPrefUtil.getInstance()!!
        postsDb = PostsDb.getInstance()!!
        // The backgrounds are painted before setupView, so the tab text colours set there sit on
        // top of them.
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            switchToDarkMode()
        } else {
            switchToLightMode()
        }
        setupView()

    }

    /**
     * Destroys the AdMost view before the fragment's view goes away and clears the field, so a
     * later view starts without it.
     */
    override fun onDestroyView() {
        ad?.destroy()
        ad = null
        super.onDestroyView()
    }

    /**
     * Asks the adapter to rebind its pages each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        if (vpAdapter != null) {
            vpAdapter!!.notifyDataSetChanged()
        }
    }

    fun setupView() {
        // SHOW_ADS defaults to true, so ads load unless the preference was stored as false.
        if (sharedPrefUtil.getBoolean("SHOW_ADS", true)) {
            showAd()
        }
        val tlDownload = binding!!.tlDownload
        vpAdapter = DownloadsStatePager(this)
        binding!!.vpDownload.setAdapter(vpAdapter)

        // Night mode uses white for normal text, selected text and the indicator. Light mode uses
        // black_2 for normal text and pink for selected text and the indicator.
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            tlDownload.setTabTextColors(
                ContextCompat.getColor(requireContext(), R.color.white),
                ContextCompat.getColor(requireContext(), R.color.white)
            )
            tlDownload.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        } else {
            tlDownload.setTabTextColors(
                ContextCompat.getColor(requireContext(), R.color.black_2),
                ContextCompat.getColor(requireContext(), R.color.pink)
            )
            tlDownload.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.pink
                )
            )
        }
        // Tab titles follow position: positions 0 to 7 map to fixed strings, and any higher
        // position gets the caption string, so position 8 is labelled R.string.caption. The
        // adapter's item count sets how many tabs exist.
        TabLayoutMediator(
            tlDownload, binding!!.vpDownload
        ) { tab, position ->

            tab.text = when (position) {
                0 -> getString(R.string.all)
                1 -> getString(R.string.posts)
                2 -> getString(R.string.reels)
                3 -> getString(R.string.igtv)
                4 -> getString(R.string.stories)
                5 -> getString(R.string.highlights)
                6 -> getString(R.string.dp)
                7 -> getString(R.string.music)
                else -> getString(R.string.caption)
            }
        }.attach()

        // Position 0 logs action "recent tab"; every other position logs "history tab". Both use
        // ProfilePageClick with firebaseOnly false.
        binding!!.vpDownload.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    if (position == 0) {
                        val extras = Bundle()
                        extras.putString("action", "recent tab")
                        addAnalytics("ProfilePageClick", extras, false)
                    } else {
                        val extras = Bundle()
                        extras.putString("action", "history tab")
                        addAnalytics("ProfilePageClick", extras, false)
                    }
                }
            })
    }

    private fun showAd() {
        // BuildConfig.USE_ADMOST chooses the ad path at build time. The AdMost path always asks
        // for height 50.
        if (BuildConfig.USE_ADMOST) {
            getNativeBannerAdMost(50)
        } else {
            loadNativeBannerSmall()
        }
    }

    /**
     * Destroys any previous AdMost view before building a new one. Height 250 selects the 250
     * layouts and any other value the 50 layouts, each in a dark variant under night mode. So
     * showAd's call with 50 in night mode gets ad_native_50_dark. Only the 250 binder maps a main
     * image.
     */
    private fun getNativeBannerAdMost(height: Int) {
        if (ad != null) {
            ad!!.destroy()
        }
        val layout =
            if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) if (height == 250) R.layout.ad_native_250_dark else R.layout.ad_native_50_dark else if (height == 250) R.layout.ad_native_250 else R.layout.ad_native_50
        val binder = if (height == 250) {
            AdMostViewBinder.Builder(layout)
                .iconImageId(R.id.ad_app_icon).titleId(R.id.ad_headline)
                .callToActionId(R.id.ad_call_to_action).textId(R.id.ad_body)
                .attributionId(R.id.ad_attribution)
                .mainImageId(R.id.ad_image).isRoundedMode(true).build()
        } else {
            AdMostViewBinder.Builder(layout)
                .iconImageId(R.id.ad_app_icon).titleId(R.id.ad_headline)
                .callToActionId(R.id.ad_call_to_action).textId(R.id.ad_body)
                .attributionId(R.id.ad_attribution)
                .isRoundedMode(true).build()
        }
        // Built with the fragment's activity and the banner zone id from AdMostStatics, then
        // loaded with the N_ToolsFragment tag below.
        ad = AdMostView(
            activity, AdMostStatics.getAdId(AdMostStatics.ADZONES.BANNER),
            object : AdMostViewListener {
                // A ready ad replaces whatever the container already holds, so repeated loads
                // never stack views.
                override fun onReady(network: String, ecpm: Int, adView: View) {
                    binding!!.nativeAdAreaDownloadV2.removeAllViews()
                    binding!!.nativeAdAreaDownloadV2.addView(adView)
                }

                // A failed load leaves the container unchanged. A click logs tools_ad_click.
                override fun onFail(errorCode: Int) {}
                override fun onClick(network: String) {
                    AnalyticsManager.logEvent("tools_ad_click", true)
                }
            },
            binder
        )
        ad!!.load("N_ToolsFragment")
    }

    /**
     * Hands the context, the fragment lifecycle, the ad container and the ALL_DOWNLOADS_N id to
     * loadSmallNative.
     */
    private fun loadNativeBannerSmall() {
        loadSmallNative(requireContext(),
            lifecycle, binding!!.nativeAdAreaDownloadV2,
            AdConstants.getAdId(
                AdConstants.ADS.ALL_DOWNLOADS_N
            )
        )
    }

    fun addAnalytics(event: String, bundle: Bundle, firebaseOnly: Boolean) {
        AnalyticsProvider.logEvent(event, bundle, firebaseOnly)
    }

    /**
     * Paints every container black, including the collapsing toolbar's content scrim.
     */
    private fun switchToDarkMode() {
        binding!!.clDownloadsRoot.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        binding!!.tlDownload.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        binding!!.vpDownload.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        binding!!.llDownloads.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        binding!!.ctlDownloads.setContentScrimColor(
            ContextCompat.getColor(requireContext(), R.color.black)
        )
        binding!!.aplDownloads.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
    }

    /**
     * Uses white_lilac for the root, the linear container, the scrim and the app bar, and plain
     * white behind the tabs and pager.
     */
    private fun switchToLightMode() {
        binding!!.clDownloadsRoot.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white_lilac
            )
        )
        binding!!.tlDownload.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding!!.vpDownload.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding!!.llDownloads.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white_lilac
            )
        )
        binding!!.ctlDownloads.setContentScrimColor(
            ContextCompat.getColor(requireContext(), R.color.white_lilac)
        )
        binding!!.aplDownloads.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white_lilac
            )
        )
    }
}
