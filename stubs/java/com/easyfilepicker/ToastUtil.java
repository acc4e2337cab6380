// Stand-in for easyfilepicker (com.easyfilepicker): one toast at a time; a new message replaces the shown one.
package com.easyfilepicker;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    private static ToastUtil instance;
    private final Context context;
    private Toast toast;

    private ToastUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ToastUtil getInstance(Context context) {
        if (instance == null) instance = new ToastUtil(context);
        return instance;
    }

    public void showToast(String text) {
        if (toast != null) toast.cancel();
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
