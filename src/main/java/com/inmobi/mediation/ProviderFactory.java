/*
 * Builds a banner PartnerAdRequester by reflection. The request's inputs go into a Properties
 * bundle, and the partner name is the first key of the ad's mediation JSON, or "ASInMobi" for
 * other sources. A class named from that partner is loaded, and its static getInstance(Properties)
 * is invoked with the bundle. Consent for the adapter, looked up by the class's simple name, is
 * then pushed to the new provider. A missing unit, context or view, an unknown class or a
 * reflection failure yields null.
 */
package com.inmobi.mediation;

import android.content.Context;
import android.view.View;

import com.aerserv.sdk.AdapterConsentKeys;
import com.inmobi.media.Ad;
import com.inmobi.media.BannerAdUnit;
import com.inmobi.media.ConsentStore;
import com.inmobi.media.Logger;

import java.lang.reflect.Method;
import java.util.NoSuchElementException;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates third party banner providers by reflection.
 */
public class ProviderFactory {

    private static final String TAG = "w";

    public static PartnerAdRequester createProvider(BannerAdUnit adRequest, ProviderListener providerListener,
                                                    Context context, View viewGroup, String controllerId,
                                                    boolean isDebug, boolean isPreload, Long showAdTimeout) {

        PartnerAdRequester provider = null;
        Class<?> partnerAdapterClass = null;
        String mediationType;
        Properties bundle = new Properties();

        // A null adRequest, context or viewGroup returns null before any class lookup.
        if (adRequest == null) return null;
        bundle.put("adUnit", adRequest);

        bundle.put("providerListener", providerListener);

        if (context == null) return null;
        bundle.put("context", context);

        if (viewGroup == null) return null;
        bundle.put("viewGroup", viewGroup);

        bundle.put("controllerId", controllerId);
        bundle.put("isDebug", isDebug);
        bundle.put("isPreload", isPreload);
        bundle.put("showAdTimeout", showAdTimeout);

        try {
            Ad ad = adRequest.getAd();
            if (ad != null && ad.getSource().equals("mediationJson")) {
                JSONObject mediationJson = new JSONObject(ad.getMediationJson());
                // An empty JSON object makes next() throw NoSuchElementException; it is caught
                // below, the class stays null, and the method returns null.
                mediationType = mediationJson.keys().next();
            } else {
                // default to the InMobi provider
                mediationType = "ASInMobi";
            }

            adRequest.getAdType();
            partnerAdapterClass = loadProviderClass(mediationType);
        } catch (JSONException | NoSuchElementException e) {
            Logger.log((byte) 2, TAG, "Unable to get mediation type.");
        }

        if (partnerAdapterClass != null) {
            Method getProvider;
            try {
                // A missing getInstance(Properties) throws NoSuchMethodException, which the catch
                // below logs so the method returns null. invoke uses a null receiver, so the
                // method must be static.
                getProvider = partnerAdapterClass.getMethod("getInstance", Properties.class);
                if (getProvider != null) {
                    provider = (PartnerAdRequester) getProvider.invoke(null, bundle);
                }

                if (provider != null) {
                    // Consent is matched by the provider class's simple name, for example
                    // ASAdMobBannerProvider.
                    JSONObject consent = fetchConsent(ConsentStore.getConsent(), partnerAdapterClass.getSimpleName());

                    if (consent != null) {
                        provider.updateAdapterConsent(consent);
                    }
                }
            } catch (Exception e) {
                Logger.log((byte) 1, TAG, "There was an error trying to create 3rd party provider.  No method found on class", e);
            }
        }

        return provider;
    }

    /**
     * For "ASAdMob" this loads com.aerserv.sdk.adapter.asadmob.ASAdMobBannerProvider: the package
     * segment is lowercased and the class name is not. An unknown class is logged and gives null.
     */
    private static Class<?> loadProviderClass(String mediationType) {

        Class<?> cl = null;
        try {
            cl = Class.forName("com.aerserv.sdk.adapter." + mediationType.toLowerCase() + "." + mediationType + "BannerProvider");
        } catch (ClassNotFoundException e) {
            Logger.log((byte) 1, TAG, "There was an error trying to create 3rd party provider.  No class in the classpath", e);
        }

        return cl;
    }

    /**
     * Returns null when there is no stored consent or no key for the adapter type, and also when
     * getJSONObject throws because the key is absent or not an object.
     */
    private static JSONObject fetchConsent(JSONObject allConsent, String adapterSimpleClassName) {
        JSONObject consent = null;
        if (allConsent != null) {
            try {
                String adapterKey = AdapterConsentKeys.fromAdapterType(adapterSimpleClassName);
                if (adapterKey != null) {
                    consent = allConsent.getJSONObject(adapterKey);
                }
            } catch (JSONException je) {
                // ignore
            }
        }
        return consent;
    }
}
