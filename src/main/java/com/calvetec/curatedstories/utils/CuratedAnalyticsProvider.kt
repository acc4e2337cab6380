/*
 * Sends analytics events to Firebase and, optionally, CleverTap. initialize must run first,
 * because every public send path checks that Firebase is set and otherwise does nothing. logEvent
 * sends to Firebase and, unless toFirebaseOnly is set, also to CleverTap through the push helpers,
 * which check CleverTap on their own. Bundle params become maps via bundleToMap.
 */
package com.calvetec.curatedstories.utils

import android.os.Bundle
import android.util.Log
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics

object CuratedAnalyticsProvider {
    private const val TAG = "CuratedAnalytics"
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var cleverTapInstance: CleverTapAPI? = null

    /**
     * This check also gates ctEvent, so CleverTap-only events are dropped whenever Firebase was
     * not supplied.
     */
    private fun canSend(): Boolean {
        return mFirebaseAnalytics != null
    }

    private fun canPush(): Boolean {
        return cleverTapInstance != null
    }

    fun initialize(firebaseAnalytics: FirebaseAnalytics?, cleverTapAPI: CleverTapAPI?) {
        this.mFirebaseAnalytics = firebaseAnalytics
        this.cleverTapInstance = cleverTapAPI
    }

    fun logEvent(eventName: String?, params: Bundle, toFirebaseOnly: Boolean = false) {
        if (canSend()) {
            if (toFirebaseOnly) {
                // The !! throws on a null event name.
                mFirebaseAnalytics!!.logEvent(eventName!!, params)
            } else {
                mFirebaseAnalytics!!.logEvent(eventName!!, params)
                pushCTEventWithParams(eventName, bundleToMap(params))
            }
            Log.d("Analytics__", "EventName: $eventName, Params: $params")
        }
    }

    fun logEvent(eventName: String?, toFirebaseOnly: Boolean = false) {
        if (canSend()) {
            if (toFirebaseOnly) {
                mFirebaseAnalytics!!.logEvent(eventName!!, Bundle())
            } else {
                mFirebaseAnalytics!!.logEvent(eventName!!, Bundle())
                pushCTEvent(eventName)
            }
            Log.d("Analytics__", "EventName: $eventName")
        }
    }

    /**
     * Sends only to CleverTap, yet still needs Firebase to be set.
     */
    fun ctEvent(eventName: String?, params: Bundle) {
        if (canSend()) {
            pushCTEventWithParams(eventName, bundleToMap(params))
        }
    }

    fun bundleToMap(extras: Bundle): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        val keys = extras.keySet()
        val iterator = keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            // getString yields null for non-String values, so an Int param such as 5 arrives in
            // the map as null.
            map[key] = extras.getString(key)
        }
        return map
    }

    /**
     * Quietly does nothing when no CleverTap instance was supplied.
     */
    fun pushCTEvent(eventName: String?) {
        if (canPush()) {
            cleverTapInstance!!.pushEvent(eventName)
        }
    }

    fun pushCTEventWithParams(eventName: String?, hashMap: HashMap<String, Any?>?) {
        if (canPush()) {
            cleverTapInstance!!.pushEvent(eventName, hashMap)
        }
    }

}
