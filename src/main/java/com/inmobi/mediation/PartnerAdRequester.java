package com.inmobi.mediation;

import org.json.JSONObject;

public interface PartnerAdRequester {

    /**
     * Request an Ad from the Partner
     */
    void requestAd(boolean allowCache);

    /**
     * Updates the Adapter with a consent
     * @param consents to be loaded on adapter
     */
    void updateAdapterConsent(JSONObject consents);

}
