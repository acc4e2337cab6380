package com.calvetec.collagemaker.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps one process-wide wrapper around a single SharedPreferences file. getInstance creates it
 * lazily, and init must be called with a Context before any read or write, or the !! calls throw.
 * Writes use commit, which blocks the caller until stored, while clear uses apply and finishes in
 * the background. Each getter without a default has its own fallback: null, -1, 0 or true.
 */
class CollageSharedPrefUtil private constructor() {

    private var mEditor: SharedPreferences.Editor? = null
    private var mSharedPreferences: SharedPreferences? = null

    /**
     * Opens the file only on the first call; later contexts are ignored. It returns the singleton,
     * so calling it on that instance returns the same object.
     */
    fun init(context: Context): CollageSharedPrefUtil {
        if (mSharedPreferences == null) {
            mSharedPreferences = context.getSharedPreferences("INSTADOWNLOADER", Context.MODE_PRIVATE)
        }
        return getInstance()
    }

    /**
     * Each save creates a fresh editor and ignores the commit result, so a failed write goes
     * unreported.
     */
    fun saveString(key: String, value: String) {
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

    fun getLong(key: String): Long {
        // -1 is the value for a missing key, so it cannot be told apart from a stored -1.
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
        // apply returns before the clear is written to disk.
        mSharedPreferences!!.edit().clear().apply()
    }

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads that take the
         * unlocked null check.
         */
        @Volatile
        private var mInstance: CollageSharedPrefUtil? = null

        fun getInstance(): CollageSharedPrefUtil {
            if (mInstance == null) {
                synchronized(CollageSharedPrefUtil::class.java) {
                    if (mInstance == null) {
                        mInstance = CollageSharedPrefUtil()
                    }
                }
            }
            return mInstance!!
        }
    }
}
