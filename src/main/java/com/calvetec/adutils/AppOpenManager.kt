package com.calvetec.adutils

import android.app.Activity
import com.calvetec.adutils.callbacks.AppOpenAdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Holds a loaded app-open ad until it is shown once; AppOpenAdCallback hears when it closes or
 * fails to show.
 */
class AppOpenManager(private val callback: AppOpenAdCallback) {

    var appOpenAd: AppOpenAd? = null

    fun showAdIfAvailable(activity: Activity) {
        val ad = appOpenAd ?: return
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                callback.onAdClosed()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                callback.onAdFailedToShow(adError)
            }
        }
        ad.show(activity)
    }
}
