// Stand-in for Pluto (com.plutolib:pluto), an on-device debug inspector: it keeps the plugins installed; no
// inspector screen is shown here.
package com.pluto;

import android.app.Application;

import com.pluto.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;

public final class Pluto {
    private static final List<Plugin> plugins = new ArrayList<>();

    private Pluto() {}

    public static final class Installer {
        private final Application application;
        private final List<Plugin> toInstall = new ArrayList<>();

        public Installer(Application application) {
            this.application = application;
        }

        public Installer addPlugin(Plugin plugin) {
            toInstall.add(plugin);
            return this;
        }

        public void install() {
            synchronized (plugins) {
                plugins.clear();
                for (Plugin p : toInstall) {
                    p.onInstall(application);
                    plugins.add(p);
                }
            }
        }
    }
}
