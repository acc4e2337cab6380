/*
 * Loads a partner ad through a PartnerAdapter as a task. It finds this adapter's consent block in
 * the stored consent JSON and passes it to the adapter, registers itself as the adapter's caller
 * task, then starts a load unless the adapter already holds an ad. The two constructors differ
 * only in whether the ad response is a typed AdResponse or raw JSON, and runTask forwards
 * whichever is set. A missing context, a missing response or any exception ends the task with an
 * interrupted result.
 */
package com.inmobi.mediation;

import android.content.Context;

import com.aerserv.sdk.AdapterConsentKeys;
import com.inmobi.media.ConsentStore;
import com.inmobi.media.Logger;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class PartnerAdLoader extends AsyncTask2<Void, Void> {
    /**
     * Built once in the constructor from the name as passed, so it keeps "MoPub" even after
     * getAdapterConsent rewrites adapterName to "MoPubSdk".
     */
    private final String logTag;

    private PartnerAdapter adapter;
    private boolean isCached;
    private boolean isPrecache;
    private String adapterName;

    /**
     * Held weakly so the task does not keep the context alive; it can be cleared before runTask,
     * which checks for that.
     */
    private WeakReference<Context> contextRef;

    private com.inmobi.media.AdResponse adResponseObject = null;
    private JSONObject adResponseJson = null;

    public PartnerAdLoader(Context context, String adapterName, PartnerAdapter adapter, com.inmobi.media.AdResponse adResponse, boolean isCached, boolean isPrecache) {
        this.logTag = PartnerAdLoader.class.getSimpleName() + " " + adapterName;

        this.contextRef = new WeakReference<>(context);
        this.adapter = adapter;

        this.adResponseObject = adResponse;
        this.isCached = isCached;
        this.isPrecache = isPrecache;
        this.adapterName = adapterName;
    }

    public PartnerAdLoader(Context context, String adapterName, PartnerAdapter adapter, JSONObject adResponse, boolean isCached, boolean isPrecache) {
        this.logTag = PartnerAdLoader.class.getSimpleName() + " " + adapterName;

        this.contextRef = new WeakReference<>(context);
        this.adapter = adapter;

        this.adResponseJson = adResponse;
        this.isCached = isCached;
        this.isPrecache = isPrecache;
        this.adapterName = adapterName;
    }
    @Override
    public final void runTask() {
        try {
            JSONObject adapterConsent = getAdapterConsent(ConsentStore.getConsentJson());
            if (adapterConsent != null){
                adapter.updateAdapterConsent(adapterConsent);
            }
            // Registered before any load so the adapter holds a reference back to this task.
            adapter.setCallerTask(this);

            // When the adapter already has an ad for this cached flag, nothing is loaded and no
            // result is set here.
            if (!adapter.hasAd(isCached)) {
                Logger.log((byte) 2, logTag,
                        "Start loading...  with timeout: " + timeoutMillis);

                Context context = this.contextRef.get();
                if (context == null) {
                    String msg = "Context is null or garbage collected. Cannot continue!";
                    Logger.log((byte) 2, logTag, msg);
                    setResult(TaskResult.interrupted(msg));
                    return;
                }

                if (adResponseObject != null) {
                    adapter.loadPartnerAd(context, adResponseObject, isCached, isPrecache);
                } else if (adResponseJson != null) {
                    adapter.loadPartnerAd(context, adResponseJson, isCached, isPrecache);
                } else {
                    // Reached when both responses are null; the catch below turns it into an
                    // interrupted result whose message ends in "null", since this exception has no
                    // message.
                    throw new IllegalStateException();
                }
            } else {
                Logger.log((byte) 2, logTag, "Adapter already has an ad.  Reuse it.");
            }
        } catch (Exception e) {
            String msg = "Exception loading partner ad: " + e.getMessage();
            Logger.log((byte) 2, logTag, msg);
            setResult(TaskResult.interrupted(msg));
        }
    }

    private JSONObject getAdapterConsent(JSONObject consentObj) {
        if (consentObj != null) {
            try {
                String adapterType;
                // Some adapters use an "Sdk" suffix in their adapter type name
                if ("RhythmOne".equals(adapterName)) {
                    adapterName = "RhythmOneSdk";
                } else if ("MoPub".equals(adapterName)) {
                    adapterName = "MoPubSdk";
                } else if ("MyTarget".equals(adapterName)) {
                    adapterName = "MyTargetSdk";
                }
                // For "MoPub" this yields "MoPubSdkInterstitialAdapter"; the rename is written
                // back to the field, and a later call leaves "MoPubSdk" as it is.
                adapterType = adapterName + "InterstitialAdapter";
                String adapterConsentKey = AdapterConsentKeys.fromAdapterType(adapterType);
                if (adapterConsentKey != null) {
                    // getJSONObject throws JSONException when the key is absent or not an object;
                    // the catch then falls through to null, so no consent update is sent.
                    return consentObj.getJSONObject(adapterConsentKey);
                }
            } catch (JSONException ignore) {
            }
        }
        return null;
    }

}
