/*
 * Serializable pairing of placement ids for two ad sources plus a banner refresh value. Each field
 * is null until set.
 */
package com.inmobi.mediation;

import java.io.Serializable;

public class Placement implements Serializable {
    public Long inMobiPlacementId = null;
    public Long aerServPlacementId = null;
    public Long bannerRefresh = null;
}
