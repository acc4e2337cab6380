/*
 * Tracks the interstitial ad in the fragment's mInterstitialAd and leaves the story screen once a
 * shown ad ends. Loading stores the ad, while a failed load or a shown ad sets it back to null.
 */
package instagram.photo.video.downloader.repost.insta.curatedStories

import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

import instagram.photo.video.downloader.repost.insta.FollowingStoriesActivity

class InterstitialLoadCallback constructor(private val publishers: StorySliderFragmentPublishers) : InterstitialAdUtilLoadCallback {
    /**
     * The cast requires the fragment to be hosted by FollowingStoriesActivity; dismissing the ad
     * and failing to show it both end in that activity's back action.
     */
    override fun onAdDismissedFullScreenContent() {
        (publishers.requireActivity() as FollowingStoriesActivity).onBackPressed()
    }

    override fun onAdFailedToLoad(adError: LoadAdError, ad: InterstitialAd?) {
        publishers.mInterstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
        (publishers.requireActivity() as FollowingStoriesActivity).onBackPressed()
    }

    override fun onAdLoaded(ad: InterstitialAd?) {
        publishers.mInterstitialAd = ad
    }

    override fun onAdShowedFullScreenContent() {
        publishers.mInterstitialAd = null
    }
}
