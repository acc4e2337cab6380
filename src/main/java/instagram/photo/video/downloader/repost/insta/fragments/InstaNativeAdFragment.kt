/*
 * Shows a native ad as a full-screen step between stories and returns to a story slider when
 * closed. The view is created, then onViewCreated fetches the preferences singleton, fills the ad
 * area from the host activity's preloaded ad list and wires the close button.
 * loadNativeBigNativeAd inflates a NativeAdView per ad and hands it to populateNativeNativeAdView,
 * which binds the headline, body, icon, rating and call-to-action views before attaching the ad
 * object. The close handler pops this fragment and then picks the slider destination from the
 * "FROM_PUBLISHER" argument.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import instagram.photo.video.downloader.repost.insta.FollowingStoriesActivity
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

class InstaNativeAdFragment : Fragment() {
    lateinit var sharedPrefUtil: SharedPrefUtil
    val TAG = "InstaNativeAdFragment"
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_insta_native_ad, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws a NullPointerException if getInstance returns null.
        sharedPrefUtil = SharedPrefUtil.getInstance()!!
        loadNativeBigNativeAd()
        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("from", "instaNative")
            // Popping first removes this ad screen from the back stack, so the slider opened next
            // is pushed in its place and Back does not return to the ad; the bundle tells that
            // slider it was reached with "from" = "instaNative".
            Navigation.findNavController(
                requireActivity(), R.id.nav_host_fragment
            ).popBackStack()

            // Stories opened from a publisher go back to the publishers' slider
            if (arguments != null && arguments?.getBoolean("FROM_PUBLISHER", false) == true) {
                Navigation.findNavController(
                    requireActivity(), R.id.nav_host_fragment
                )
                    .navigate(R.id.sliderStoryFragmentPublishers, bundle)
            } else {
                Navigation.findNavController(
                    requireActivity(), R.id.nav_host_fragment
                )
                    .navigate(R.id.sliderStoryFragment, bundle)

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also schedules this fragment's removal from the fragment manager, committed even if
        // state was already saved.
        requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss()
    }

    private fun loadNativeBigNativeAd() {
        // Throws ClassCastException when hosted by any activity other than
        // FollowingStoriesActivity, before the loop starts.
        val list = (activity as FollowingStoriesActivity).nativeAds
        // Each pass clears the ad area before adding its view, so after the loop the area shows
        // the last ad that populated without throwing; an empty list leaves the layout's own
        // content in place.
        for (nativeAd in list) {
            try {
                val inflateView =
                    layoutInflater.inflate(R.layout.story_native_ad, null)
                val nativeAdView = inflateView as NativeAdView
                // A failure here or in the view lookup is caught per ad, so one bad ad does not
                // stop the later ones.
                populateNativeNativeAdView(nativeAd, nativeAdView)
                requireView().findViewById<LinearLayout>(R.id.instaStoryAdArea).apply {
                    removeAllViews()
                    addView(nativeAdView)
                }
                Log.d(TAG, "loadNativeBigNativeAd: ad loaded")
            } catch (e: Exception) {
                Log.d(TAG, "loadNativeBigNativeAd: error ${e.printStackTrace()}")
                e.printStackTrace()
            }
        }
    }

    private fun populateNativeNativeAdView(
        nativeAd: NativeAd,
        adView: NativeAdView
    ) {
        // Each child view is registered on the NativeAdView before setNativeAd, which is called
        // last so the SDK sees every asset view.
        adView.mediaView = adView.findViewById<MediaView>(R.id.native_media_view)
        val headlineView: TextView = adView.findViewById(R.id.native_ad_headline)
        headlineView.text = nativeAd.headline
        adView.headlineView = headlineView
        val advertiserView: TextView = adView.findViewById(R.id.native_ad_advertiser)
        // The view with the advertiser id shows the ad's body text and is registered as the body
        // view, not as the advertiser view.
        advertiserView.text = nativeAd.body
        adView.bodyView = advertiserView
        val iconView: ImageView = adView.findViewById(R.id.native_ad_icon)
        // Without an icon, the icon view keeps whatever visibility the layout gives it.
        if (nativeAd.icon != null) {
            iconView.setImageDrawable(nativeAd.icon!!.drawable)
            iconView.visibility = View.VISIBLE
        }
        val starRatingBar: RatingBar = adView.findViewById(R.id.native_ad_stars)
        // A null rating hides the bar; otherwise a rating such as 4.5 is shown as 4.5 stars.
        if (nativeAd.starRating == null) {
            starRatingBar.visibility = View.GONE
        } else {
            starRatingBar.rating = nativeAd.starRating!!.toFloat()
            starRatingBar.visibility = View.VISIBLE
        }
        adView.starRatingView = starRatingBar
        val ctaButton: Button = adView.findViewById(R.id.native_add_cal_to_action)
        ctaButton.text = nativeAd.callToAction
        adView.callToActionView = ctaButton
        val attribution = adView.findViewById<TextView>(R.id.ad_attribution)
        if (nativeAd.starRating != null) {
            attribution.visibility = View.VISIBLE
        } else {
            attribution.visibility = View.VISIBLE
        }
        adView.setNativeAd(nativeAd)
    }
}
