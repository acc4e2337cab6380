// Stand-in for Pluto (com.plutolib:pluto): a debug-inspector plugin, named by its identifier.
package com.pluto.plugin;

import android.app.Application;

public abstract class Plugin {
    private final String identifier;

    protected Plugin(String identifier) {
        this.identifier = identifier;
    }

    /** Called once when Pluto installs the plugin. */
    public void onInstall(Application application) {
        android.util.Log.d("Pluto", "plugin installed: " + identifier);
    }
}
