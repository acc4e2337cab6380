// Stand-in for the AdMost SDK (admost.sdk): result of the SDK's start.
package admost.sdk.listener;

public interface AdMostInitListener {
    void onInitCompleted();

    void onInitFailed(int statusCode);
}
