/*
 * Contract for interstitial ad load and full-screen events; implementers must supply every method
 * except onAdImpression, which defaults to doing nothing.
 */
package com.calvetec.adutils.callbacks

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

interface InterstitialAdUtilLoadCallback {
    fun onAdLoaded(ad: InterstitialAd?)

    fun onAdFailedToLoad(adError: LoadAdError, ad: InterstitialAd?)

    fun onAdDismissedFullScreenContent()

    fun onAdShowedFullScreenContent()

    fun onAdFailedToShowFullScreenContent(adError: AdError?)

    fun onAdImpression(){}
}
