package elrerex.storymaker.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the rating card's flags (isAppRated, hideRating) in the app's preferences file.
 */
class SessionManager(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("INSTADOWNLOADER", Context.MODE_PRIVATE)

    fun setBooleanData(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getBooleanData(key: String): Boolean {
        return prefs.getBoolean(key, false)
    }
}
