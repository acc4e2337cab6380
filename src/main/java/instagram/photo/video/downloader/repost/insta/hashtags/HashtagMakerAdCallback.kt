/*
 * Sends an interstitial's full-screen events back to the fragment. If the ad fails to show or is
 * dismissed, the image picker opens, so the flow continues either way.
 */
package instagram.photo.video.downloader.repost.insta.hashtags

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class HashtagMakerAdCallback(private val fragment: HashtagMakerFragment):FullScreenContentCallback() {
    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        fragment.showImagePickerDialog()
    }

    override fun onAdShowedFullScreenContent() {
        // Drops the fragment's reference once shown, since an interstitial is single-use.
        fragment.interstitialAd = null
    }

    override fun onAdDismissedFullScreenContent() {
        fragment.showImagePickerDialog()
    }
}
