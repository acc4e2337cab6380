/*
 * Reacts to a fetched profile by logging a login event with the stored user name and handle, but
 * only when built with isUpdateNeeded set; otherwise the callback does nothing.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.os.Bundle
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager

class ProfileJsonCallback(private val isUpdateNeeded: Boolean, private val fragment: InstaFragment) :
    InstaFragment.GetProfileJson {
    override fun onProfileJsonFetched() {
        if (isUpdateNeeded) {
            val bundle = Bundle()
            bundle.putString(
                "userName",
                fragment.sharedPrefUtil.getString("USER_NAME")
            )
            bundle.putString(
                "instaHandle",
                fragment.sharedPrefUtil.getString("INSTA_HANDLE")
            )
            // Records that the login event has been triggered; this flag is saved before the event
            // is logged.
            fragment.sharedPrefUtil.saveBoolean("ALREADY_TRIGGERED_LOGIN", true)
            AnalyticsManager.logEvent(
                "loggedIn",
                bundle,
                false
            )
        }
    }
}
