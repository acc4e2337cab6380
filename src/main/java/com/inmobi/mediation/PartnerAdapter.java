package com.inmobi.mediation;

import android.content.Context;

import com.inmobi.media.MediationPlacement;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Base for mediation partner adapters. Subclasses load, show and clean up a partner ad, and report
 * load results to the caller task set through setCallerTask.
 */
public abstract class PartnerAdapter {
    private AsyncTask2<Void, Void> callerTask;
    /**
     * Starts false. The queue thread sets it when it refreshes this adapter's ad and clears it
     * after cleanup, so the first-refresh events fire once per cycle.
     */
    private AtomicBoolean adManuallyLoadedFlag = new AtomicBoolean();
    /**
     * The queue reads this after a failed load to choose which failure event to fire.
     */
    public boolean adLoadedFailedDueToConnectionError;
    protected boolean updateConsentStatus;

    public PartnerAdapter() {
    }

    /**
     * Cleans up and destroys the ad instance.
     */
    public abstract void cleanup();

    /**
     * Indicates whether the partner adapter supports delivering onRewarded callback.
     * @return  true if partner supports onRewarded, false otherwise
     */
    public abstract boolean supportsRewardedCallback();

    /**
     * Load the partner ad for the mediation flow.
     *
     * @param context An application context
     * @param adPlacement The ad placement to load
     * @param allowCache Whether the ad can be cached
     * @param showOnLoad Whether the ad can be shown immediately after loading
     */
    public abstract void loadPartnerAd(Context context, MediationPlacement adPlacement, boolean allowCache, boolean showOnLoad);

    /**
     * Load the partner ad for the mediation flow.
     *
     * @param context An application context
     * @param adConfig Ad configuration in JSON
     * @param allowCache Whether the ad can be cached
     * @param showOnLoad Whether the ad can be shown immediately after loading
     */
    public abstract void loadPartnerAd(Context context, JSONObject adConfig, boolean allowCache, boolean showOnLoad);

    /**
     * Show the partner ad for the mediation flow.
     *
     * @param context An application context
     * @param allowCache Whether the ad can be cached
     * @param listener Callbacks for Ad events
     */
    public abstract void showPartnerAd(Context context, boolean allowCache, AdEventListener listener);

    /**
     * Indicates whether the partner ad is ready to display.
     *
     * @param allowCache Whether the ad can be cached
     * @return Partner ad ready status
     */
    public abstract boolean hasAd(boolean allowCache);

    /**
     * Atomically sets the manually-loaded flag to the given value if it currently holds the opposite one.
     *
     * @param cas the new value of the manually-loaded flag
     * @return true if the flag was changed
     */

    public boolean CASAdManuallyLoadedFlag (boolean cas) { return adManuallyLoadedFlag.compareAndSet(!cas, cas); }

    /**
     * updates the partner sdk with the consent
     *
     * @param consents with the partner consent
     */
    public abstract void updateAdapterConsent(JSONObject consents);

    public void removeInstance(){
        // no implementation
    }

    boolean hasPartnerAdLoadFailedDueToConnectionError(){
        return adLoadedFailedDueToConnectionError;
    }
    /**
     * Only the most recently set task receives results. Until a non-null task is set, both
     * callbacks below do nothing.
     */
    public void setCallerTask(AsyncTask2<Void,Void> callerTask) {
        this.callerTask = callerTask;
    }

    /**
     * Synchronized, so success and failure reports are never delivered to the task at the same
     * time.
     */
    public synchronized void providerSuccessCallback() {
        if (null != callerTask) {
            callerTask.setResult(new TaskResult<>((byte) 0, "Partner SDK load success"));
        }
    }

    public synchronized void providerFailureCallback() {
        if (null != callerTask) {
            callerTask.setResult(TaskResult.<Void>error("Partner SDK failed to load"));
        }
    }
}
