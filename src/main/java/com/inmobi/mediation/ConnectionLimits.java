/*
 * Serializable limits for each network type, defaulting to 4 on Wi-Fi and 1 on cellular.
 */
package com.inmobi.mediation;

import java.io.Serializable;

public class ConnectionLimits implements Serializable {

    private static final int DEFAULT_WIFI_LIMITS = 4;
    private static final int DEFAULT_CELLULAR_LIMITS = 1;

    public int wifi = DEFAULT_WIFI_LIMITS;
    public int cellular = DEFAULT_CELLULAR_LIMITS;
}
