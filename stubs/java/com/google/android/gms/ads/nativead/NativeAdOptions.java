// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): options of a native ad request.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    private NativeAdOptions() {}

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
