/*
 * Each time the countdown finishes, a fresh banner ad request is loaded and the timer held in the
 * fragment's countDownTimer field restarts, so ads refresh on a repeating cycle.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import android.os.CountDownTimer
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class AdCountDownTimer(
    private val adView: AdView,
    private val fragment: InstagramFragment,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        // The !! throws if the fragment's countDownTimer field is null at the moment this
        // finishes.
        fragment.countDownTimer!!.start()
    }
}
