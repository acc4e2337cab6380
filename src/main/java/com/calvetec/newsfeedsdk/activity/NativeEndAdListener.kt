/*
 * Handles the native ad at the end of the article. A successful load is logged to analytics.
 */
package com.calvetec.newsfeedsdk.activity

import android.util.Log
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.R
import com.google.firebase.analytics.FirebaseAnalytics

class NativeEndAdListener(private val activity: PostNativeDetailActivity) :
    LoadNativeAdListener {

    /**
     * On failure it logs the error and requests a fallback ad in the same articleEndNative
     * container with the article-end ad id. The fallback's listener only logs events, so each
     * failure causes at most one retry.
     */
    override fun onAdLoadFailed() {
        Log.d(activity.TAG, "onAdLoadFailed: ")
        FirebaseAnalytics.getInstance(activity).logEvent("FeedNativeEndArticleFailure", null)
        // The `!!` operators throw if binding or FeedSdk.mAdsModel is null when this callback
        // runs.
        activity.adUtilsSdk.requestFeedAdWithoutInbuiltTimer(
            activity.binding!!.articleEndNative,
            R.layout.native_ad_feed,
            FeedSdk.mAdsModel!!.ad_id_article_end_native,
            "postNativeDetailEnd",object : LoadNativeAdListener{
                override fun onAdLoadSuccess() {
                    FirebaseAnalytics.getInstance(activity)
                        .logEvent("FeedNativeEndArticleFallbackSuccess", null)
                }

                override fun onAdLoadFailed() {
                    FirebaseAnalytics.getInstance(activity)
                        .logEvent("FeedNativeEndArticleFallbackFailure", null)
                }

            }
        )
    }

    override fun onAdLoadSuccess() {
        FirebaseAnalytics.getInstance(activity).logEvent("FeedNativeEndArticleSuccess", null)
    }
}
