// Stand-in for Pluto's shared-preferences plugin (com.plutolib.plugins:preferences).
package com.pluto.plugins.preferences;

import com.pluto.plugin.Plugin;

public final class PlutoSharePreferencesPlugin extends Plugin {
    public PlutoSharePreferencesPlugin(String identifier) {
        super(identifier);
    }
}
