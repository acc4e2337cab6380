// Stand-in for Pluto's exceptions plugin (com.plutolib.plugins:exceptions).
package com.pluto.plugins.exceptions;

import com.pluto.plugin.Plugin;

public final class PlutoExceptionsPlugin extends Plugin {
    public PlutoExceptionsPlugin(String identifier) {
        super(identifier);
    }
}
