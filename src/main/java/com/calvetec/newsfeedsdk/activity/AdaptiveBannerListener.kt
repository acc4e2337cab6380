/*
 * Reports the footer banner ad's load result to Firebase Analytics, with no event parameters, and
 * shows the banner view in the detail screen after a successful load. Failures are also written to
 * Logcat under the activity's tag.
 */
package com.calvetec.newsfeedsdk.activity

import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics

class AdaptiveBannerListener(private val activity: PostNativeDetailActivity) :
    AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        FirebaseAnalytics.getInstance(activity).logEvent("FeedFooterBannerSuccess",null)
        // Only a successful load changes the banner's visibility, so a failed load leaves it as it
        // was.
        activity.binding?.bannerAd?.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Log.d(activity.TAG, "onAdFailedToLoad: "+loadAdError.message)
        FirebaseAnalytics.getInstance(activity).logEvent("FeedFooterBannerFailure",null)
    }

    override fun onAdClicked() {
        super.onAdClicked()
    }
}
