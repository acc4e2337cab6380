/*
 * Holds two ad settings, refresh on or off and cache expiration, defaulting to true and 20 * 60 *
 * 1000 = 1,200,000.
 */
package com.inmobi.mediation;

import java.io.Serializable;

public class AdConfig implements Serializable {

    public static final boolean DEFAULT_REFRESH_ENABLED = true;
    public static final int DEFAULT_AD_CACHE_EXPIRATION = 20 * 60 * 1000;


    public boolean refreshEnabled = DEFAULT_REFRESH_ENABLED;
    public int adCacheExpiration = DEFAULT_AD_CACHE_EXPIRATION;

    AdConfig() {}
}
