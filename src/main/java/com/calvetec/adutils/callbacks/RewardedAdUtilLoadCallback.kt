/*
 * Contract for rewarded ad load and full-screen events; unlike the interstitial contract, the ad
 * passed on load or failure is non-null.
 */
package com.calvetec.adutils.callbacks

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd

interface RewardedAdUtilLoadCallback {
    fun onAdLoaded(ad: RewardedAd)

    fun onAdFailedToLoad(adError: LoadAdError, ad: RewardedAd)

    fun onAdDismissedFullScreenContent()

    fun onAdShowedFullScreenContent()

    fun onAdFailedToShowFullScreenContent(adError: AdError?)
}
