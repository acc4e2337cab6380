/*
 * Re-runs pre-init in the background after connectivity returns, but only when the stored config
 * is stale and the SDK context is initialized. It identifies the app by the site ID when one is
 * set, otherwise by the first stored placement's id, and gives up if neither exists. The
 * initializer is held weakly, so the task does nothing once it has been collected.
 */
package com.inmobi.mediation;

import android.content.Context;
import android.text.TextUtils;

import com.aerserv.sdk.AerServSdk;
import com.inmobi.media.SdkContext;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

final class SdkInitTask implements Runnable {
    private static final String TAG = "ad";

    private final WeakReference<SdkInitializer> sdkRef;

    SdkInitTask(SdkInitializer sdk) {
        this.sdkRef = new WeakReference<>(sdk);
    }

    @Override
    public final void run() {
        Context context = SdkContext.getContext();
        if (context == null) {
            return;
        }
        SdkInitializer sdk = sdkRef.get();
        if (sdk == null) {
            return;
        }

        String siteId = AerServSdk.getSiteId();
        JSONObject pre_init_params = new JSONObject();
        try {
            if (TextUtils.isEmpty(siteId)) {
                List<AdConfig2> placements = PreInitStorage.getPlacements(context);
                if (placements.isEmpty()) {
                    return;
                }
                pre_init_params.put("placementId", String.valueOf(placements.get(0).id));
            } else {
                pre_init_params.put("siteId", siteId);
            }
        } catch (Exception e) {
            // neither should really fail
        }

        if (SdkInitializer.isPreInitStale(context)) {
            if (SdkContext.isInitialized()) {
                // Passing a null callback means no one is notified of the outcome.
                sdk.startInit(context, pre_init_params, null);
            }
        }
    }
}
