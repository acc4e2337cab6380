// Stand-in for Pluto's logger plugin (com.plutolib.plugins:logger): log calls, written to Android's log.
package com.pluto.plugins.logger;

import android.util.Log;

public final class PlutoLog {
    private PlutoLog() {}

    public static void d(String tag, String message, Throwable tr) {
        Log.d(tag, message, tr);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
