package com.inmobi.mediation;

/**
 * Marker interface.
 */
public interface ProviderMarker {

}
