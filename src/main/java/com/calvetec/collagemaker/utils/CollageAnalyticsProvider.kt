package com.calvetec.collagemaker.utils

import android.os.Bundle
import android.util.Log

import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.HashMap

/**
 * Fans analytics events out to Firebase Analytics and CleverTap, whose nullable instances are
 * stored by initialize. Nothing is sent until Firebase is set. Each logEvent then goes to Firebase
 * and, unless toFirebaseOnly is set, also to CleverTap when that instance exists. Parameter
 * Bundles are turned into string-valued maps before they reach CleverTap.
 */
object CollageAnalyticsProvider {

    private const val TAG = "CollageAnalytics"

    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var cleverTapInstance: CleverTapAPI? = null

    /**
     * Gates every public send, ctEvent included, on Firebase alone.
     */
    private val canSend get() = mFirebaseAnalytics != null

    private val canPush get() = cleverTapInstance != null

    /**
     * Can be called again. Passing null for either instance turns that channel off.
     */
    fun initialize(firebaseAnalytics: FirebaseAnalytics?, cleverTapAPI: CleverTapAPI?) {
        this.mFirebaseAnalytics = firebaseAnalytics
        this.cleverTapInstance = cleverTapAPI
    }

    fun logEvent(eventName: String?, toFirebaseOnly: Boolean = false) {
        if (canSend) {
            if (toFirebaseOnly) {
                // A null eventName throws NullPointerException here.
                mFirebaseAnalytics!!.logEvent(eventName!!, Bundle())
            } else {
                mFirebaseAnalytics!!.logEvent(eventName!!, Bundle())
                pushCTEvent(eventName)
            }
            Log.d("Analytics__", "EventName: $eventName")
        }
    }

    fun logEvent(eventName: String?, params: Bundle, toFirebaseOnly: Boolean = false) {
        if (canSend) {
            if (toFirebaseOnly) {
                mFirebaseAnalytics!!.logEvent(eventName!!, params)
            } else {
                mFirebaseAnalytics!!.logEvent(eventName!!, params)
                pushCTEventWithParams(eventName, bundleToMap(params))
            }
            Log.d("Analytics__", "EventName: $eventName, Params: $params")
        }
    }

    fun ctEvent(eventName: String?, params: Bundle) {
        if (canSend) {
            pushCTEventWithParams(eventName, bundleToMap(params))
        }
    }

    fun bundleToMap(extras: Bundle): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        for (key in extras.keySet()) {
            // Bundle.getString yields null for non-String values, so an Int param such as a photo
            // count of 4 reaches CleverTap as null.
            map[key] = extras.getString(key)
        }
        return map
    }

    fun pushCTEvent(eventName: String?) {
        if (canPush) {
            cleverTapInstance!!.pushEvent(eventName)
        }
    }

    fun pushCTEventWithParams(eventName: String?, hashMap: HashMap<String, Any?>?) {
        if (canPush) {
            cleverTapInstance!!.pushEvent(eventName, hashMap)
        }
    }

}
