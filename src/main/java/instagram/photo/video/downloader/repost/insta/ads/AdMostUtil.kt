/*
 * Starts the AdMost SDK from an Activity: builds a configuration from the app id in AdMostStatics,
 * then passes it to the shared AdMost instance with a listener that only logs success or the
 * failure status code.
 */
package instagram.photo.video.downloader.repost.insta.ads

import admost.sdk.base.AdMost
import admost.sdk.base.AdMostConfiguration
import admost.sdk.listener.AdMostInitListener

import android.app.Activity
import android.util.Log

class AdMostUtil {

    companion object{
        fun initAddMost(activity: Activity){
            // Prepare configuration
            val configBuilder = AdMostConfiguration.Builder(activity, AdMostStatics.AMR_APP_ID)
            configBuilder.showUIWarningsForDebuggableBuild(false) // On debug build, hide warning messages
            // Init AdMost
            AdMost.getInstance().init(configBuilder.build(), object : AdMostInitListener {
                override fun onInitCompleted() {
                    Log.i(AdMostStatics.TAG, "AdMost onInitCompleted")
                }

                override fun onInitFailed(status: Int) {
                    Log.i(AdMostStatics.TAG, "AdMost onInitFailed: status code " + status)
                }
            })
        }
    }
}
