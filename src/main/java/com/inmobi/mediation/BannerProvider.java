/*
 * Base for banner adapters that wrap a partner ad and report its lifecycle to providerListener. An
 * instance is configured from a Properties bag. requestAd then registers it in a static registry
 * under its controller id, starts a load timeout and asks the subclass to load. The subclass
 * reports back through onAdLoaded or adFailedToLoad, both of which stop the timer; if neither
 * comes first, the timer reports failure. onAerServEvent translates partner events, and killBanner
 * tears down every registered instance for an id.
 */
package com.inmobi.mediation;

import android.view.ViewGroup;

import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServEventListener;
import com.aerserv.sdk.AerServVirtualCurrency;
import com.inmobi.media.AdObject;
import com.inmobi.media.InlineAdUnit;
import com.inmobi.media.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BannerProvider extends AdapterBase implements AerServEventListener {

    private static final String LOG_TAG = "b";
    /**
     * Maps each live provider to the controller id it was registered under. It is a
     * ConcurrentHashMap, so scans over it tolerate removals from other threads such as the timeout
     * timer.
     */
    private static Map<BannerProvider, String> instances = new ConcurrentHashMap<BannerProvider, String>();

    public ViewGroup viewGroup = null;
    /**
     * Set after a preload request, so that the next non-preload request fires a show-attempted
     * event instead of a load transaction.
     */
    private boolean isLastRequestPreload = false;
    private boolean isPreload = false;
    private AerServVirtualCurrency virtualCurrency = null;

    private Timer timer = null;

    /**
     * A zero or negative timeout falls back to 15000 ms, and the same value becomes the
     * programmatic timeout.
     */
    protected BannerProvider(String controllerId, long timeoutMillis) {
        super("AS" + controllerId);
        this.timeoutMillis = timeoutMillis <= 0 ? 15000 : timeoutMillis;
        this.programmaticTimeoutMillis = this.timeoutMillis;
    }

    /**
     * Exceptions from the subclass setup are swallowed, so the caller gets no signal here if
     * initialization fails.
     */
    public void initNewInstance(final Properties adData) {
        configureRequest(adData);
        try {
            initializePartnerAd();
        } catch (Exception e) {
        }
    }

    /**
     * Reconfigures an instance that is already set up, without initializing the partner ad again.
     */
    public void initExistingInstance(final Properties adData) {
        configureRequest(adData);
    }

    @Override
    protected void configureRequest(Properties adData) {
        super.configureRequest(adData);

        // Only a Boolean TRUE counts as preload; a string "true" does not.
        isPreload = adData.get("isPreload") != null && Boolean.TRUE.equals(adData.get("isPreload"));

        // viewGroup is required. Its absence throws before the ad unit is read, and the exception
        // reaches the caller because it is raised outside the try below.
        if (adData.get("viewGroup") != null) {
            viewGroup = (ViewGroup) adData.get("viewGroup");
        } else {
            throw new IllegalArgumentException("properties does not contain viewGroup");
        }

        // Creates virtualCurrency whenever the ad unit has an ad object, even without impression
        // data. Transaction details are filled only when impression data exists. An
        // IllegalArgumentException in this block is ignored.
        try {

            InlineAdUnit adUnit = (InlineAdUnit) adData.get("adUnit");
            if (adUnit != null) {
                AdObject nativedObject = adUnit.getAdObject();
                if (nativedObject != null) {
                    virtualCurrency = new AerServVirtualCurrency();
                    JSONObject impressionData = nativedObject.getImpressionData();

                    if (impressionData != null) {
                        String hid = nativedObject.getHid();
                        virtualCurrency.updateTransactionInformation(impressionData, hid);
                    }
                }
            }
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * There are three paths. A preload request fires a load transaction, reports preloaded and
     * returns without loading. The first normal request after a preload fires a show-attempted
     * event and then loads. Any other request fires a load transaction unless preBid is set, and
     * then loads.
     */
    public void requestAd(boolean preBid) {
        registerBanner(controllerId, this);

        if (isPreload || isLastRequestPreload) {

            if (isPreload) {
                if (providerListener != null) {
                    // The load transaction and the preloaded callback are sent only when a
                    // listener is attached, but the preload flag is set either way.
                    ProviderEventBus.fireEvent(controllerId, AerServEvent.LOAD_TRANSACTION, virtualCurrency.getAerServTransactionInformation());
                    providerListener.onAdPreloaded();
                }
                isLastRequestPreload = true;
                return;
            } else if (isLastRequestPreload) {
                ProviderEventBus.fireEvent(controllerId, AerServEvent.INTERNAL_SHOW_ATTEMPTED);
                isLastRequestPreload = false;
            }

        } else if (!preBid) {
            ProviderEventBus.fireEvent(controllerId, AerServEvent.LOAD_TRANSACTION, virtualCurrency.getAerServTransactionInformation());
            isLastRequestPreload = false;
        }
        // The timer starts before loadPartnerAd, so a partner that never answers still ends in
        // adFailedToLoad.
        startTimer();
        try {
            if (providerListener != null) {
                providerListener.onAdRequested();
            }
            loadPartnerAd();
        } catch (Exception e) {
        }
    }

    /**
     * Stops the timeout first so the timer cannot also report failure. It then reports loaded and
     * shown, and reports an impression at once unless the subclass says the partner reports its
     * own.
     */
    public void onAdLoaded() {
        try {
            stopTimer();

            if (providerListener != null) {
                providerListener.onAdLoaded();
            }

            // Signal provider callback : ad did show
            if (providerListener != null) {
                providerListener.onAdShown();
            }

            // if impression callback is not support, just signal it now
            if (providerListener != null && !supportAdImpressionCallBack()) {
                providerListener.onAdImpression();
            }

            // Null when configureRequest found no ad object; in that case no show transaction is
            // fired.
            if (virtualCurrency != null) {
                ProviderEventBus.fireEvent(controllerId, AerServEvent.SHOW_TRANSACTION, virtualCurrency.getAerServTransactionInformation());
            }

        } catch (Exception e) {
        }
    }

    public void adFailedToLoad() {
        adFailedToLoad(false);
    }

    /**
     * A cache error calls onCacheError without context tracking. Any other failure fires the
     * sdk_failure context trackers before onAdFailed. In both cases the partner ad is torn down
     * and this instance is unregistered, even when no listener is attached.
     */
    public void adFailedToLoad(boolean isCacheError) {
        try {
            stopTimer();
            if (providerListener != null) {
                if (isCacheError) {
                    providerListener.onCacheError();
                } else {
                    TrackingUtils.fireContextTracking(getAdUnit(), "sdk_failure");
                    providerListener.onAdFailed();
                }
            }
            terminatePartnerAd();
            instances.remove(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onAerServEvent(AerServEvent aerServEvent, List<Object> list) {
        try {

            if (providerListener != null) {
                // Only these four events are forwarded, and each returns at once. Any other event
                // is logged and dropped.
                switch (aerServEvent) {
                    case AD_COLLAPSED:
                        providerListener.onAdCollapsed();
                        return;
                    case AD_EXPANDED:
                        providerListener.onAdExpanded();
                        return;
                    case AD_DISMISSED:
                        providerListener.onAdDismissed();
                        return;
                    case AD_CLICKED:
                        providerListener.onAdClicked();
                        return;
                    default:
                        Logger.log((byte) 2, LOG_TAG, "Our adapter currently does not handle event " + aerServEvent.name() + ".  It will be ignored.");
                }
            } else {
                Logger.log((byte) 3, LOG_TAG, "Cannot invoke callback method as the providerListener is either null or garbage collected.");
            }
        } catch (Exception e) {
        }
    }

    protected abstract void initializePartnerAd() throws JSONException;

    protected abstract void loadPartnerAd();

    /**
     * Subclasses return true when the partner reports impressions itself, so that onAdLoaded does
     * not report one on its own.
     */
    protected boolean supportAdImpressionCallBack() {
        return false;
    }

    protected abstract void terminatePartnerAd();


    // Registry to keep track of the active ad
    private static void registerBanner(String placementId, BannerProvider banner) {
        instances.put(banner, placementId);
    }

    /**
     * Collects the matches first and removes them afterwards, so the registry is not changed while
     * it is being scanned.
     */
    public static void killBanner(String placementId) {
        Set<BannerProvider> killList = new HashSet<BannerProvider>();
        for (BannerProvider key : instances.keySet()) {
            if (placementId.equals(instances.get(key))) {
                killList.add(key);
            }
        }
        for (BannerProvider key : killList) {
            key.terminatePartnerAd();
            instances.remove(key);
        }
    }

    /**
     * Returns the first match in the map's iteration order, which is unspecified when several
     * instances share an id. Returns null when nothing matches.
     */
    public static BannerProvider getExistingProvider(String placementId) {
        for (BannerProvider instance : instances.keySet()) {
            if (placementId.equals(instances.get(instance))) {
                return instance;

            }
        }
        return null;
    }

    private void startTimer() {
        Logger.log((byte) 2, LOG_TAG, "Start loading banner with timeout: " + timeoutMillis);
        timer = new Timer();

        // Runs on the timer's own thread. It reports failure through adFailedToLoad, which already
        // terminates the partner ad and unregisters this instance.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                try {
                    BannerProvider.this.stopTimer();
                    BannerProvider.this.adFailedToLoad();
                    BannerProvider.this.terminatePartnerAd();
                } catch (Exception e) {
                }
            }
        };
        timer.schedule(task, timeoutMillis);
    }

    /**
     * Clearing the field makes repeated stops harmless.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
