// Stand-in for the AdMost SDK (admost.sdk): a banner/native ad zone. No network serves ads here, so each
// load reports no fill (onFail with AdMost.AD_ERROR_NO_FILL) to the listener, on the main looper.
package admost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import admost.sdk.base.AdMost;
import admost.sdk.listener.AdMostViewListener;

public class AdMostView {
    private final String zoneId;
    private final AdMostViewListener listener;
    private final AdMostViewBinder binder;
    private boolean destroyed;

    public AdMostView(Context context, String zoneId, AdMostViewListener listener, AdMostViewBinder binder) {
        this.zoneId = zoneId;
        this.listener = listener;
        this.binder = binder;
    }

    public void load() {
        load(null);
    }

    /** tag names the placement in the SDK's reports. */
    public void load(String tag) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) listener.onFail(AdMost.AD_ERROR_NO_FILL);
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
