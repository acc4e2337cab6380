/*
 * Overrides seven AdMost ad callbacks with empty bodies, so clicks, completion, dismissal,
 * failures, readiness, shown and status changes all pass without any effect.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import admost.sdk.listener.AdMostAdListener

class AdMostInterstitialListener: AdMostAdListener {
  override fun onClicked(s: String) {}

  override fun onComplete(s: String) {}

  override fun onDismiss(message: String) {}

  override fun onFail(errorCode: Int) {}

  override fun onReady(network: String, ecpm: Int) {}

  override fun onShown(network: String) {}

  override fun onStatusChanged(current_status: Int) {}
}
