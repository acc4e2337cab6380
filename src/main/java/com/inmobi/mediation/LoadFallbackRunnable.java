/*
 * Decides, on whatever thread runs it, whether a fallback ad is shown or the request ends as
 * failed.
 */
package com.inmobi.mediation;

import com.aerserv.sdk.AerServEvent;
import com.inmobi.media.gw;

final class LoadFallbackRunnable implements Runnable {
    private final MediationAdManager manager;
    private final boolean isFallback;

    LoadFallbackRunnable(MediationAdManager  mediationAdManager, boolean b) {
        this.manager = mediationAdManager;
        this.isFallback = b;
    }

    @Override
    public void run() {
        ProviderListener listener;
        gw.a((byte) 2, MediationAdManager.logTag, "Loading fallback ad : " + this.isFallback);
        try {
            // The fallback case shows again through the manager, in mode 1 while still preloading
            // and mode 0 otherwise, passing true as isFallback.
            if (this.isFallback) {
                manager.showAd(manager.preload ? (byte) 1 : (byte) 0, manager.preloadReady, true);
            } else {
                // The listener is looked up rather than created, so it is null once cleanup has
                // unregistered this request, and onProviderFinished is then skipped.
                listener = ProviderRegistry.getProvider(manager.requestId);
                AerServEventBus.fireEvent(manager.requestId, AerServEvent.AD_FAILED, "No ad available for this request.");
                if (listener != null) {
                    listener.onProviderFinished();
                }
            }
        } catch (Exception e) {
            // Any exception from showAd ends the request the same way as the non-fallback branch:
            // an AD_FAILED event, then onProviderFinished if a listener is still registered.
            listener = ProviderRegistry.getProvider(manager.requestId);
            AerServEventBus.fireEvent(manager.requestId, AerServEvent.AD_FAILED, "No ad available for this request.");
            if (listener != null) {
                listener.onProviderFinished();
            }
        }
    }
}
