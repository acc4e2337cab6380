/*
 * Listens to ad events and logs a web ad click event each time an ad is clicked.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import com.google.android.gms.ads.AdListener
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager

class InstaFragmentAdListener : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        AnalyticsManager.logEvent("webAdClick", true)
    }
}
