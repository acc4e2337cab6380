/*
 * Posts a JSON body to the configuration endpoint, tagged with the client type and the SDK
 * version, and returns the response. Any failure returns an ApiResponse built from the url, 0 and
 * null instead of throwing.
 */
package com.inmobi.mediation;

import android.text.TextUtils;

import com.inmobi.media.SdkInfo;

import org.json.JSONObject;

public class ConfigFetcher {
    private static final String LOG_TAG = "al";
    private HttpRequest currentRequest = null;
    private static String defaultUrl = "https://ads.adserver.example/as/sdk/v4/configure/";
    private static String configUrl;

    public ConfigFetcher() { }

    public final ApiResponse fetchConfig(JSONObject postJson) {
        // configUrl is static, so a url set through setBaseUrl applies to every fetcher. A null or
        // empty value falls back to the default.
        configUrl = TextUtils.isEmpty(configUrl) ? defaultUrl : configUrl;

        try {
            postJson.put("application", "Android SDK");
            postJson.put("version", SdkInfo.getVersion());
            int timeoutMillis = 6000;
            currentRequest = new HttpRequest(configUrl, postJson.toString(),  timeoutMillis);
            ApiResponse response = currentRequest.execute();
            return response;
        } catch (Exception e){
            return new ApiResponse(configUrl, 0, null);
        } finally {
            if (currentRequest != null) {
                currentRequest.cancel();
            }
            currentRequest = null;
        }
    }

    public final void cancel() {
        // Reads the field once into a local, so the finally block clearing it cannot null it
        // between the check and the call.
        HttpRequest request = currentRequest;
        if (request != null) {
            request.cancel();
        }
    }

    public static void setBaseUrl(String baseUrl) {
        configUrl = baseUrl;
    }
}
