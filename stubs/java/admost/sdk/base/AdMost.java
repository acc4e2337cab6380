// Stand-in for the AdMost SDK (admost.sdk): the SDK singleton. Starting it needs no network here; it reports
// completion on the main looper. Its ad zones never fill (see AdMostView, AdMostInterstitial).
package admost.sdk.base;

import android.os.Handler;
import android.os.Looper;

import admost.sdk.listener.AdMostInitListener;

public class AdMost {
    /** AdMost's error code for a request that got no ad. */
    public static final int AD_ERROR_NO_FILL = 400;

    private static final AdMost INSTANCE = new AdMost();
    private AdMostConfiguration configuration;

    private AdMost() {}

    public static AdMost getInstance() {
        return INSTANCE;
    }

    public void init(AdMostConfiguration configuration, AdMostInitListener listener) {
        this.configuration = configuration;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onInitCompleted();
        });
    }
}
