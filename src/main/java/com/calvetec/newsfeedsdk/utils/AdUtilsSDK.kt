/*
 * Builds a native ad request for a feed slot. On success the ad is inflated into the given layout
 * and replaces the container's children. On failure the container is hidden. All view changes
 * happen in AdLoader callbacks, and the optional listener is told the outcome.
 */
package com.calvetec.newsfeedsdk.utils

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.calvetec.newsfeedsdk.activity.LoadNativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/** Loads a native ad into a feed slot, in the slot's ad layout; the slot stays hidden without one. */
class AdUtilsSDK {
    fun requestFeedAd(container: LinearLayout, layout: Int, adId: String) {
        // Passes a fixed log tag and no listener, so callers of this method get no outcome
        // callback.
        requestFeedAdWithoutInbuiltTimer(container, layout, adId, "feedAd", null)
    }

    fun requestFeedAdWithoutInbuiltTimer(
        container: LinearLayout, layout: Int, adId: String, tag: String, listener: LoadNativeAdListener?
    ) {
        AdLoader.Builder(container.context, adId)
            .forNativeAd { nativeAd ->
                val view = LayoutInflater.from(container.context).inflate(layout, container, false)
                // The layout may wrap a NativeAdView at any depth. When none is found, the
                // inflated view is still added, but no ad is bound to it.
                findAdView(view)?.let { adView ->
                    (adView.headlineView as? TextView)?.text = nativeAd.headline
                    (adView.bodyView as? TextView)?.text = nativeAd.body
                    (adView.callToActionView as? TextView)?.text = nativeAd.callToAction
                    adView.setNativeAd(nativeAd)
                }
                // Clears any earlier ad so that a reused slot holds only one ad.
                container.removeAllViews()
                container.addView(view)
                container.visibility = View.VISIBLE
                listener?.onAdLoadSuccess()
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(tag, "onAdFailedToLoad: " + loadAdError.message)
                    container.visibility = View.GONE
                    listener?.onAdLoadFailed()
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Searches depth-first, checking the root first, and returns the first NativeAdView found, or
     * null.
     */
    private fun findAdView(view: View): NativeAdView? {
        if (view is NativeAdView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findAdView(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
