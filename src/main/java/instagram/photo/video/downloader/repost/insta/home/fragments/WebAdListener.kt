/*
 * Ad listener that logs a webAdClick analytics event on each click. A failed load only defers to
 * the base class.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager

class WebAdListener internal constructor() : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
    }

    override fun onAdClicked() {
        super.onAdClicked()
        AnalyticsManager.logEvent("webAdClick", true)
    }
}
