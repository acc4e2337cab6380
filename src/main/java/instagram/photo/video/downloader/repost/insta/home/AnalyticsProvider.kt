package instagram.photo.video.downloader.repost.insta.home

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.calvetec.collagemaker.utils.CollageAnalyticsProvider
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics: every event goes to Firebase Analytics and, unless firebaseOnly, to
 * CleverTap. Until initialize runs, every call here does nothing.
 */
object AnalyticsProvider {

    private const val TAG = "AnalyticsProvider"

    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var cleverTapInstance: CleverTapAPI? = null

    /**
     * Safe to call again: the instances are taken once. The collage maker gets the same instances,
     * so its events are sent too.
     */
    fun initialize(context: Context) {
        if (mFirebaseAnalytics != null) return
        val appContext = context.applicationContext
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(appContext)
        // Null when the manifest carries no CleverTap account; events then go to Firebase only.
        cleverTapInstance = CleverTapAPI.getDefaultInstance(appContext)
        CollageAnalyticsProvider.initialize(mFirebaseAnalytics, cleverTapInstance)
    }

    fun getCleverTapInstance(): CleverTapAPI? = cleverTapInstance

    fun logEvent(eventName: String, firebaseOnly: Boolean = false) {
        logEvent(eventName, Bundle(), firebaseOnly)
    }

    fun logEvent(eventName: String, params: Bundle, firebaseOnly: Boolean = false) {
        val firebase = mFirebaseAnalytics ?: return
        firebase.logEvent(eventName, params)
        if (!firebaseOnly) ctEvent(eventName, params)
        Log.d(TAG, "EventName: $eventName, Params: $params")
    }

    /**
     * CleverTap only. Every value is sent as its string form.
     */
    fun ctEvent(eventName: String, params: Bundle) {
        val cleverTap = cleverTapInstance ?: return
        val map = HashMap<String, Any?>()
        for (key in params.keySet()) {
            map[key] = params.get(key)?.toString()
        }
        cleverTap.pushEvent(eventName, map)
    }
}
