/*
 * Process-wide registry of views keyed by provider name. The single instance lives in
 * SingletonHolder and is created the first time that holder class is loaded.
 */
package com.inmobi.mediation;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class ViewRegistry {
    public Map<String, View> views = new HashMap<>();

    private ViewRegistry() {
    }

    public static final class SingletonHolder {
        public static final ViewRegistry INSTANCE = new ViewRegistry();
    }

    public final void removeView(String providerName) {
        views.remove(providerName);
    }

    public final View getView(String providerName) {
        return views.get(providerName);
    }
}
