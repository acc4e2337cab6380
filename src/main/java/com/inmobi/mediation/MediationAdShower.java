/*
 * Shows an already fetched ad unit and reports the outcome to the ProviderListener it is given.
 * showAd first builds a virtual-currency object from the ad's currency JSON, its currency data or
 * a default. It then branches on the ad type: "banner" goes through ProviderFactory, "int" ads
 * with a mediation JSON source go to a third-party AdValidator, and other "int" ads go through an
 * InMobi PartnerAdapter driven by loader and shower tasks. Adapter callbacks are forwarded as
 * AerServEvent values on AerServEventBus under controllerId, and failures are reported through
 * onAdFailed or onShowFailed.
 */
package com.inmobi.mediation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServVirtualCurrency;
import com.inmobi.media.Ad;
import com.inmobi.media.AdUnit;
import com.inmobi.media.BannerAdUnit;
import com.inmobi.media.InterstitialAdUnit;
import com.inmobi.media.Logger;
import com.inmobi.media.TimeoutConfig;

import java.util.Map;
import java.util.NoSuchElementException;

import org.json.JSONException;
import org.json.JSONObject;

public class MediationAdShower {

    private static final String TAG = "p";

    private Context context;
    private AdUnit adUnit;
    private ProviderListener providerListener;
    private String viewId;
    private String controllerId;
    private boolean isDebug;
    /**
     * When true, a successful preload reports nothing: no onAdPreloaded, VC_READY or
     * LOAD_TRANSACTION.
     */
    private boolean isPreloaded;
    /**
     * Selects the load-only path for InMobi interstitials; the ad is loaded but not shown.
     */
    private boolean isPreload;
    /**
     * For mediated interstitials, 1 calls showAd(context, true, ...), 2 calls show(context), and
     * any other value calls showAd(context, false, ...).
     */
    private byte showMode;
    private boolean isVideo;
    /**
     * Suppresses LOAD_TRANSACTION in the InMobi load-then-show path and is passed through to the
     * mediated showAd calls.
     */
    private boolean skipLoadEvent;

    /**
     * Passed only to the banner provider; the interstitial tasks take their timeouts from
     * TimeoutConfig instead.
     */
    private Long showAdTimeout;

    public MediationAdShower(Context context, AdUnit adUnit, ProviderListener providerListener, String viewId,
                             String controllerId, boolean isDebug, boolean isPreload, Long showAdTimeout,
                             byte showMode, boolean isPreloaded, boolean isVideo,  boolean skipLoadEvent) {

        this.context = context;
        this.adUnit = adUnit;
        this.providerListener = providerListener;
        this.viewId = viewId;
        this.controllerId = controllerId;
        this.isDebug = isDebug;
        this.isPreloaded = isPreloaded;
        this.isPreload = isPreload;
        this.showAdTimeout = showAdTimeout;
        this.showMode = showMode;
        this.isVideo = isVideo;
        this.skipLoadEvent = skipLoadEvent;
    }

    public final void showAd() {
        // Added to every task timeout below. For example, a load timeout of 5000 and a show
        // timeout of 8000 give 8000 + 1000 = 9000 for the preload and show tasks, and 5000 + 1000
        // = 6000 for the loader in the load-then-show path.
        int SHOW_AD_TIMEOUT_BUFFER = 1000;
        SdkInitializer.getInstance();
        TimeoutConfig timeoutConfig = SdkInitializer.getTimeouts(context);

        // A missing unit or ad fails before any currency or type handling, so nothing is fired on
        // the event bus.
        if (adUnit == null || adUnit.getAd() == null) {
            providerListener.onAdFailed();
            return;
        }

        // Used as the key for the InMobi adapter lookup and in log text.
        String placementId = String.valueOf(adUnit.getPlacement().getPlacementId());

        Ad ad = adUnit.getAd();

        if (ad != null) {

            AerServVirtualCurrency virtualCurrency = null;
            Map<String, String> currencies = null;
            // A parse error leaves currencies null, so the code falls back to getCurrencyData, or
            // to an empty currency object when that is also null.
            try {
                currencies = Ad.parseCurrencies(ad.getCurrencyJson());
            } catch (JSONException je) {
                // ignore
            }

            if (currencies != null) {
                virtualCurrency = new AerServVirtualCurrency(currencies);
            } else if (ad.getCurrencyData() != null) {
                virtualCurrency = new AerServVirtualCurrency(ad.getCurrencyData());
            } else {
                virtualCurrency = new AerServVirtualCurrency();
            }

            // Transaction information is attached only when the ad names a buyer; the transaction
            // events read it back later.
            if (ad.getBuyerName() != null) {
                virtualCurrency.updateTransactionInformation(
                        ad.getBuyerName(), ad.getBuyerPrice());
            }
            // Final copies so that the anonymous listeners and task callbacks below can capture
            // them.
            final AerServVirtualCurrency finalVirtualCurrency = virtualCurrency;
            final String adSource = ad.getSource();

            // The ad type string picks the path; any value other than "banner" or "int" is logged
            // and failed.
            switch (adUnit.getAdType()) {
                case "banner": {

                    // With a null viewId the view stays null, and ProviderFactory then returns
                    // null for a null view, which ends in onAdFailed below.
                    View view = null;
                    if (viewId != null) {
                        view = ViewRegistry.SingletonHolder.INSTANCE.getView(viewId);
                    }

                    // The first key of the mediation JSON names the partner, and "ASInMobi" is
                    // refused as a banner mediation type. Parse errors here are ignored and
                    // ProviderFactory reads the JSON again on its own.
                    if(adSource.equals("mediationJson")) {
                        String mediationType;
                        try {
                            JSONObject mediationJson = new JSONObject(ad.getMediationJson());
                            mediationType = mediationJson.keys().next();

                            if (mediationType.equals("ASInMobi")) {
                                providerListener.onAdFailed();
                                return;
                            }
                        } catch (JSONException | NoSuchElementException e) {
                            // ignore
                        }
                    }

                    PartnerAdRequester provider = ProviderFactory.createProvider(
                            (BannerAdUnit) adUnit, providerListener, context, view, controllerId, isDebug, isPreload, showAdTimeout);

                    // A null provider covers a missing view, context or unit, an unknown class,
                    // and reflection errors inside ProviderFactory.
                    if (provider == null) {
                        Logger.log((byte) 2, TAG, "step 4s: provider is null, cannot continue");
                        providerListener.onAdFailed();
                        break;
                    }

                    // Exceptions from the partner's request are logged and turned into onAdFailed
                    // rather than propagated.
                    try {
                        provider.requestAd(isVideo);
                    } catch (Exception e) {
                        Logger.log((byte) 2, TAG, "step 4s: " + "There was an error trying to show ad", e);
                        providerListener.onAdFailed();
                        break;
                    }
                    break;
                }

                case "int": {

                    // Mediation path: only the listed partners continue, and only once the SDK is
                    // initialized; anything else fails. A JSON error here also fails through
                    // onAdFailed.
                    if (adSource.equals("mediationJson")) {
                        String mediationType;
                        try {
                            JSONObject mediationJson = new JSONObject(ad.getMediationJson());
                            mediationType = mediationJson.keys().next();

                            if(SdkInitializer.getInstance().initialized.get() &&
                                    ("ASAdColony".equals(mediationType) ||
                                    "ASAdMob".equals(mediationType) ||
                                    "ASAppLovin".equals(mediationType) ||
                                    "ASAppNext".equals(mediationType) ||
                                    "ASChartboost".equals(mediationType) ||
                                    "ASFacebook".equals(mediationType) ||
                                    "ASMillennial".equals(mediationType) ||
                                    "ASMoPubSdk".equals(mediationType) ||
                                    "ASRhythmOneSdk".equals(mediationType) ||
                                    "ASMyTargetSdk".equals(mediationType) ||
                                    "ASTremor".equals(mediationType) ||
                                    "ASUnity".equals(mediationType) ||
                                    "ASVungle".equals(mediationType) ||
                                    "ASYahoo".equals(mediationType))) {

                                // The asplc id and version select the AdPlacement that configures
                                // the partner; an ad without an id fails in the else branch below.
                                Long asplcId = ad.getAsplcId();
                                long asplcVer = ad.getAsplcVersion();

                                if(asplcId != null){
                                    AdPlacement plc = AdPlacement.find(asplcId, asplcVer);

                                    if(plc == null) {
                                        Logger.log((byte) 2, TAG, "step 4s: asplc is null. Cannot continue.");
                                        providerListener.onAdFailed();
                                        break;
                                    }

                                    // The placement receives the currency built above and the
                                    // account id of the unit's placement before the validator is
                                    // created from it.
                                    plc.setVirtualCurrency(finalVirtualCurrency);
                                    plc.accountId = adUnit.getPlacement().getAccountId();

                                    if(TextUtils.isEmpty(plc.accountId)) {
                                        plc.accountId = adUnit.getPlacement().getAccountId();
                                    }

                                    // Built from the configured placement, the controller id and
                                    // the interstitial unit; a null result means no partner
                                    // handler could be made.
                                    AdValidator thirdPartyProvider = AdValidator.create(plc, controllerId, (InterstitialAdUnit)adUnit, isDebug);

                                    if(thirdPartyProvider == null) {
                                        Logger.log((byte) 2, TAG, "step 4s: ThirdPartyProvider " + mediationType + " is null. Cannot continue.");
                                        providerListener.onAdFailed();
                                        break;
                                    }

                                    // No ad? Load again
                                    if (!thirdPartyProvider.hasAd(plc.vcEnabled)) {
                                        Logger.log((byte) 2, TAG, "step 4s: " + mediationType + " " + plc.name + " of plc: " + placementId + " has no ad. Try to load it again.");
                                        // The load uses the placement's own loadTimeout, cast to
                                        // int, and hasAd is checked again right after the call
                                        // returns.
                                        MediationFetcher.load(context, thirdPartyProvider, plc, (int)plc.loadTimeout);
                                    }

                                    // still no ad?
                                    if (!thirdPartyProvider.hasAd(plc.vcEnabled)) {
                                        Logger.log((byte) 2, TAG, "step 4s: " + mediationType + " " + plc.name + " still has no ad. Cannot continue. Give up!");
                                        providerListener.onAdFailed();
                                        break;
                                    }

                                    // In modes 1 and the default, the interstitial unit is
                                    // assigned to the validator before showAd; mode 2 calls show
                                    // without assigning it.
                                    if(showMode ==  1) {
                                        thirdPartyProvider.adUnit = (InterstitialAdUnit)adUnit;
                                        thirdPartyProvider.showAd(context, true, skipLoadEvent);
                                    } else if (showMode ==  2) {
                                        thirdPartyProvider.show(context);
                                    } else {
                                        thirdPartyProvider.adUnit = (InterstitialAdUnit)adUnit;
                                        thirdPartyProvider.showAd(context, false, skipLoadEvent);
                                    }
                                } else {
                                    providerListener.onAdFailed();
                                }
                            } else {
                                providerListener.onAdFailed();
                            }

                        } catch (JSONException | NoSuchElementException e) {
                            providerListener.onAdFailed();
                        }
                        // Ends the mediated case so that mediation ads never reach the InMobi
                        // adapter path below.
                        break;
                    }

                    try {

                        // The InMobi adapter is looked up by network name and placement id; a null
                        // result is failed further down, after the listener is built.
                        PartnerAdapter adapterToUse = AdapterClassMap.getAdapter("InMobi", placementId, (InterstitialAdUnit) adUnit);

                        // Translates adapter callbacks into AerServEventBus events keyed by
                        // controllerId. With a null controllerId no events are fired, although
                        // dismissal still cleans up the adapter.
                        AdEventListener eventListener = new AdEventListener() {

                            @Override
                            public final void onAdClicked() {
                                if (controllerId != null) {
                                    AerServEventBus.fireEvent(controllerId, AerServEvent.AD_CLICKED);
                                }
                            }

                            @Override
                            public final void onAdDismissed() {
                                if (controllerId != null) {
                                    AerServEventBus.fireEvent(controllerId, AerServEvent.AD_COMPLETED);

                                    // Small delay before the dismiss event.
                                    try {
                                        Thread.sleep(100);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }

                                    AerServEventBus.fireEvent(controllerId, AerServEvent.AD_DISMISSED);

                                    // The ProviderListener registered under controllerId, which
                                    // may differ from the providerListener field, is told about
                                    // the dismissal.
                                    ProviderListener pl = ProviderRegistry.getProvider(controllerId);
                                    if (pl != null) {
                                        pl.onAdDismissed();
                                    }
                                }
                                // Runs even when controllerId is null, so the adapter is released
                                // after every dismissal.
                                if (adapterToUse != null) {
                                    adapterToUse.cleanup();
                                }
                            }

                            @Override
                            public final void onAdImpression() {
                                if (controllerId != null) {
                                    // An impression fires two events in a row: AD_IMPRESSION, then
                                    // SHOW_TRANSACTION carrying the transaction information set
                                    // from the buyer fields.
                                    AerServEventBus.fireEvent(controllerId, AerServEvent.AD_IMPRESSION);
                                    AerServEventBus.fireEvent(controllerId, AerServEvent.SHOW_TRANSACTION,
                                                finalVirtualCurrency.getAerServTransactionInformation());
                                }
                            }

                            @Override
                            public final void onVcRewarded() {
                                if (controllerId != null) {
                                    // The reward event carries the whole currency object rather
                                    // than the transaction information.
                                    AerServEventBus.fireEvent(controllerId, AerServEvent.VC_REWARDED, finalVirtualCurrency);
                                }
                            }

                            @Override
                            public final void onAdLeftApplication() {
                                if (controllerId != null) {
                                    AerServEventBus.fireEvent(controllerId, AerServEvent.AD_LEFT_APPLICATION);
                                }
                            }

                            @Override
                            public final void onAdCompleted() {
                                if (controllerId != null) {
                                    AerServEventBus.fireEvent(controllerId, AerServEvent.AD_COMPLETED);
                                }
                            }

                            @Override
                            public final void onVideoStart() {
                                if (controllerId != null) {
                                    AerServEventBus.fireEvent(controllerId, AerServEvent.VIDEO_START);
                                }
                            }
                        };

                        if (adapterToUse == null) {
                            providerListener.onAdFailed();
                            return;
                        }

                        // Three paths follow. Preload loads only. An adapter that already has an
                        // ad is shown directly. Otherwise the ad is loaded and then shown on load
                        // success.
                        if (isPreload) {
                            // An ad the adapter already holds is cleaned up before the preload
                            // starts a fresh load.
                            if (adapterToUse.hasAd(virtualCurrency.isEnabled())) {
                                adapterToUse.cleanup();
                            }

                            PartnerAdLoader adLoader = new PartnerAdLoader(context, "InMobi", adapterToUse, (InterstitialAdUnit) adUnit, false, isDebug);
                            adLoader.listener = new TaskListener<Void>() {
                                @Override
                                public final void onResult(TaskResult<Void> result) {
                                    Logger.log((byte) 2, TAG, result.message);
                                    try {
                                        if (result.isSuccess()) {
                                            // On preload success, LOAD_TRANSACTION fires whatever
                                            // skipLoadEvent holds, and VC_READY fires only for
                                            // enabled currency.
                                            if (!isPreloaded) {
                                                providerListener.onAdPreloaded();

                                                if (finalVirtualCurrency.isEnabled()) {
                                                    AerServEventBus.fireEvent(controllerId, AerServEvent.VC_READY, finalVirtualCurrency);
                                                }

                                                AerServEventBus.fireEvent(controllerId, AerServEvent.LOAD_TRANSACTION,
                                                        finalVirtualCurrency.getAerServTransactionInformation());
                                            }
                                        } else {
                                            // Both a failed load result and an exception thrown
                                            // while reporting success end in onAdFailed.
                                            providerListener.onAdFailed();
                                        }
                                    } catch (Exception e) {
                                        providerListener.onAdFailed();
                                    }
                                }

                            };
                            // The preload gets max(load, show) plus the buffer, the same budget as
                            // the show tasks.
                            adLoader.withTimeout(Math.max(timeoutConfig.getLoadTimeout(), timeoutConfig.getShowTimeout()) + SHOW_AD_TIMEOUT_BUFFER).execute();
                        } else {
                            // A ready ad skips loading. Show success reports onAdLoaded, and show
                            // failure cleans up the adapter before onShowFailed.
                            if (adapterToUse.hasAd(virtualCurrency.isEnabled())) {
                                PartnerAdShower adShower = new PartnerAdShower(context, "InMobi", adapterToUse, false, eventListener);
                                adShower.listener = new TaskListener<Void>() {
                                    @Override
                                    public final void onResult(TaskResult<Void> result1) {
                                        if (!result1.isSuccess()) {
                                            adapterToUse.cleanup();
                                            providerListener.onShowFailed();
                                        } else {
                                            providerListener.onAdLoaded();
                                        }
                                    }
                                };
                                adShower.withTimeout(Math.max(timeoutConfig.getLoadTimeout(), timeoutConfig.getShowTimeout()) + SHOW_AD_TIMEOUT_BUFFER).execute();
                            } else {

                                if (adapterToUse.hasAd(virtualCurrency.isEnabled())) {
                                    adapterToUse.cleanup();
                                }

                                // Load-then-show path. On load success it fires VC_READY and,
                                // unless skipLoadEvent is set, LOAD_TRANSACTION, then calls
                                // onAdLoaded and only after that starts the show task.
                                PartnerAdLoader adLoader = new PartnerAdLoader(context, "InMobi", adapterToUse, (InterstitialAdUnit) adUnit, false, isDebug);
                                adLoader.listener = new TaskListener<Void>() {
                                    @Override
                                    public final void onResult(TaskResult<Void> result) {
                                        Logger.log((byte) 2, TAG, result.message);
                                        try {
                                            if (result.isSuccess()) {

                                                if (finalVirtualCurrency.isEnabled()) {
                                                    AerServEventBus.fireEvent(controllerId, AerServEvent.VC_READY, finalVirtualCurrency);
                                                }

                                                if (!skipLoadEvent) {
                                                    AerServEventBus.fireEvent(controllerId, AerServEvent.LOAD_TRANSACTION,
                                                        finalVirtualCurrency.getAerServTransactionInformation());
                                                }

                                                providerListener.onAdLoaded();

                                                PartnerAdShower adShower = new PartnerAdShower(context, "InMobi", adapterToUse, false, eventListener);
                                                adShower.listener = new TaskListener<Void>() {
                                                    @Override
                                                    public final void onResult(TaskResult<Void> result1) {
                                                        // Here a successful show reports nothing more,
                                                        // because onAdLoaded was already sent when the load
                                                        // succeeded.
                                                        if (!result1.isSuccess()) {
                                                            adapterToUse.cleanup();
                                                            providerListener.onShowFailed();
                                                        }
                                                    }
                                                };
                                                adShower.withTimeout(Math.max(timeoutConfig.getLoadTimeout(), timeoutConfig.getShowTimeout()) + SHOW_AD_TIMEOUT_BUFFER).execute();
                                            } else {
                                                providerListener.onAdFailed();
                                            }
                                        } catch (Exception e) {
                                            providerListener.onAdFailed();
                                        }
                                    }

                                };
                                // The loader in this path gets only the load timeout plus the
                                // buffer, while its follow-up show task uses max(load, show) plus
                                // the buffer.
                                adLoader.withTimeout(timeoutConfig.getLoadTimeout() + SHOW_AD_TIMEOUT_BUFFER).execute();
                            }


                        }
                    } catch (Exception e) {
                        //ignore
                    }
                    // Exceptions thrown while setting up the InMobi path are caught above without
                    // calling providerListener.
                    break;
                }
                // Unknown ad types are logged and reported through onAdFailed.
                default: {
                    Logger.log((byte) 2, TAG, "Unsupported ad type.");
                    providerListener.onAdFailed();
                }
            }
        }
    }
}
