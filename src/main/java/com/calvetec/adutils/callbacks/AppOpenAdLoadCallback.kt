/*
 * Base listener for app open ad events; every hook has an empty body, so subclasses override only
 * the events they need.
 */
package com.calvetec.adutils.callbacks

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

abstract class AppOpenAdLoadCallback{
    open fun onAdLoaded(ad: AppOpenAd){}
    open fun onAdFailedToLoad(loadAdError: LoadAdError){

    }
    open fun onAdClosed(){}
    open fun onAdFailedToShow(adError: AdError){

    }
}
