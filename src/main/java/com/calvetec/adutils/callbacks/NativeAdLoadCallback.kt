/*
 * Native ad listener whose load, click and failure hooks default to no-ops.
 */
package com.calvetec.adutils.callbacks

import com.google.android.gms.ads.LoadAdError

abstract class NativeAdLoadCallback {
    open fun onAdLoaded() {}

    open fun onAdClicked() {}

    open fun onAdFailed(adError: LoadAdError) {}
}
