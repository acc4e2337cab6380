/*
 * Static map from a controller id to the ProviderListener registered for it. register replaces any
 * earlier entry, unregister removes it, and getProvider returns null when there is none. A null id
 * or listener makes register a no-op, and every call that gets past its null checks builds a stack
 * trace string while holding the lock.
 */
package com.inmobi.mediation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProviderRegistry {

    private static final String TAG = "v";
    private static final Map<String, ProviderListener> providerListeners = new ConcurrentHashMap<>();
    private static final Object lock = new Object();

    private ProviderRegistry() {}

    public static void register(String controllerId, ProviderListener p) {

        if (controllerId == null) return;
        if (p == null) return;

        synchronized (lock) {
            stackTrace();

            providerListeners.put(controllerId, p);
        }

    }

    public static void unregister(String controllerId) {

        if (controllerId == null) return;

        synchronized (lock) {
            stackTrace();

            providerListeners.remove(controllerId);
        }
    }

    public static ProviderListener getProvider(String controllerId) {

        if (controllerId == null) return null;

        ProviderListener p;
        synchronized (lock) {

            // containsKey and get run under the same lock as unregister, so an entry cannot vanish
            // between the check and the read.
            if (!providerListeners.containsKey(controllerId))
                return null;

            stackTrace();

            p = providerListeners.get(controllerId);
        }

        return p;
    }

    /**
     * Builds "stacktrace(" followed by "class.method file<line>" entries joined by commas,
     * skipping frames 0 and 1, then swaps the trailing comma for ")". For example, two remaining
     * frames give "stacktrace(A.b A.java<3>,C.d C.java<9>)".
     */
    private static String stackTrace() {

        Exception e = new Exception();
        StringBuilder trace = new StringBuilder("stacktrace(");
        //Show all but the first two lines of the stack trace
        for (int i = 2; i < e.getStackTrace().length; i++) {
            trace.append((e.getStackTrace()[i]).getClassName())
                    .append(".").append((e.getStackTrace()[i]).getMethodName())
                    .append(" ").append((e.getStackTrace()[i]).getFileName())
                    .append("<").append((e.getStackTrace()[i]).getLineNumber())
                    .append(">").append(",");
        }
        trace.deleteCharAt(trace.length() -1);
        trace.append(")");
        return trace.toString();
    }

}
