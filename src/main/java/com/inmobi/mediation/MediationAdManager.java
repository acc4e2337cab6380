/*
 * Coordinates one ad request for a numeric placement. The constructor registers a bus listener and
 * a provider listener under a random requestId. requestAd builds the ad on the main looper and
 * starts the mediation queue, while the adListener callbacks spawn threads that run the auction,
 * show the ad or fall back. showAd starts a show timer whose task sets timedOut, after which every
 * later show fails. Provider callbacks fire tracking and bus events, and onProviderFinished calls
 * cleanup, which removes everything registered under requestId; a static list refuses new requests
 * for placements holding a loaded interstitial.
 */
package com.inmobi.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aerserv.sdk.AerServConfig;
import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServVirtualCurrency;
import com.aerserv.sdk.utils.ApsUtil;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.gw;
import com.inmobi.media.il;
import com.inmobi.unification.sdk.model.ASRequestParams;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class MediationAdManager {

    static final String logTag = MediationAdManager.class.getSimpleName();

    /**
     * Shared by all instances and holds the placement ids of interstitials that reported loaded.
     * It is synchronized because the main looper reads it while provider callbacks on other
     * threads add and remove entries.
     */
    private static final List<String> loadedPlacements = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Random per instance; it keys the bus listeners, the provider registry entry and the
     * validator entry that cleanup removes.
     */
    final String requestId = UUID.randomUUID().toString();
    /**
     * Guards the auction wait, the load-success show, the mediation queue build and cleanup, so
     * these blocks never run at the same time for one manager.
     */
    private final Object lock = new Object();
    /**
     * Set by requestAd; load combines it with adLoaded to choose between starting a request,
     * showing, or waiting.
     */
    private volatile boolean loadStarted = false;
    /**
     * Set true only by showAd when it goes ahead; reset by onProviderFinished and, for
     * mediationJson configs, by onProviderFailure.
     */
    private volatile boolean adLoaded = false;
    com.inmobi.media.p inMobiAd;
    /**
     * Volatile because load clears it on the caller's thread while background threads read it to
     * choose show mode 1 or 0.
     */
    volatile boolean preload;
    private MediationAdListener adCallback;
    boolean debugMode;
    private Map<String, String> pubKeys;
    private String placementId;
    private String adType;
    private String adSource;
    private String extraParams;
    private String userId;
    private String a9Params;
    /**
     * Filled by requestAd from the matching interstitial config and passed to buildMediationQueue;
     * each requestAd call appends to it.
     */
    private List<AdPlacement> lineItems = new ArrayList<>();
    /**
     * Makes the "90" SDK tracking fire once per load, whichever of onPreloadReady or
     * onProviderLoaded comes first; cleanup resets it.
     */
    private boolean loadedReported = false;
    /**
     * Latches the first onProviderLoaded so that AD_LOADED and the virtual currency update run
     * only once; cleanup does not reset it.
     */
    private boolean adReady = false;
    /**
     * Set by timeoutTask; once it is true, every later showAd fires AD_FAILED instead of showing.
     */
    private boolean timedOut = false;
    /**
     * Cleared by the first mode-0 showAd, so later mode-0 calls do not restart the timer.
     */
    private boolean initialAttempt = true;
    Context context;

    /**
     * Set by onPreloadReady and passed into every showAd call.
     */
    boolean preloadReady = false;

    private Timer timeoutTimer = null;

    /**
     * Callback object handed to the ad when requestAd builds it. Each method moves its work to a
     * new thread, so the calling thread is never blocked by it.
     */
    com.inmobi.media.p.a adListener = new com.inmobi.media.p.a() {

        @Override
        public void a(final InMobiAdRequestStatus inMobiAdRequestStatus) {
            // On failure, SDK tracking "89" fires when an ad exists, then onProviderFailure
            // schedules FallbackRunnable.
            Thread forwardLoadFailed = new Thread(new Runnable() {
                @Override
                public void run() {
                    if (MediationAdManager.this.inMobiAd != null) {
                        TrackingUtils.fireSdkTracking(MediationAdManager.this.context, MediationAdManager.this.inMobiAd.j().n(), "89", placementId);
                    }
                    gw.a((byte) 2, logTag, "No ad available. "
                            + inMobiAdRequestStatus.getMessage());
                    createListener().onProviderFailure();
                }
            });
            forwardLoadFailed.start();
        }

        @Override
        public void a(final AdMetaInfo adMetaInfo) {
            Thread forwardLoadSuccessful = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Waits for any running auction wait or queue build to finish, then fires "89"
                    // and shows the ad in mode 1 if still preloading, else mode 0. Nothing is
                    // shown if the ad is gone.
                    synchronized (lock) {
                        if (MediationAdManager.this.inMobiAd != null) {
                            TrackingUtils.fireSdkTracking(MediationAdManager.this.context, MediationAdManager.this.inMobiAd.j().n(), "89", placementId);
                            showAd(preload ? (byte) 1 : (byte) 0, preloadReady, false);
                        }
                    }
                }
            });
            forwardLoadSuccessful.start();

        }

        @Override
        public void a(com.inmobi.media.p ad, boolean isFallback, InMobiAdRequestStatus inMobiAdRequestStatus) {
           // The fallback decision runs off the callback thread in LoadFallbackRunnable; the ad
           // and status arguments are not used.
           Thread loadFallbackThread =new Thread(new LoadFallbackRunnable(MediationAdManager.this, isFallback));
           loadFallbackThread.start();
        }

        @Override
        public void a(final com.inmobi.media.an request, final com.inmobi.media.ao response) {
            super.a(request, response);
            // This thread holds lock while it waits, so the success show and queue build for this
            // manager queue behind the auction for at most the auction timeout.
            Thread forwardAuctionResponse = new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        try {
                            CountDownLatch latch = new CountDownLatch(1);
                            AuctionRequestThread auctionThread = new AuctionRequestThread(MediationAdManager.this, response, latch);
                            auctionThread.start();
                            SdkInitializer.getInstance();
                            long timeout = SdkInitializer.getTimeouts(MediationAdManager.this.context).getAuctionTimeout();
                            // await returns after the timeout or once the auction thread counts
                            // down. The remaining count, not the return value, tells which
                            // happened.
                            latch.await(timeout, TimeUnit.MILLISECONDS);
                            // A count still at 1 means the post did not return in time, so the
                            // request is failed and finished here; the auction thread is not
                            // stopped.
                            if (latch.getCount() > 0) {
                                gw.a((byte) 2, logTag, "Request to Unified Auction timeout. Timeout: 6000");
                                AerServEventBus.fireEvent(requestId, AerServEvent.AD_FAILED,
                                        "No ad available for this request.");
                                createListener().onProviderFinished();
                            }
                        } catch (java.lang.InterruptedException innerException) {
                            // An interrupt during the wait is handled like a timeout.
                            AerServEventBus.fireEvent(requestId, AerServEvent.AD_FAILED, "No ad available for this request.");
                            createListener().onProviderFinished();
                        }

                    }
                }
            });
            forwardAuctionResponse.start();
        }

    };

    /**
     * Checks the placement and registers listeners under requestId. Config is copied only if SDK
     * pre-init has completed; otherwise the registration is undone and it throws. With preload
     * set, requestAd starts at once.
     */
    public MediationAdManager(AerServConfig config, String type, MediationAdListener callback, String adSource, String extraParams)
            throws IllegalStateException {
        context = config.getContext();
        // Trimmed so a padded id such as " 123 " passes the numeric check and matches config ids
        // in requestAd.
        placementId = config.getPlc().trim();

        try {
            // Only checks that the id parses as a long, which requestAd relies on for
            // Long.parseLong; "abc" throws here before anything is registered.
            Long.valueOf(placementId);
        } catch (NumberFormatException e) {
            gw.a((byte) 2, logTag, "The placement used was invalid. Cannot construct AdMananger.");
            throw new IllegalStateException("Could not construct AdManager (Invalid PLC)");
        }

        // Registration happens before the init check, which is why the not-initialized branch must
        // remove both entries again.
        AerServEventBus.addListener(requestId, config.getEventListener());
        ProviderRegistry.register(requestId, createListener());

        boolean initialized = SdkInitializer.getInstance().initialized.get();
        if (initialized) {
            adType = type;
            adCallback = callback;
            this.adSource = adSource;
            this.debugMode = AerServConfig.isDebug();
            pubKeys = config.getPubKeys();
            preload = config.isPreload();
            this.extraParams = extraParams;
            SdkInitializer.getInstance().reportState(context);

            this.userId = config.getUserId();
            // Without APS responses a9Params stays null, and requestAd then leaves it out of the
            // request.
            if(config.getAPSAdResponses() != null) {
                this.a9Params = ApsUtil.getAPSparams(config.getAPSAdResponses());
            } else {
                this.a9Params = null;
            }

            if (config.isPreload()) {
                gw.a((byte) 2, logTag, "Preload is set, so execute the placement now");
                // Preloading starts the request now; a later load call then finds loadStarted set
                // and either shows or waits.
                requestAd();
            }
        } else {
            AerServEventBus.removeListeners(requestId);
            ProviderRegistry.unregister(requestId);
            throw new IllegalStateException("Pre-Init hasn't completed");
        }
    }

    /**
     * Clears preload, then starts a request, shows, or waits, depending on loadStarted and
     * adLoaded. The byte becomes showAd's mode.
     */
    public final void load(byte timeout) throws IllegalStateException {
        boolean initialized = SdkInitializer.getInstance().initialized.get();
        if (initialized) {
            // Cleared before branching so that a load still in flight is later shown in mode 0
            // rather than 1.
            preload = false;

            if (!loadStarted) {
                gw.a((byte) 2, logTag, "Ad has not yet begun to load so execute placement");
                requestAd();
            } else if (adLoaded) {
                gw.a((byte) 2, logTag, "Ad has fully loaded so call show ad");
                showAd(timeout, preloadReady, false);
            } else {
                // The success callback will show the ad once it loads, now with preload false.
                gw.a((byte) 2, logTag, "Ad is still loading, just set preload to false");
            }
        } else {
            throw new IllegalStateException("Pre-Init hasn't completed");
        }
    }

    /**
     * Builds a new ProviderListener on each call. It copies adCallback when created and reads all
     * other manager state when its methods run, so listeners made after cleanup hold a null
     * callback.
     */
    final ProviderListener createListener() {
        return new ProviderListener() {
            MediationAdListener listener = MediationAdManager.this.adCallback;

            @Override
            public void onProviderTracking() {
                try {
                    com.inmobi.media.ah adConfig;
                    // Buyer tracking "34" fires only when v().i() equals "mediationJson"; any
                    // exception in the chain is ignored.
                    if (MediationAdManager.this.inMobiAd != null && (adConfig = MediationAdManager.this.inMobiAd.v()) != null && adConfig.i().equals("mediationJson")) {
                        TrackingUtils.fireBuyerTracking(MediationAdManager.this.inMobiAd, "34",
                                MediationAdManager.this.inMobiAd.j().n(),
                                MediationAdManager.this.placementId);
                    }
                } catch (Exception e) {
                    // NO-OP
                }
            }

            @Override
            public void onProviderAttempt() {
                try {
                    com.inmobi.media.ah adRequest;
                    if (MediationAdManager.this.inMobiAd != null && (adRequest = MediationAdManager.this.inMobiAd.v()) != null && adRequest.i().equals("mediationJson")) {
                        TrackingUtils.fireContextTracking(MediationAdManager.this.inMobiAd, "sdk_attempt");
                    }
                } catch (Exception e) { // NO-OP
                }
            }

            @Override
            public void onProviderClicked() {
                AerServEventBus.fireEvent(MediationAdManager.this.requestId, AerServEvent.AD_CLICKED);
            }

            @Override
            public void onProviderCollapsed() {
                AerServEventBus.fireEvent(MediationAdManager.this.requestId, AerServEvent.AD_COLLAPSED);
            }

            @Override
            public void onProviderConnectionError() {
                try {
                    com.inmobi.media.ah adConfig;
                    // mediationJson configs get buyer tracking "35"; other configs report "35" to
                    // the o() URL only when it is non-null.
                    if (MediationAdManager.this.inMobiAd != null && (adConfig = MediationAdManager.this.inMobiAd.v()) != null
                            && adConfig.i().equals("mediationJson")) {
                        TrackingUtils.fireBuyerTracking(MediationAdManager.this.inMobiAd, "35",
                                MediationAdManager.this.inMobiAd.j().n(),
                                MediationAdManager.this.placementId);
                    } else if (MediationAdManager.this.inMobiAd != null) {
                        adConfig = MediationAdManager.this.inMobiAd.v();
                        if (adConfig != null) {
                            String reportURL = adConfig.o();
                            if (reportURL != null) {
                                TrackingUtils.fireEvent(reportURL, "AerMarket", MediationAdManager.this.inMobiAd
                                                .j().n(), "35",
                                        MediationAdManager.this.placementId);
                            }
                        }
                    }

                    gw.a((byte) 2, logTag,
                            "onProviderConnectionError -> try to fallback");
                    gw.a((byte) 2, logTag, "Trying to execute fallback");
                    // FallbackRunnable is scheduled on every path through this method unless
                    // something earlier threw.
                    il.a().a(new FallbackRunnable(MediationAdManager.this));
                } catch (Exception e) { // NO-OP
                }
            }

            @Override
            public void onProviderExpanded() {
                AerServEventBus.fireEvent(MediationAdManager.this.requestId, AerServEvent.AD_EXPANDED);
            }

            // Same pattern with code 36. When ctxHash is absent, the report is sent without it.
            @Override
            public void onProviderFailShow() {
                try {
                    com.inmobi.media.ah adConfig;
                    if (MediationAdManager.this.inMobiAd != null && (adConfig = MediationAdManager.this.inMobiAd.v()) != null
                            && adConfig.i().equals("mediationJson")) {
                        TrackingUtils.fireBuyerTracking(MediationAdManager.this.inMobiAd, "36",
                                MediationAdManager.this.inMobiAd.j().n(),
                                MediationAdManager.this.placementId);
                    } else if (MediationAdManager.this.inMobiAd != null) {
                        adConfig = MediationAdManager.this.inMobiAd.v();
                        if (adConfig != null) {
                            String reportURL = adConfig.o();
                            String requestId = null;
                            if (MediationAdManager.this.inMobiAd != null) {
                                com.inmobi.media.ah mediationJsonAdConfig = MediationAdManager.this.inMobiAd.v();
                                if (mediationJsonAdConfig != null) {
                                    JSONObject mediationJson = mediationJsonAdConfig.m();
                                    if (mediationJson != null) {
                                        requestId = mediationJson.optString("ctxHash", null);
                                    }
                                }
                            }
                            if (reportURL != null && MediationAdManager.this.inMobiAd != null) {
                                TrackingUtils.fireEvent(reportURL, "AerMarket", MediationAdManager.this.inMobiAd
                                                .j().n(), "36",
                                        MediationAdManager.this.placementId, requestId);
                            }
                        }
                    }
                    gw.a((byte) 2, logTag, "onProviderFailShow -> try to fallback");
                    gw.a((byte) 2, logTag, "Trying to execute fallback");
                    // As in onProviderConnectionError, the fallback is scheduled whichever
                    // reporting branch ran.
                    il.a().a(new FallbackRunnable(MediationAdManager.this));
                } catch (Exception e) { // NO-OP
                }
            }

            @Override
            public void onProviderFailure() {
                try {
                    com.inmobi.media.ah adConfig;
                    if (MediationAdManager.this.inMobiAd != null && (adConfig = MediationAdManager.this.inMobiAd.v()) != null
                            && adConfig.i().equals("mediationJson")) {
                        // For mediationJson configs, the loaded flag is cleared before the
                        // fallback is scheduled, so a later load call waits instead of showing.
                        MediationAdManager.this.adLoaded = false;
                    }

                    gw.a((byte) 2, logTag, "onProviderFailure -> try to fallback");
                    gw.a((byte) 2, logTag, "Trying to execute fallback");
                    il.a().a(new FallbackRunnable(MediationAdManager.this));
                } catch (Exception e) { //  NO-OP
                }
            }

            @Override
            public void onProviderFinished() {
                // Allow another ad to load again with this placement
                loadedPlacements.remove(MediationAdManager.this.placementId);
                MediationAdManager.this.adLoaded = false;

                // cleanup removes everything registered under requestId, so the publisher's
                // listener gets no further bus events from this manager.
                MediationAdManager.this.cleanup();
            }

            @Override
            public void onProviderImpression() {
                try {
                    com.inmobi.media.ah adConfig;
                    if (MediationAdManager.this.inMobiAd != null && (adConfig = MediationAdManager.this.inMobiAd.v()) != null
                            && adConfig.i().equals("mediationJson")) {
                        TrackingUtils.fireContextTracking(MediationAdManager.this.inMobiAd, "sdk_impression");
                    }
                    AerServEventBus.fireEvent(MediationAdManager.this.requestId, AerServEvent.AD_IMPRESSION);
                } catch (Exception e) { // NO-OP
                }
            }

            @Override
            public void onProviderLeftApplication() {
                AerServEventBus.fireEvent(MediationAdManager.this.requestId, AerServEvent.AD_LEFT_APPLICATION);
            }

            @Override
            public void onProviderLoaded() {
                // This needs an ad whose v().m() is non-null. Guarded by adReady, it updates
                // virtual currency with m() and u(), fires AD_LOADED, and records "90" unless
                // onPreloadReady already did.
                if (MediationAdManager.this.inMobiAd != null) {
                    com.inmobi.media.ah mediationJsonAdConfig = MediationAdManager.this.inMobiAd.v();
                    if (mediationJsonAdConfig != null && mediationJsonAdConfig.m() != null) {
                        if (!adReady) {
                            adReady = true;
                            AerServVirtualCurrency virtualCurrencyInterface = new AerServVirtualCurrency();
                            virtualCurrencyInterface.updateTransactionInformation(
                                    mediationJsonAdConfig.m(), mediationJsonAdConfig.u());
                            AerServEventBus.fireEvent(
                                    MediationAdManager.this.requestId,
                                    AerServEvent.AD_LOADED);
                            if (!loadedReported) {
                                TrackingUtils.fireSdkTracking(MediationAdManager.this.context, MediationAdManager.this.inMobiAd.j().n(), "90",
                                        MediationAdManager.this.placementId);
                                loadedReported = true;
                            }
                            // Only interstitial placements are reserved. Until onProviderFinished
                            // or cleanup removes the entry, any requestAd for this placement skips
                            // building a new request.
                            if (MediationAdManager.this.adType.equals("int")) {
                                loadedPlacements.add(MediationAdManager.this.placementId);
                            }
                        }
                    }
                }
            }

            @Override
            public void onPreloadReady() {
                // Set before the event, so a load call made in response to PRELOAD_READY passes
                // true into showAd.
                preloadReady = true;
                AerServEventBus.fireEvent(
                        MediationAdManager.this.requestId,
                        AerServEvent.PRELOAD_READY);
                if (MediationAdManager.this.inMobiAd != null) {
                    if (!loadedReported) {
                        TrackingUtils.fireSdkTracking(MediationAdManager.this.context, MediationAdManager.this.inMobiAd.j().n(), "90",
                                MediationAdManager.this.placementId);
                        loadedReported = true;
                    }
                }
            }
        };
    }

    /**
     * Marks the load as started and checks whether the interstitial line items include a dynamic
     * price adapter. It then builds and starts the request on the main looper.
     */
    private void requestAd() {
        this.loadStarted = true;
        boolean hasDynamicManager;
        boolean hasIMM;

        // Only interstitials scan line items; other types always send hasDynamicMediation false.
        if (this.adType.equals("int")) {
            hasIMM = false;
            SdkInitializer.getInstance();
            List<AdConfig2> adConfigs = SdkInitializer.getPlacements(this.context);

            for (AdConfig2 adConfig : adConfigs) {
                // Configs match by comparing their id as text with the trimmed placement id: id
                // 123 matches "123" but not "0123".
                if (String.valueOf(adConfig.id).equals(this.placementId)) {
                    for (AdConfig2.LineItemKey lineItem : adConfig.adMap) {
                        // When create returns null, the line item is neither queued nor checked
                        // for an adapter.
                        AdPlacement placement = AdPlacement.create(lineItem.asplcid, lineItem.lineItemId);
                        if (placement != null) {
                            lineItems.add(placement);
                            String className = AdapterClassMap.getAdapterClassName(placement.providerName);
                            try {
                                Class<?> clazz = Class.forName(className);
                                // One adapter class assignable to DynamicPriceProvider is enough
                                // to set the flag; a missing class leaves the flag as it was.
                                if (DynamicPriceProvider.class.isAssignableFrom(clazz)) {
                                    hasIMM = true;
                                }
                            } catch (ClassNotFoundException e) {
                                gw.a((byte) 1, logTag, "Adapter class not found: " + className);
                            }
                        }
                    }
                }
            }
            hasDynamicManager = hasIMM;
        } else
            hasDynamicManager = false;

        SdkInitializer.getInstance();
        Placement thePlacement = SdkInitializer.getPlacement(this.context, this.placementId);
        // An optional second id taken from the placement config; it is null when no placement is
        // found.
        final Long plcId = thePlacement != null ? thePlacement.inMobiPlacementId : null;
        // This parse cannot fail here, because the constructor rejected ids that do not parse as a
        // long.
        final long plcIdNotNull = Long.parseLong(this.placementId);

        gw.a((byte) 2, logTag, "Starting Step 1a: Request ads from Mutt.");

        final boolean hasDynamicMediation = hasDynamicManager;
        // The request and the ad object are built on the main thread; the mediation queue is then
        // built on a separate thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {

                // A new request is built only when no loaded interstitial has reserved this
                // placement.
                if (!loadedPlacements.contains(placementId)) {

                    ASRequestParams.Builder asRequestParamsBuilder = new ASRequestParams.Builder().setHasDynamicMediation(hasDynamicMediation);
                    if (userId != null) {
                        asRequestParamsBuilder.setVcUserId(userId);
                    }
                    if (a9Params != null) {
                        asRequestParamsBuilder.setA9Params(a9Params);
                    }
                    if (pubKeys != null) {
                        String keys = StringUtils.join(StringUtils.toList(pubKeys, "="), ",");
                        asRequestParamsBuilder.setPubKeys(keys);
                    }
                    ASRequestParams asRequestParams =  asRequestParamsBuilder.build();
                    com.inmobi.media.an.a rBuilder =  new com.inmobi.media.an.a(adType, "AerServ")
                            .b(plcIdNotNull).a(asRequestParams);

                    if (extraParams != null) {
                        rBuilder.a(extraParams);
                    }

                    if (plcId != null) {
                        rBuilder.a(plcId.longValue());
                    }

                    // Only "int" and "banner" create an ad; any other type leaves inMobiAd
                    // unchanged, but onAdReady is still called.
                    if (adType.equals("int")) {
                        MediationAdManager.this.inMobiAd = new com.inmobi.media.y(context, rBuilder.a(), adListener);
                    } else if (adType.equals("banner")) {
                        MediationAdManager.this.inMobiAd = new com.inmobi.media.s(context, rBuilder.a(), adListener);
                    }

                    MediationAdManager.this.adCallback.onAdReady(MediationAdManager.this.inMobiAd);

                    if (MediationAdManager.this.inMobiAd != null) {
                        // B() runs on the main thread first. buildMediationQueue then runs under
                        // lock on a new thread, using the ad's j().n() and l() and the line items
                        // gathered above.
                        MediationAdManager.this.inMobiAd.B();
                        Thread execute = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                synchronized (lock) {
                                    if (MediationAdManager.this.inMobiAd != null) {
                                        MediationLoader.getInstance();
                                        MediationLoader.buildMediationQueue(MediationAdManager.this.context,
                                                MediationAdManager.this.requestId, placementId,
                                                MediationAdManager.this.inMobiAd.j().n(),
                                                MediationAdManager.this.inMobiAd.l(), lineItems, debugMode);
                                    }
                                }
                            }
                        });
                        execute.start();
                    }
                } else {
                    // A reserved placement can still be shown if this manager's own ad has already
                    // gone through showAd; otherwise AD_FAILED is fired and no ad is built.
                    if ((MediationAdManager.this.inMobiAd != null) && (MediationAdManager.this.adLoaded)) {
                        showAd(preload ? (byte) 1 : (byte) 0, preloadReady, false);
                    } else {
                        gw.a((byte) 2, logTag, "Placement is already reserved.");
                        AerServEventBus.fireEvent(requestId, AerServEvent.AD_FAILED,
                                "Ad already loaded for plc "
                                        + MediationAdManager.this.placementId
                                        + ". Cannot load another ad with this plc.");
                    }
                }
            }
        });
    }

    /**
     * Starts the show timer when the mode calls for it, then either hands the state to a new
     * MediationAdShower or, after a timeout, fails and finishes the request. Mode 1, and any
     * mode-0 call after the first, never starts a timer.
     */
    final void showAd(byte timeout, boolean preloadReady, boolean isFallback) {
        boolean canShowAd;
        // The show timeout is started on the first mode-0 attempt and on every mode-2 attempt
        if (initialAttempt && timeout == 0 || timeout == 2) {
            initialAttempt = false;
            // Any earlier timer is cancelled first, so only one countdown is live.
            cancelTimeout();
            timeoutTimer = new Timer();
            SdkInitializer.getInstance();
            // A new wrapper is scheduled each time because a TimerTask instance can be scheduled
            // only once; every wrapper delegates to the same timeoutTask.
            timeoutTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timeoutTask.run();
                }
            }, SdkInitializer
                    .getTimeouts(MediationAdManager.this.context).getShowAdTimeout());
        }

        // Once timeoutTask has run, this stays false for the life of the manager.
        canShowAd = !timedOut;

        if (canShowAd) {
            // Set before the shower runs; load reads this flag to decide whether to show directly.
            adLoaded = true;
            ProviderListener listener = MediationAdManager.this.createListener();
            Context context = MediationAdManager.this.context;
            com.inmobi.media.p inMobiAd = MediationAdManager.this.inMobiAd;
            String configElement = MediationAdManager.this.adSource;
            String requestId = MediationAdManager.this.requestId;
            boolean debugMode = MediationAdManager.this.debugMode;
            boolean preload = MediationAdManager.this.preload;
            SdkInitializer.getInstance();
            // The shower gets the configured show timeout in milliseconds as well as the mode
            // byte.
            Long timeout_long = (long) SdkInitializer
                    .getTimeouts(MediationAdManager.this.context).getShowAdTimeout();
            boolean loadReported = MediationAdManager.this.loadedReported;
            MediationAdShower adShower = new MediationAdShower(context, inMobiAd, listener, configElement, requestId, debugMode, preload, timeout_long, timeout, preloadReady, isFallback, loadReported);
            adShower.showAd();
        } else {
            AerServEventBus.fireEvent(requestId, AerServEvent.AD_FAILED, "It took too long to show the ad");
            createListener().onProviderFinished();
        }
    }

    /**
     * A null timer is skipped, and the field is cleared afterwards, so repeated calls do nothing.
     */
    private void cancelTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    /**
     * Shared by every timer that showAd schedules; running it blocks all later shows and stops the
     * current timer.
     */
    final TimerTask timeoutTask = new TimerTask() {
        @Override
        public void run() {
            timedOut = true;
            cancelTimeout();
        }
    };

    /**
     * Holds lock so it cannot overlap the auction wait, the success show or the queue build. It
     * removes the validator, bus and registry entries for requestId, stops the timers, defers G()
     * on the ad, and releases the placement; exceptions are ignored.
     */
    void cleanup() {
        synchronized (this.lock) {
            try {
                AdValidator.remove(requestId);
                AerServEventBus.removeListeners(requestId);
                ProviderRegistry.unregister(requestId);
                cancelTimeout();
                timeoutTask.cancel();
                // The weak reference lets the ad be collected before the scheduled runnable
                // reaches it, in which case G() is skipped.
                final WeakReference<com.inmobi.media.p> adRef = new WeakReference<>(this.inMobiAd);
                il.a().a(new AdRefRunnable(this, adRef));
                this.loadedReported = false;
                loadedPlacements.remove(this.placementId);
                // Listeners created after this point hold a null callback.
                this.adCallback = null;
            } catch (Exception e) { // NO-OP
            }
        }
    }
}
