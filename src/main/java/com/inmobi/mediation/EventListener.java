/*
 * Callback for EventBus deliveries, invoked on a fresh thread per event.
 */
package com.inmobi.mediation;

public interface EventListener {
    void onEvent(int eventType, Object data);
}
