/*
 * Records one analytics event when the fallback native ad loads and another when it fails. It
 * changes no views.
 */
package com.calvetec.newsfeedsdk.activity

import com.google.firebase.analytics.FirebaseAnalytics

internal class NativeAdsFallbackListener(
    private val activity: PostNativeDetailActivity
) :
    LoadNativeAdListener {
    override fun onAdLoadSuccess() {
        FirebaseAnalytics.getInstance(activity).logEvent("FeedNativeBtwArticleFallbackSuccess", null)
    }

    override fun onAdLoadFailed() {
        FirebaseAnalytics.getInstance(activity).logEvent("FeedNativeBtwArticleFallbackFailure",null)
    }
}
