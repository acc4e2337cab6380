package com.calvetec.newsfeedsdk.utils

import android.content.Context
import android.content.SharedPreferences
import com.calvetec.newsfeedsdk.callbacks.OnRefreshListener

/** The SDK's own preferences and the listeners the host app and its screens register. */
object SpUtil {
    const val USER_ID = "feedsdk_user_id"
    private var prefs: SharedPreferences? = null

    var eventsListener: EventsListener? = null
    var backPressListener: BackPressListener? = null
    private var liveMatchesViewRefreshListener: OnRefreshListener? = null

    fun init(context: Context) {
        if (prefs == null) prefs = context.applicationContext.getSharedPreferences("FEEDSDK", Context.MODE_PRIVATE)
    }

    fun getString(key: String): String? = prefs?.getString(key, null)

    fun putString(key: String, value: String) {
        prefs?.edit()?.putString(key, value)?.apply()
    }

    fun setLiveMatchesViewRefreshListener(listener: OnRefreshListener?) {
        liveMatchesViewRefreshListener = listener
    }

    /** Asks the live-matches strip to fetch its list again. */
    fun refreshLiveMatchesView() {
        liveMatchesViewRefreshListener?.onRefreshNeeded()
    }

    /** Events the host app hears about, e.g. to keep the chosen interests. */
    interface EventsListener {
        fun onPersonalizePopup(personalized: Boolean, interests: String, languages: String)
    }

    interface BackPressListener {
        fun onFragmentBackPressed()
    }
}
