/*
 * Fires tracking pings by filling placeholder macros in url templates and handing the result to
 * the url pinger. Buyer tracking looks up the provider for an ad object and fills its beacon url.
 * Context tracking fires every url listed for a matching event type, filled with the context hash.
 * SDK tracking fills the initializer's event url. Both template paths fill the consent macros from
 * the current consent object.
 */
package com.inmobi.mediation;

import android.content.Context;

import com.inmobi.media.AdIdInfo;
import com.inmobi.media.AdObject;
import com.inmobi.media.AdUnit;
import com.inmobi.media.ConsentManager;
import com.inmobi.media.IdentityStore;
import com.inmobi.media.SdkInfo;
import com.inmobi.media.UrlPinger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackingUtils {
    private static final String LOG_TAG = "an";

    /**
     * This overload passes no context hash, so any ${ctxhash} macro stays in the url unreplaced.
     */
    public static void fireEvent(String url, String providerName, String hid, String eventName, String plcValue) {
        fireEvent(url, providerName, hid, eventName, plcValue, null);
    }

    /**
     * Fills in the macros of a tracking url and fires it.
     * @param url - template url which get variables replaced
     * @param providerName - name of provider
     * @param hid - value of the rid macro
     * @param eventName - name of the event being fired
     * @param plcValue - value of plc param
     */
    public static void fireEvent(String url, String providerName, String hid, String eventName, String plcValue, String ctxHash) {
        String trackingUrl = url;
        AdIdInfo sessionData = IdentityStore.getInstance().getAdIdInfo();
        // String.replace is literal rather than regex, so the ${...} markers need no escaping and
        // every occurrence is replaced. A missing ad id info or ad id leaves the macro empty.
        trackingUrl = trackingUrl.replace("${adid}", sessionData != null && sessionData.getAdId() != null ? sessionData.getAdId() : "");
        trackingUrl = trackingUrl.replace("${buyer}", providerName);
        trackingUrl = trackingUrl.replace("${ev}", eventName);
        trackingUrl = trackingUrl.replace("${plc}", plcValue);
        trackingUrl = trackingUrl.replace("${rid}", hid);
        // A new random UUID on each call gives each ping a distinct value.
        trackingUrl = trackingUrl.replace("${eu}", UUID.randomUUID().toString());
        trackingUrl = trackingUrl.replace("${sdkv}", SdkInfo.getVersion());

        if (ctxHash != null) {
            // The context hash is replaced only when one is given.
            trackingUrl = trackingUrl.replace("${ctxhash}", ctxHash);
        }

        // Fill in the consent macros
        JSONObject gdprConsent = ConsentManager.getConsentObject();
        if (gdprConsent != null) {
            // A missing gdpr_consent_available key reads as false, which gives "0".
            String gdprOptIn = gdprConsent.optBoolean("gdpr_consent_available") ? "1" : "0";
            trackingUrl = trackingUrl.replace("${gdpr_consent}", gdprOptIn);
            try {
                // The whole consent object is url-encoded as JSON text. UTF-8 is a charset every
                // Java platform must support.
                String consentObjectEncode = URLEncoder.encode(String.valueOf(gdprConsent), "UTF-8");
                trackingUrl = trackingUrl.replace("${consentObject}", consentObjectEncode);
            } catch (UnsupportedEncodingException ex) {
                trackingUrl = trackingUrl.replace("${consentObject}", "null");
            }
        } else {
            // Without a consent object, consent is filled as "0" and the object as the literal
            // text null.
            trackingUrl = trackingUrl.replace("${gdpr_consent}", "0");
            trackingUrl = trackingUrl.replace("${consentObject}", "null");
        }
        UrlPinger.getInstance().ping(trackingUrl, true);
    }

    /**
     * Fires only when the ad object has impression data, the hid is not null, a partner placement
     * id exists, and the provider lookup by placement and creative id succeeds. Otherwise nothing
     * is sent.
     */
    public static void fireBuyerTracking(AdUnit adUnit, String eventName, String hid, String plcValue) {
        final AdObject nativedObject = adUnit.getAdObject();
        if (nativedObject != null && nativedObject.getImpressionData() != null && hid != null) {

            Long partnerPlacementId = nativedObject.getPartnerPlacementId();
            long adCreativeId = nativedObject.getAdCreativeId();
            if (partnerPlacementId != null) {
                final ProviderInfo providerInfo = ProviderInfo.lookup(partnerPlacementId, adCreativeId);
                if (providerInfo != null) {
                    fireEvent(providerInfo.beaconUrl, providerInfo.providerName, hid, eventName, plcValue);
                }

            }
        }
    }


    /**
     * Reads ctxHash from the impression data and pings every tracking url of each tracker whose
     * type equals eventName. For example, an eventName of sdk_failure fires only the trackers of
     * that type.
     */
    public static void fireContextTracking(AdUnit adUnit, String eventName) {
        final AdObject nativedObject = adUnit.getAdObject();
        if (nativedObject != null) {
            JSONArray ctxTrackingObjects = nativedObject.getContextTrackers();
            if (ctxTrackingObjects != null) {

                JSONObject ctxObject = nativedObject.getImpressionData();
                if (ctxObject != null) {
                    try {
                        // getString throws when ctxHash is missing, and the catch below then ends
                        // the method with nothing fired.
                        String ctxHash = ctxObject.getString("ctxHash");
                        if (ctxHash == null) {
                            ctxHash = "";
                        }

                        if (ctxTrackingObjects != null && ctxTrackingObjects.length() > 0) {
                            for (int eventNum = 0; eventNum < ctxTrackingObjects.length(); eventNum++) {
                                // A malformed entry throws and stops the loop, so trackers after
                                // it are not fired.
                                JSONObject eventObject = ctxTrackingObjects.getJSONObject(eventNum);
                                String eventType = eventObject.getString("type");
                                if (eventType.equals(eventName)) {
                                    JSONArray trackingUrlList = eventObject.getJSONArray("trackingUrls");
                                    for (int urlNum = 0; urlNum < trackingUrlList.length(); urlNum++) {
                                        String trackingUrl = trackingUrlList.getString(urlNum);
                                        trackingUrl = trackingUrl.replace("${ctxhash}", ctxHash);

                                        UrlPinger.getInstance().ping(trackingUrl, true);
                                    }
                                }
                            }
                        }
                    } catch (JSONException je) { }
                }

            }
        }
    }

    /**
     * Fills the initializer's event url with the same macros as fireEvent, except the buyer and
     * context hash macros.
     */
    public static void fireSdkTracking(Context context, String hid, String eventName, String plcValue) {
        String sdkTrackingUrl = SdkInitializer.getInstance().getEventUrl(context);
        AdIdInfo sessionData = IdentityStore.getInstance().getAdIdInfo();
        sdkTrackingUrl = sdkTrackingUrl.replace("${adid}", sessionData != null && sessionData.getAdId() != null ? sessionData.getAdId() : "");
        sdkTrackingUrl = sdkTrackingUrl.replace("${ev}", eventName);
        sdkTrackingUrl = sdkTrackingUrl.replace("${plc}", plcValue);
        sdkTrackingUrl = sdkTrackingUrl.replace("${rid}", hid);
        sdkTrackingUrl = sdkTrackingUrl.replace("${sdkv}", SdkInfo.getVersion());
        sdkTrackingUrl = sdkTrackingUrl.replace("${eu}", UUID.randomUUID().toString());

        // Fill in the consent macros
        JSONObject gdprConsent = ConsentManager.getConsentObject();
        if (gdprConsent != null) {
            String gdprOptIn = gdprConsent.optBoolean("gdpr_consent_available") ? "1" : "0";
            sdkTrackingUrl = sdkTrackingUrl.replace("${gdpr_consent}", gdprOptIn);
            try {
                String consentObjectEncode = URLEncoder.encode(String.valueOf(gdprConsent), "UTF-8");
                sdkTrackingUrl = sdkTrackingUrl.replace("${consentObject}", consentObjectEncode);
            } catch (UnsupportedEncodingException ex) {
                sdkTrackingUrl = sdkTrackingUrl.replace("${consentObject}", "null");
            }
        } else {
            sdkTrackingUrl = sdkTrackingUrl.replace("${gdpr_consent}", "0");
            sdkTrackingUrl = sdkTrackingUrl.replace("${consentObject}", "null");
        }

        UrlPinger.getInstance().ping(sdkTrackingUrl, true);
    }
}
