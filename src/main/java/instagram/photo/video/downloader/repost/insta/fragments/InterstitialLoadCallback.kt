/*
 * Keeps fragment.mInterstitialAd in step with the ad: it is set when loaded and cleared when
 * loading fails or once the ad has shown, so a shown ad is not kept for reuse. Closing the ad and
 * failing to show it both call onBackPressed, so the user leaves the story screen either way.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialLoadCallback(private val fragment : StorySliderFragment) : InterstitialAdUtilLoadCallback {
    override fun onAdDismissedFullScreenContent() {
        fragment.requireActivity().onBackPressed()
    }

    override fun onAdFailedToLoad(adError: LoadAdError, interstitial: InterstitialAd?) {
        fragment.mInterstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
        fragment.requireActivity().onBackPressed()
    }

    override fun onAdLoaded(interstitial: InterstitialAd?) {
        fragment.mInterstitialAd = interstitial
    }

    override fun onAdShowedFullScreenContent() {
        fragment.mInterstitialAd = null
    }
}
