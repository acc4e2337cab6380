/*
 * Wraps one private SharedPreferences file behind a lazily created, process-wide singleton with
 * typed save and get helpers. Callers get the instance and call init with a Context before any
 * save or read, because every accessor dereferences the preferences with !! and throws if init
 * never ran. Saves write synchronously with commit, while clear writes asynchronously with apply.
 */
package com.calvetec.curatedstories.utils

import android.content.Context
import android.content.SharedPreferences

internal class StoriesSharedPrefs private constructor() {

    private var mSharedPreferences: SharedPreferences? = null

    private var mEditor: SharedPreferences.Editor? = null

    /**
     * Opens the preferences only on the first call, so contexts passed to later calls are ignored.
     */
    fun init(context: Context): StoriesSharedPrefs {
        if (mSharedPreferences == null) {
            mSharedPreferences = context.getSharedPreferences("INSTADOWNLOADER", Context.MODE_PRIVATE)
        }
        return getInstance()
    }

    fun isPrefsNull(): Boolean = mSharedPreferences == null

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

    fun getString(key: String): String? = mSharedPreferences!!.getString(key, null)

    /**
     * Returns -1 when the key is absent, never null despite the nullable type.
     */
    fun getLong(key: String): Long? = mSharedPreferences!!.getLong(key, -1L)

    fun getString(key: String, defaultValue: String): String =
        mSharedPreferences!!.getString(key, defaultValue) ?: ""

    fun getInt(key: String): Int = mSharedPreferences!!.getInt(key, 0)

    fun getInt(key: String, defaultValue: Int): Int = mSharedPreferences!!.getInt(key, defaultValue)

    /**
     * A missing boolean reads as true, not false.
     */
    fun getBoolean(key: String): Boolean = mSharedPreferences!!.getBoolean(key, true)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        mSharedPreferences!!.getBoolean(key, defaultValue)

    fun clear() {
        mSharedPreferences!!.edit().clear().apply()
    }

    companion object {

        @Volatile
        private var mInstance: StoriesSharedPrefs? = null

        /**
         * The volatile field and the second null check inside the lock keep two threads from
         * creating separate instances.
         */
        fun getInstance(): StoriesSharedPrefs {
            if (mInstance == null) {
                synchronized(StoriesSharedPrefs::class.java) {
                    if (mInstance == null) {
                        mInstance = StoriesSharedPrefs()
                    }
                }
            }
            return mInstance!!
        }
    }

}
