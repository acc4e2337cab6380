// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): the error of a failed ad load.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    /** The code the SDK gives when no ad was available. */
    public static final int ERROR_CODE_NO_FILL = 3;
    static final String DOMAIN = "com.google.android.gms.ads";

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** No network serves ads here: every load ends with no fill. */
    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", DOMAIN);
    }

    /** Reports no fill later on the main looper, as the SDK answers a request asynchronously. */
    public static void postNoFill(NoFillReceiver receiver) {
        new Handler(Looper.getMainLooper()).post(() -> receiver.onNoFill(noFill()));
    }

    /** Where {@link #postNoFill} delivers its error. */
    public interface NoFillReceiver {
        void onNoFill(LoadAdError error);
    }
}
