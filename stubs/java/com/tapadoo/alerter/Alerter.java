// Stand-in for Alerter (com.tapadoo.android:alerter): a banner with icon, title and text laid over the top of
// the activity for a while (a tap closes it early), with show and hide listeners.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class Alerter {
    private final Activity activity;
    private CharSequence title;
    private CharSequence text;
    private int iconRes;
    private int backgroundColor = 0xFF3F51B5;
    private long duration = 3000;
    private OnShowAlertListener onShowListener;
    private OnHideAlertListener onHideListener;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A banner already shown stays on screen and a new one is laid over it here, while the
     * library's create first clears any alert that is showing.
     */
    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) { this.title = title; return this; }

    public Alerter setText(CharSequence text) { this.text = text; return this; }

    public Alerter setIcon(int iconRes) { this.iconRes = iconRes; return this; }

    public Alerter setBackgroundColorRes(int colorRes) {
        this.backgroundColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public Alerter setDuration(long milliseconds) { this.duration = milliseconds; return this; }

    public Alerter setOnShowListener(OnShowAlertListener listener) { this.onShowListener = listener; return this; }

    public Alerter setOnHideListener(OnHideAlertListener listener) { this.onHideListener = listener; return this; }

    /** Lays the banner over the activity's content; it goes after the duration, or when tapped. */
    public View show() {
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * density);
        LinearLayout banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.HORIZONTAL);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setBackgroundColor(backgroundColor);
        banner.setPadding(pad, pad, pad, pad);
        if (iconRes != 0) {
            ImageView icon = new ImageView(activity);
            icon.setImageResource(iconRes);
            banner.addView(icon, new LinearLayout.LayoutParams(Math.round(32 * density), Math.round(32 * density)));
        }
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        if (title != null) {
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextColor(0xFFFFFFFF);
            texts.addView(titleView);
        }
        if (text != null) {
            TextView textView = new TextView(activity);
            textView.setText(text);
            textView.setTextColor(0xFFFFFFFF);
            texts.addView(textView);
        }
        banner.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        // The banner appears here, and later goes, at once, without the slide-in and slide-out
        // animations the library plays.
        decor.addView(banner, lp);
        if (onShowListener != null) onShowListener.onShow();
        Runnable hide = new Runnable() {
            private boolean done;

            @Override
            public void run() {
                if (done) return;
                done = true;
                banner.removeCallbacks(this);
                decor.removeView(banner);
                if (onHideListener != null) onHideListener.onHide();
            }
        };
        banner.setOnClickListener(v -> hide.run());
        banner.postDelayed(hide, duration);
        return banner;
    }
}
