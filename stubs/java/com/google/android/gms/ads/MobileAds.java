// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): the SDK's global settings.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private static Context appContext;

    private MobileAds() {}

    /** Starts the SDK; no network is contacted here (nothing serves ads). */
    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
