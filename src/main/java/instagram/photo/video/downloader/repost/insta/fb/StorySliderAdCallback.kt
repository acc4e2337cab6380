/*
 * Relays interstitial ad events to the story slider fragment. Its mInterstitialAd holds a loaded
 * ad and is cleared when loading fails or the ad is shown, and dismissing the ad backs out of the
 * screen.
 */
package instagram.photo.video.downloader.repost.insta.fb

import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

class StorySliderAdCallback(private val fragment: StorySliderFragmentFb): InterstitialAdUtilLoadCallback {
    override fun onAdDismissedFullScreenContent() {
        // requireActivity throws unless the fragment is still attached when the ad is dismissed.
        fragment.requireActivity().onBackPressed()
    }

    override fun onAdFailedToLoad(adError: LoadAdError, ad: InterstitialAd?) {
        fragment.mInterstitialAd = null
    }

    override fun onAdLoaded(ad: InterstitialAd?) {
        fragment.mInterstitialAd = ad
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError?) {

    }

    override fun onAdShowedFullScreenContent() {
        fragment.mInterstitialAd = null
    }
}
