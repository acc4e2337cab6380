/*
 * Callback interface whose one method, onReady, takes no arguments and returns nothing.
 */
package com.inmobi.mediation;

public interface ProviderReadyCallback {

    void onReady();
}
