// Stand-in for Google Mobile Ads' old native format (com.google.android.gms.ads.formats, play-services-ads
// before 20): the code keeps only fields of this type, never filled since no ad is ever served here.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract void destroy();
}
