/*
 * Static registry that routes AerServEvent notifications to listeners and tracking URLs, both
 * keyed by a placement or controller id string. fireEvent wraps its argument into a list and hands
 * it to dispatchEvent. dispatchEvent copies the listener list and the tracker map under one shared
 * lock, calls the listeners on a new thread, and pings the tracker URLs through UrlPinger on the
 * calling thread. removeListeners drops the entries for a key from both maps.
 */
package com.inmobi.mediation;

import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServEventListener;
import com.inmobi.media.UrlPinger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AerServEventBus {

    private static final String TAG = "q";
    private static final Map<String, List<AerServEventListener>> listenersByPlacement = new ConcurrentHashMap<>();
    private static final Map<String, Map<AerServEvent, List<String>>> eventTrackersByPlacement = new ConcurrentHashMap<>();
    private static final Object lock = new Object();
    private AerServEventBus () {}

    public static void addListener(String placement, AerServEventListener l) {

        if (placement == null) return;

        synchronized (lock) {
            // put replaces any earlier list for the placement, so after this call the placement
            // holds l alone.
            listenersByPlacement.put(placement, new ArrayList<>());
            List<AerServEventListener> list = listenersByPlacement.get(placement);
            list.add(l);

        }
    }

    public static void removeListeners(String placement) {

        if (placement == null) return;

        synchronized (lock) {
            listenersByPlacement.remove(placement);
            eventTrackersByPlacement.remove(placement);
        }
    }

    /**
     * Null placement or event makes this a no-op. The listener list and tracker map are copied
     * under the lock so that listener calls and pings run without holding it while other threads
     * add or remove entries.
     */
    private static void dispatchEvent(String placement, final AerServEvent event, final List<Object> args) {

        if (placement == null) return;
        if (event == null) return;

        final List<AerServEventListener> listeners;
        Map<AerServEvent, List<String>> trackerList = null;

        synchronized (lock) {
            listeners = listenersByPlacement.containsKey(placement) ?
                    new ArrayList<>(listenersByPlacement.get(placement)) :
                    null;

        }

        if (listeners != null && !listeners.isEmpty()) {
            // Each dispatch starts its own thread. The catch sits outside the loop, so a listener
            // that throws stops the listeners after it for this event.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        for (AerServEventListener l : listeners) {
                            l.onAerServEvent(event, args);
                        }
                    } catch (Exception e) {
                        // listener errors are ignored
                    }
                }
            });
            t.start();
        }

        synchronized (lock){
            if (eventTrackersByPlacement.containsKey(placement)) {
                trackerList = new HashMap<>(eventTrackersByPlacement.get(placement));
            }
        }

        if (trackerList != null) {
            List<String> trackers = trackerList.get(event);
            for (String t1: trackers) {
                UrlPinger.getInstance().ping(t1, true);
            }
        }
    }

    public static void fireEvent(String placement, AerServEvent event, Object arg) {
        // Arrays.asList gives a fixed-size one-element list even when arg is null; the no-argument
        // overload below passes an empty list instead.
        dispatchEvent(placement, event, Arrays.asList(arg));
    }

    public static void fireEvent(String placement, AerServEvent event) {
        dispatchEvent(placement, event, new ArrayList<Object>());
    }
}
