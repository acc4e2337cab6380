package com.inmobi.mediation;

import com.inmobi.media.AdUnit;

/**
 * Both callbacks default to no-ops, so subclasses override only what they need.
 */
public abstract class MediationAdListener {

    private static final String TAG = "r";

    public void onAdReady(AdUnit mediationAdUnit) {
        // Override to implement event handling
    }

    public void onAdFailed(String reason) {
        // Override to implement event handling
    }
}
