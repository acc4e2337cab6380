/*
 * Wraps one private SharedPreferences file in a process-wide singleton. getInstance lazily creates
 * the object, and init must then run with a Context before any save, get or clear call, because
 * those dereference the preferences with !!. Saves commit synchronously and clear applies
 * asynchronously. The single-key getters fall back to fixed defaults: null for strings, -1 for
 * longs, 0 for ints and true for booleans.
 */
package elrerex.storymaker.utils

import android.content.Context
import android.content.SharedPreferences

class SharedPrefUtil private constructor() {
    /**
     * Null until init runs, and never reset afterwards.
     */
    private var mSharedPreferences: SharedPreferences? = null
    private var mEditor: SharedPreferences.Editor? = null
    fun init(context: Context) {
        // Only the first call loads preferences; later calls and their contexts are ignored.
        if (mSharedPreferences == null) {
            mSharedPreferences = context.getSharedPreferences(
                "INSTADOWNLOADER",
                Context.MODE_PRIVATE
            )
        }
    }

    /**
     * Lets callers check whether init has run before using the getters.
     */
    val isPrefsNull: Boolean
        get() = if (mSharedPreferences == null) {
            true
        } else false

    fun saveString(key: String, value: String) {
        // Each save takes a fresh editor and commits synchronously, blocking until written; the
        // success flag commit returns is discarded.
        mEditor = mSharedPreferences!!.edit()
        mEditor!!.putString(key, value)
        mEditor!!.commit()
    }

    fun saveLong(key: String, value: Long) {
        mEditor = mSharedPreferences!!.edit()
        mEditor!!.putLong(key, value)
        mEditor!!.commit()
    }

    fun saveInt(key: String, value: Int) {
        mEditor = mSharedPreferences!!.edit()
        mEditor!!.putInt(key, value)
        mEditor!!.commit()
    }

    fun saveBoolean(key: String, value: Boolean) {
        mEditor = mSharedPreferences!!.edit()
        mEditor!!.putBoolean(key, value)
        mEditor!!.commit()
    }

    fun getString(key: String): String? {
        return mSharedPreferences!!.getString(key, null)
    }

    fun getLong(key: String): Long? {
        // A missing key yields -1, so this never returns null despite the nullable type.
        return mSharedPreferences!!.getLong(key, -1)
    }

    fun getString(key: String, defaultValue: String): String? {
        return mSharedPreferences!!.getString(key, defaultValue)
    }

    fun getInt(key: String): Int {
        return mSharedPreferences!!.getInt(key, 0)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return mSharedPreferences!!.getInt(key, defaultValue)
    }

    fun getBoolean(key: String): Boolean {
        // A missing key reads as true, not false.
        return mSharedPreferences!!.getBoolean(key, true)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mSharedPreferences!!.getBoolean(key, defaultValue)
    }

    fun clear() {
        // Unlike the save methods, apply writes in the background and returns immediately.
        mSharedPreferences!!.edit().clear().apply()
    }

    companion object {
        /**
         * Volatile plus the second null check inside the lock means concurrent first calls create
         * only one instance, and other threads see it fully built.
         */
        @Volatile
        private var mInstance: SharedPrefUtil? = null
        fun getInstance(): SharedPrefUtil? {
            if (mInstance == null) {
                synchronized(SharedPrefUtil::class.java) {
                    if (mInstance == null) {
                        mInstance =
                            SharedPrefUtil()
                    }
                }
            }
            return mInstance
        }
    }
}
