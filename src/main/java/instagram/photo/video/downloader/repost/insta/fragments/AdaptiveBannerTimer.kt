/*
 * Refreshes a banner on a repeating cycle: when the countdown ends, it loads a new ad request into
 * the view and restarts the fragment's timer.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.os.CountDownTimer
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class AdaptiveBannerTimer(
    private val adView: AdView,
    private val fragment: InstaFragment,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {


    override fun onTick(millisUntilFinished: Long) {

    }

    // Reload the banner and restart the timer
    override fun onFinish() {
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        // The fragment's timer must already be set at this point, or the !! throws.
        fragment.countDownTimer!!.start()
    }
}
