// Stand-in for Alerter (com.tapadoo.android:alerter): told when the alert has appeared.
package com.tapadoo.alerter;

public interface OnShowAlertListener {
    void onShow();
}
