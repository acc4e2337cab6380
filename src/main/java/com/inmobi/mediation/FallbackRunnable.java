/*
 * Gives the manager's shared ad listener to its ad through a(), then calls a() with an
 * INTERNAL_ERROR status. Nothing happens if the manager has no ad.
 */
package com.inmobi.mediation;

import com.inmobi.ads.InMobiAdRequestStatus;

final class FallbackRunnable implements Runnable {
    final MediationAdManager manager;

    FallbackRunnable(MediationAdManager mediationAdManager) {
        this.manager = mediationAdManager;
    }

    @Override
    public void run() {
        if (this.manager.inMobiAd != null) {
            this.manager.inMobiAd.a(this.manager.adListener);
            this.manager.inMobiAd.a(new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.INTERNAL_ERROR));
        }
    }
}
