// Stand-in for Pluto's logger plugin (com.plutolib.plugins:logger).
package com.pluto.plugins.logger;

import com.pluto.plugin.Plugin;

public final class PlutoLoggerPlugin extends Plugin {
    public PlutoLoggerPlugin(String identifier) {
        super(identifier);
    }
}
