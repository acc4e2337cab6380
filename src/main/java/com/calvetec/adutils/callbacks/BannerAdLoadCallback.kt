package com.calvetec.adutils.callbacks

import com.google.android.gms.ads.LoadAdError

/**
 * Events of a banner load; every one defaults to a no-op, so override only those needed.
 */
abstract class BannerAdLoadCallback {
    open fun onAdLoaded() {}

    open fun onAdClicked() {}

    open fun onAdFailed(adError: LoadAdError) {}
}
