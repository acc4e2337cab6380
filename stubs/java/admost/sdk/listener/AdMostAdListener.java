// Stand-in for the AdMost SDK (admost.sdk): events of a full-screen (interstitial) ad zone.
package admost.sdk.listener;

public interface AdMostAdListener {
    /** An ad is ready to show; network that filled it and its eCPM. */
    void onReady(String network, int ecpm);

    /** No ad could be fetched; the AdMost error code. */
    void onFail(int errorCode);

    void onDismiss(String message);

    void onComplete(String network);

    void onStatusChanged(int statusCode);

    void onShown(String network);

    void onClicked(String network);
}
