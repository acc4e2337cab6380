// Stand-in for the AdMost SDK (admost.sdk): the settings the SDK starts with.
package admost.sdk.base;

import android.app.Activity;

/**
 * Keeps the app id and a UI-warning flag (default true); ignores the builder's activity.
 */
public class AdMostConfiguration {
    private final String appId;
    private final boolean showUIWarnings;

    private AdMostConfiguration(String appId, boolean showUIWarnings) {
        this.appId = appId;
        this.showUIWarnings = showUIWarnings;
    }

    public static class Builder {
        private final String appId;
        private boolean showUIWarnings = true;

        public Builder(Activity activity, String appId) {
            this.appId = appId;
        }

        public Builder showUIWarningsForDebuggableBuild(boolean show) {
            this.showUIWarnings = show;
            return this;
        }

        public AdMostConfiguration build() {
            return new AdMostConfiguration(appId, showUIWarnings);
        }
    }
}
