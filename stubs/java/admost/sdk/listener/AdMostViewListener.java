// Stand-in for the AdMost SDK (admost.sdk): events of a banner/native ad zone.
package admost.sdk.listener;

import android.view.View;

public interface AdMostViewListener {
    /** An ad is ready: the network that filled it, its eCPM and the view to add to the screen. */
    void onReady(String network, int ecpm, View adView);

    /** No ad could be fetched; the AdMost error code. */
    void onFail(int errorCode);

    void onClick(String network);
}
