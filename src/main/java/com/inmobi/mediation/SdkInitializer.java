/*
 * Drives the SDK's pre-init. A single shared instance fetches configuration from the server,
 * stores it through PreInitStorage and sets the initialized flag from whether a complete config is
 * stored. initialize starts the flow and registers a connectivity listener that may re-run it when
 * the network returns. startInit either applies the stored config or fetches a new one, retrying
 * failed fetches on a timer, while retryPending keeps a second fetch from starting during a wait.
 * Applying a config starts partner SDKs by reflection, registers their placements, sets account
 * and ad-cache settings and reports to the callback.
 */
package com.inmobi.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.media.ConfigRegistry;
import com.inmobi.media.ConnectivityMonitor;
import com.inmobi.media.Logger;
import com.inmobi.media.MediationState;
import com.inmobi.media.MediationStateTracker;
import com.inmobi.media.RootConfig;
import com.inmobi.media.SdkContext;
import com.inmobi.media.TimeoutConfig;
import com.inmobi.sdk.SdkInitializationListener;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkInitializer {
    private static final String TAG = "ac";

    /**
     * Set while a timed retry is waiting. startInit then answers from the stored config instead of
     * fetching again, and attemptInit clears it when a fetch returns.
     */
    private boolean retryPending = false;

    private final ConnectivityMonitor.Listener configListener = new ConnectivityMonitor.Listener() {
        @Override
        public final void onConnectivityChanged(boolean enabled) {
            if (enabled) {
                SdkContext.runOnBackground(new SdkInitTask(SdkInitializer.this));
                return;
            }
            configParser.cancel();
        }
    };

    /**
     * Returns the stored base event URL, or a built-in template with ${...} placeholders when none
     * has been stored.
     */
    public static String getEventUrl(Context context) {
        String eventUrl = PreInitStorage.getBaseEventUrl(context);
        if (eventUrl == null) {
            return "https://ads.adevents.example/as/ev/?&plc=${plc}&rid=${rid}&adid=${adid}&ev=${ev}&sdkv=${sdkv}&eu=${eu}&gdpr_consent=${gdpr_consent}";
        }
        return eventUrl;
    }

    /**
     * Linear search of the stored mediation config, matching placementId against each placement's
     * id as a string. Returns the first match, or null when there is no config or no match.
     */
    public static Placement getPlacement(Context context, String placementId) {
        MediationConfig config = PreInitStorage.getMediationConfig(context);
        if (config == null) {
            return null;
        }
        for (Placement placement : config.placements) {
            if (placementId.equals(String.valueOf(placement.aerServPlacementId))) {
                return placement;
            }
        }

        return null;
    }

    public static ConnectionLimits getLimits(Context context) {
        return PreInitStorage.getLimits(context);
    }

    public static List<AdConfig2> getPlacements(Context context) {
        return PreInitStorage.getPlacements(context);
    }

    public static TimeoutConfig getTimeouts(Context context) {
        return PreInitStorage.getTimeouts(context);
    }

    /**
     * Set on every init path from PreInitStorage.hasPreInitConfig.
     */
    public AtomicBoolean initialized = new AtomicBoolean(false);

    private final ConfigFetcher configParser = new ConfigFetcher();

    /**
     * Uses the preInit expiry, in seconds, from the root config of the current account.
     */
    public static boolean isPreInitStale(Context context) {
        return PreInitStorage.isPreInitExpired(context, ((RootConfig) ConfigRegistry.getConfig("root", SdkContext.getAccountId(), null)).getExpirySeconds("preInit"));
    }

    /**
     * Old-version prefs are cleared before anything reads them. An already initialized SDK reports
     * success at once without refetching. Otherwise the connectivity listener is registered on the
     * main thread and startInit runs on the calling thread.
     */
    public final void initialize(final Context context, JSONObject optionsJson, SdkInitializationListener callback) {
        MediationStateTracker.init(context);
        PreInitStorage.clearOldPreInitPrefs(context);
        SdkContext.init(context.getApplicationContext());
        if (initialized.get()) {
            if (callback != null) {
                callback.onInitializationComplete(null);
            }
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ConnectivityMonitor.getInstance().addListener(context, configListener);
                }
            });
            startInit(context, optionsJson, callback);
        }
    }

    /**
     * Snapshots the current state for MediationStateTracker; the three collection flags stay false
     * unless initialized is set and a mediation config is stored.
     */
    public final void reportState(Context context) {
        boolean preInitialized = initialized.get();
        MediationConfig mediationConfig = PreInitStorage.getMediationConfig(context);
        boolean locationCollectionEnabled = false;
        boolean bssidCollectionEnabled = false;
        boolean cellularCollectionEnabled = false;
        if (preInitialized) {
            locationCollectionEnabled = mediationConfig != null && mediationConfig.regs.location;
            bssidCollectionEnabled = mediationConfig != null && mediationConfig.regs.bssid;
            cellularCollectionEnabled = mediationConfig != null && mediationConfig.regs.cell;
        }
        boolean hasPlacements = hasPlacements(context);
        TimeoutConfig timeoutsConfig = PreInitStorage.getTimeouts(context);
        String accountId = mediationConfig != null ? mediationConfig.inMobiAccountId : null;
        JSONObject configJson = getConfigJson(context);
        String accountSettings = configJson != null ? configJson.toString() : null;
        MediationStateTracker.setState(new MediationState(locationCollectionEnabled, bssidCollectionEnabled, cellularCollectionEnabled, hasPlacements, timeoutsConfig, accountId, accountSettings));
    }

    private boolean hasPlacements(Context context) {
        if (!initialized.get()) {
            return false;
        }
        MediationConfig mediationConfig = PreInitStorage.getMediationConfig(context);
        return mediationConfig != null && mediationConfig.placements.size() > 0;
    }

    private static JSONObject getConfigJson(Context context) {
        MediationConfig config = PreInitStorage.getMediationConfig(context);
        if (config == null) {
            return null;
        }
        return config.getExtJson();
    }

    static final class SdkHolder {
        static final SdkInitializer instance = new SdkInitializer();
    }

    public static SdkInitializer getInstance() {
        return SdkHolder.instance;
    }

    private SdkInitializer() {
    }

    /**
     * A fresh stored config is applied without a fetch. A stale one starts a fetch unless a retry
     * is pending; in that case a non-null callback is answered from the stored config and a null
     * one gets nothing.
     */
    final synchronized void startInit(Context context, JSONObject optionsJson, SdkInitializationListener callback) {
        if (isPreInitStale(context)) {
            if (!retryPending) {
                RootConfig rootConfig = (RootConfig) ConfigRegistry.getConfig("root", SdkContext.getAccountId(), null);
                // For example, 30 retry seconds become 30,000 ms; the max-retries value sets the
                // number of fetches, as traced at scheduleRetry.
                attemptInit(context, optionsJson, rootConfig.getRetryIntervalSeconds() * 1000, rootConfig.getMaxRetries(), callback);
            } else if (callback != null) {
                initialized.set(PreInitStorage.hasPreInitConfig(context));
                callback.onInitializationComplete(initialized.get() ? null : new Error("SDK could not be initialized; an unexpected error was encountered."));
            }
        } else {
            applyConfig(context, null, callback);
        }
    }

    /**
     * fetchConfig returns the response object directly, so this call waits for it on the current
     * thread.
     */
    private void attemptInit(final Context context, final JSONObject optionsJson, final long retryIntervalMs, int tries, SdkInitializationListener callback) {
        String accountId = SdkContext.getAccountId();
        RootConfig config = (RootConfig) ConfigRegistry.getConfig("root", accountId, null);
        String preInitUrlPath = config.getUrl("preInit");
        ConfigFetcher.setBaseUrl(preInitUrlPath);
        ApiResponse response = configParser.fetchConfig(optionsJson);
        // Cleared here so the fetch that a retry started no longer counts as pending.
        retryPending = false;
        // The failure path returns before the try block, so it repeats the cancel and reportState
        // that finally does on the other paths.
        if (!response.isSuccess() || response.payload == null) {
            configParser.cancel();
            reportState(context);
            scheduleRetry(context, optionsJson, retryIntervalMs, tries - 1, callback);
            return;
        }
        try {
            JSONObject config2 = new JSONObject(response.payload);
            applyConfig(context, config2, callback);
        } catch (Exception e) {
            // Reached when the payload is not valid JSON; applyConfig catches its own errors.
            initialized.set(PreInitStorage.hasPreInitConfig(context));

            if (callback != null) {
                callback.onInitializationComplete(!initialized.get() ? new Error("SDK could not be initialized; an unexpected error was encountered.") : null);
            }
        } finally {
            configParser.cancel();
            reportState(context);
        }
    }

    /**
     * Each failed attempt passes tries - 1 here. With maxRetries 3, failures give 2, then 1, then
     * 0, so three fetches run, two of them after a delay, before the callback gets the
     * stored-config result.
     */
    private void scheduleRetry(final Context context, final JSONObject optionsJson, final long retryIntervalMs, final int retriesLeft, final SdkInitializationListener callback) {
        if (retriesLeft == 0) {
            initialized.set(PreInitStorage.hasPreInitConfig(context));
            if (callback != null) {
                callback.onInitializationComplete(initialized.get() ? null : new Error("SDK could not be initialized; an unexpected error was encountered."));
            }
            return;
        }

        retryPending = true;
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer is one-shot. Cancelling it lets its thread end, and attemptInit is
                // handed to SdkContext.runOnBackground instead of running on the timer thread.
                timer.cancel();
                SdkContext.runOnBackground(new Runnable() {
                    @Override
                    public void run() {
                        attemptInit(context, optionsJson, retryIntervalMs, retriesLeft, callback);
                    }
                });
            }
        }, retryIntervalMs);
    }

    /**
     * A null jsonObject applies only what is stored. Partner SDKs start and placements register
     * only when the stored adapter config is non-empty. Ad refresh and cache expiration fall back
     * to the AdConfig defaults when no ad entry parses. Any exception resets initialized from
     * storage and still answers the callback.
     */
    private void applyConfig(Context context, JSONObject jsonObject, SdkInitializationListener callback) {
        try {
            if (jsonObject != null) {
                PreInitStorage.savePreInitConfig(context, jsonObject);
            }
            boolean mediationSupported = PreInitStorage.hasPreInitConfig(context);
            // Whether or not the save above succeeded, readiness is judged from what is stored.
            initialized.set(mediationSupported);
            JSONObject partnerConfigs = PreInitStorage.loadAdapterConfig(context);
            if (partnerConfigs != null && partnerConfigs.length() > 0) {
                loadPartnerSdks(context, partnerConfigs);
                parseAdConfigs(partnerConfigs);
            }
            MediationConfig config = PreInitStorage.getMediationConfig(context);
            if (config == null) {
                SdkContext.init(context);
            } else {
                SdkContext.initWithAccountId(context, config.inMobiAccountId);
            }
            MediationStateTracker.update(context);
            AdConfig adConfig = PreInitStorage.getAdConfig(context);
            if (adConfig != null) {
                MediationSettings.setRefreshEnabled(adConfig.refreshEnabled);
                MediationSettings.setAdCacheExpiration((long) adConfig.adCacheExpiration);
            } else {
                MediationSettings.setRefreshEnabled(AdConfig.DEFAULT_REFRESH_ENABLED);
                MediationSettings.setAdCacheExpiration((long) AdConfig.DEFAULT_AD_CACHE_EXPIRATION);
            }
            MediationSettings.apply();
            if (callback != null) {
                callback.onInitializationComplete(initialized.get() ? null : new Error("SDK could not be initialized; an unexpected error was encountered."));
            }
        } catch (Exception e) {
            initialized.set(PreInitStorage.hasPreInitConfig(context));
            if (callback != null) {
                callback.onInitializationComplete(!initialized.get() ? new Error("SDK could not be initialized; an unexpected error was encountered.") : null);
            }
        }
    }

    /**
     * partnerConfigs maps adapter names to arrays of placement objects, and each object is passed
     * to AdPlacement.register. Non-object elements and non-array values are skipped, and any other
     * error ends the walk quietly.
     */
    private static void parseAdConfigs(JSONObject partnerConfigs) {
        try {
            Iterator<String> adapterTypes = partnerConfigs.keys();
            while (adapterTypes.hasNext()) {
                String adapter = adapterTypes.next();
                JSONArray partnerListJson = partnerConfigs.optJSONArray(adapter);
                if (partnerListJson != null) {
                    for (int i = 0; i < partnerListJson.length(); i++) {
                        try {
                            AdPlacement.register(partnerListJson.getJSONObject(i));
                        } catch (JSONException je) {
                            // Not a json object
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Fail silently.
        }
    }

    /**
     * An adapter whose value is not an array is still passed on, with a null config array.
     */
    private void loadPartnerSdks(Context context, JSONObject partnerConfigs) {
        Iterator<String> adapterTypes = partnerConfigs.keys();
        while (adapterTypes.hasNext()) {
            String adapter = adapterTypes.next();
            initPartner(context, adapter, partnerConfigs.optJSONArray(adapter));
        }
    }

    /**
     * Resolves the adapter's class through AdapterClassMap and calls its static
     * initPartnerSdk(Context, JSONArray) by reflection; a missing class or method is logged and
     * skipped.
     */
    private void initPartner(final Context context, final String adapterName, final JSONArray configs) {
        try {
            String adapterClassName = AdapterClassMap.getClassName(adapterName);
            final Method initMethod = Class.forName(adapterClassName).getMethod("initPartnerSdk", Context.class, JSONArray.class);
            // The four adapters named here each start on a new thread of their own, so their
            // errors are logged from that thread; any other adapter runs inline on the calling
            // thread.
            if (("Chartboost".equals(adapterName) || "Vungle".equals(adapterName)) || "AdColony".equals(adapterName) || "AppLovin".equals(adapterName)) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            initMethod.invoke(null, context, configs);
                        } catch (Throwable t) {
                            Logger.logException((byte) 2, TAG, "pre-init: Exception initializing " + adapterName + " SDK: ", t);
                        }
                    }
                }).start();
            } else {
                initMethod.invoke(null, context, configs);
            }
        } catch (Throwable t) {
            Logger.logException((byte) 1, TAG, "pre-init: Exception initializing " + adapterName + " SDK: ", t);
        }
    }
}
