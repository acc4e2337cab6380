/*
 * Starts the AdMost SDK with AdMostStatics.AMR_APP_ID and logs the outcome under
 * AdMostStatics.TAG.
 */
package elrerex.storymaker.utils

import admost.sdk.base.AdMost
import admost.sdk.base.AdMostConfiguration
import admost.sdk.listener.AdMostInitListener

import android.app.Activity
import android.content.Context
import android.util.Log

class AdMostUtil {
    companion object {
        /**
         * The context must be an Activity, because the cast throws ClassCastException otherwise.
         */
        fun initAddMost(context: Context) {
            val builder = AdMostConfiguration.Builder(
                context as Activity,
                AdMostStatics.AMR_APP_ID
            )
            builder.showUIWarningsForDebuggableBuild(false)
            AdMost.getInstance().init(builder.build(), object : AdMostInitListener {
                override fun onInitCompleted() {
                    Log.i(AdMostStatics.TAG, "AdMost onInitCompleted")
                }

                // On failure nothing is retried or passed back to the caller, and the status code
                // appears only in the log.
                override fun onInitFailed(statusCode: Int) {
                    Log.i(AdMostStatics.TAG, "AdMost onInitFailed: status code $statusCode")
                }
            })
        }
    }
}
