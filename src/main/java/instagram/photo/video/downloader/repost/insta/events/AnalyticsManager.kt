package instagram.photo.video.downloader.repost.insta.events

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.clevertap.android.sdk.CleverTapAPI
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider

/**
 * The older entry point of the app's analytics, kept by most screens. It hands every event to
 * AnalyticsProvider (Firebase Analytics and CleverTap); printToLog also writes it to the log.
 */
object AnalyticsManager {

    private const val TAG = "AnalyticsManager"

    fun initialize(context: Context) {
        AnalyticsProvider.initialize(context)
    }

    fun getCleverTapInstance(): CleverTapAPI? = AnalyticsProvider.getCleverTapInstance()

    fun logEvent(eventName: String, printToLog: Boolean = false) {
        logEvent(eventName, Bundle(), printToLog)
    }

    fun logEvent(eventName: String, params: Bundle, printToLog: Boolean = false) {
        AnalyticsProvider.logEvent(eventName, params)
        if (printToLog) Log.i(TAG, "EventName: $eventName, Params: $params")
    }

    fun ctEvent(eventName: String, params: Bundle) {
        AnalyticsProvider.ctEvent(eventName, params)
    }
}
