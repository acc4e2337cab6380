// Stand-in for the AdMost SDK (admost.sdk): an interstitial ad zone. No network serves ads here, so each
// refresh reports no fill (onFail with AdMost.AD_ERROR_NO_FILL) on the main looper and nothing is ever loaded.
package admost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import admost.sdk.base.AdMost;
import admost.sdk.listener.AdMostAdListener;

public class AdMostInterstitial {
    private static final String TAG = "AdMostInterstitial";
    private final String zoneId;
    private AdMostAdListener listener;

    public AdMostInterstitial(Activity activity, String zoneId, AdMostAdListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public void setListener(AdMostAdListener listener) {
        this.listener = listener;
    }

    /** Asks for an ad (force: even if one is loaded). */
    public void refreshAd(boolean force) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onFail(AdMost.AD_ERROR_NO_FILL);
        });
    }

    /** Never true here: no ad is ever filled. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad; with none loaded there is nothing to show. */
    public void show() {
        show(null);
    }

    public void show(String tag) {
        if (!isLoaded()) Log.w(TAG, "show(" + tag + "): no ad loaded in zone " + zoneId);
    }

    /** Drops the listener, so a pending no-fill report no longer reaches the activity. */
    public void destroy() {
        listener = null;
    }
}
