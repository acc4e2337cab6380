/*
 * Reports each ad click as the home_ad_click analytics event, after the base listener handles it.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import com.google.android.gms.ads.AdListener
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager

class AdClickListener : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        AnalyticsManager.logEvent("home_ad_click", true)
    }
}
