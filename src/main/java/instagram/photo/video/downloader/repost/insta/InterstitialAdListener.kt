/*
 * Implements every callback of the ad SDK's AdMostAdListener with an empty body, so a listener of
 * this type reacts to no ad event.
 */
package instagram.photo.video.downloader.repost.insta

import admost.sdk.listener.AdMostAdListener

public class InterstitialAdListener : AdMostAdListener {
    override fun onClicked(s: String) {
    }

    override fun onComplete(s: String) {
    }

    override fun onDismiss(message: String) {
    }

    override fun onFail(errorCode: Int) {
    }

    override fun onReady(network: String, ecpm: Int) {
    }

    override fun onShown(network: String) {
    }

    override fun onStatusChanged(i: Int) {
    }

}
