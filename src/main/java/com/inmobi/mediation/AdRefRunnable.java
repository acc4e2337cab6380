/*
 * Runs deferred work on an ad that is held only weakly: when executed, it calls G() on the ad if
 * the reference still resolves.
 */
package com.inmobi.mediation;

import java.lang.ref.WeakReference;

final class AdRefRunnable implements Runnable {
    private final MediationAdManager manager;
    private final WeakReference<com.inmobi.media.p> adRef;

    AdRefRunnable(MediationAdManager mediationAdManager, WeakReference<com.inmobi.media.p> weakReference) {
        this.manager = mediationAdManager;
        this.adRef = weakReference;
    }

    @Override
    public void run() {
        // get() returns null once the ad has been garbage collected, and then nothing is done.
        com.inmobi.media.p inMobiAd = this.adRef.get();
        if (inMobiAd != null) {
            inMobiAd.G();
        }
    }
}
