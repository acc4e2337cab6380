/*
 * Routes events by a byte type to listeners subscribed for that type. subscribe adds to a per-type
 * set under a shared lock, so a listener added twice is kept once. publish copies the set under
 * the lock and then calls each listener on its own new thread, so delivery is asynchronous and its
 * order is not fixed.
 */
package com.inmobi.mediation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class EventBus {
    private static Map<Byte, Set<EventListener>> listeners = new HashMap<>();
    private static final Object lock = new Object();

    public static void publish(byte type, final Object data) {
        final Set<EventListener> targets = new HashSet<>();
        synchronized (lock) {
            if (listeners.get(type) != null) {
                targets.addAll(listeners.get(type));
            }
        }
        for (final EventListener listener : targets) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    listener.onEvent(type, data);
                }
            }).start();
        }
    }

    public static void subscribe(byte type, EventListener listener) {
        synchronized (lock) {
            if (listeners.get(type) == null) {
                listeners.put(type, new HashSet<EventListener>());
            }
            listeners.get(type).add(listener);
        }
    }
}
