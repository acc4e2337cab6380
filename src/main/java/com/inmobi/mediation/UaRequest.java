/*
 * Builds the JSON body for an ad pool request, posts it to the ad server and returns the response.
 * Each ad contributes its impression id and auction meta. Ads tied to a partner placement are
 * included only when an adapter for that provider can be created and is available, and they may
 * carry a dynamic bid. The timeout comes from the SDK's configured request timeout, and any
 * failure returns an ApiResponse built from the url, 0 and null instead of throwing.
 */
package com.inmobi.mediation;

import android.content.Context;

import com.inmobi.media.AdObject;
import com.inmobi.media.AdPoolRequest;
import com.inmobi.media.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UaRequest {
    private static final String LOG_TAG = "am";
    private HttpRequest currentRequest = null;

    public UaRequest() { }

    public final ApiResponse postAdRequest( Context context, AdPoolRequest poolRequest, boolean getInLine) {
        try {
            /*Entire request body json*/
            JSONObject requestBody = new JSONObject();
            requestBody.put("requestId", poolRequest.getRequestId());
            requestBody.put("adType", poolRequest.getAdType());
            /*Individual ad object within ads array*/
            JSONArray jsonAdList = new JSONArray();
            for (AdObject adObject : poolRequest.getAds() ) {
                JSONObject jsonAdObject = new JSONObject();
                jsonAdObject.put("impressionId", adObject.getImpressionId());
                jsonAdObject.put("adAuctionMeta", adObject.getAdAuctionMeta());

                // Ads without a partner placement id, or whose provider lookup fails, fall through
                // and are added as they are.
                if (adObject.getPartnerPlacementId() != null) {
                    final ProviderInfo providerInfo = ProviderInfo.lookup(adObject.getPartnerPlacementId(), adObject.getAdCreativeId());
                    if (providerInfo != null) {
                        // In this method the adapter is used only for its availability check.
                        PartnerAdapter partnerAdapter = PartnerAdapter.create(providerInfo, poolRequest.getRequestId(), providerInfo.partnerConfig, String.valueOf(poolRequest.getPlacementId()), getInLine);
                        if (partnerAdapter != null && partnerAdapter.isAvailable()) {
                            // The class name is built from the provider name, so provider Foo
                            // gives com.aerserv.sdk.adapter.FooInterstitialAdapter. A dynamic bid
                            // is sent only when that class implements DynamicBidAdapter and the
                            // provider has a bid.
                            String adapterClassname = "com.aerserv.sdk.adapter." + providerInfo.providerName + "InterstitialAdapter";
                            try {
                                Class<?> partnerAdapterClass = Class.forName(adapterClassname);
                                if (DynamicBidAdapter.class.isAssignableFrom(partnerAdapterClass) && providerInfo.dynamicBid != null) {
                                    jsonAdObject.put("dynamicBid", providerInfo.dynamicBid);
                                }
                            } catch (ClassNotFoundException ce) {
                                // A missing class is only logged, and the ad is still sent, just
                                // without a dynamic bid.
                                Logger.log((byte) 1, LOG_TAG, "Adapter class not found for " + adapterClassname + ".");
                            }
                            jsonAdList.put(jsonAdObject);
                        }
                        // Skips the generic add below, so an ad whose adapter is missing or
                        // unavailable is left out of the request.
                        continue;
                    }
                }
                jsonAdList.put(jsonAdObject);
            }

            requestBody.put("ads", jsonAdList);
            requestBody.put("adSetAuctionMeta", poolRequest.getAdSetAuctionMeta());

            String baseUrl = "https://ua.adserver.example/sdk/ua/";
            String postBody = requestBody.toString();
            // Uses 10 ms less than the configured request timeout; for example, a 3000 ms setting
            // gives 2990 ms.
            int timeoutMillis = SdkInitializer.getInstance().getTimeouts(context).getRequestTimeout() - 10;
            currentRequest = new HttpRequest(baseUrl, postBody,  timeoutMillis);
            ApiResponse response = currentRequest.execute();
            return response;
        } catch (JSONException je) {
            return new ApiResponse("https://ua.adserver.example/sdk/ua/", 0, null);
        } catch (Exception e) {
            return new ApiResponse("https://ua.adserver.example/sdk/ua/", 0, null);
        }
    }
}
