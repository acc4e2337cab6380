// Stand-in for Alerter (com.tapadoo.android:alerter): told when the alert has gone.
package com.tapadoo.alerter;

public interface OnHideAlertListener {
    void onHide();
}
