/*
 * Builds the ordered queue of ad placements for one request. It either hands the list over as it
 * is or, for interstitials on an initialized setup with a nonzero limit, delegates to
 * MediationFetcher.load with a per-network concurrency limit and the step1b timeout. A single
 * shared instance is reachable through getInstance and is created lazily by the holder class.
 */
package com.inmobi.mediation;

import android.content.Context;

import com.inmobi.media.Logger;
import com.inmobi.media.NetworkUtils;
import com.inmobi.media.TimeoutConfig;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MediationLoader {
    private static final String TAG = "ae";

    static final class LoaderHolder {
        static final MediationLoader instance = new MediationLoader();
    }

    public static MediationLoader getInstance() {
        return LoaderHolder.instance;
    }

    public static Queue<AdPlacement> buildMediationQueue(Context context, String inMobiAccountId, String aerservAccountId, final String placementId, final String adType, List<AdPlacement> placements, boolean usePrecache) {
        Queue<AdPlacement> queue = new ConcurrentLinkedQueue<>();

        ConnectionLimits limits = SdkInitializer.getInstance().getLimits(context);
        // A network type of 0 selects the cellular limit; any other value selects the wifi limit.
        int limit = NetworkUtils.getNetworkType() == 0 ? limits.cellular : limits.wifi;
        TimeoutConfig timeouts = SdkInitializer.getInstance().getTimeouts(context);
        // The checks run in order. No placements gives an empty queue; otherwise a non-"int" ad
        // type, a limit of 0 or incomplete pre-init each copy the placements unchanged.
        if (placements == null || placements.isEmpty()) {
            Logger.log((byte) 2, TAG, "Skipping Step 1b: No mediation asplcid found.");
        } else if (!adType.equals("int")) {
            queue.addAll(placements);
            Logger.log((byte) 2, TAG, "Skipping Step 1b: AdType is not interstitial.");
        } else if (limit == 0) {
            queue.addAll(placements);
            Logger.log((byte) 2, TAG, "Skipping Step 1b: limit is 0.");
        } else if (!SdkInitializer.getInstance().initialized.get()) {
            queue.addAll(placements);
            Logger.log((byte) 2, TAG, "Skipping Step 1b: Pre-init has not done or failed.");
        } else {
            Logger.log((byte) 2, TAG, "Starting Step 1b: Loading mediations.");
            MediationFetcher.load(context, queue, placements, limit, placementId, aerservAccountId, inMobiAccountId, timeouts.getStep1bTimeout(), usePrecache);
        }
        return queue;
    }
}
