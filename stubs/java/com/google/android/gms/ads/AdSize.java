// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Configuration;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    /** An anchored adaptive banner: the given width, a height of about a sixth of the screen's shorter side (50..90 dp). */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        Configuration c = context.getResources().getConfiguration();
        int shorter = Math.min(c.screenWidthDp, c.screenHeightDp);
        int height = Math.max(50, Math.min(90, shorter / 6));
        return new AdSize(width, height);
    }
}
