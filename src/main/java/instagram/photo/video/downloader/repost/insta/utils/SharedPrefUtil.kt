/*
 * Wraps one SharedPreferences file named INSTADOWNLOADER behind a lazily created singleton with
 * typed save and get helpers. init must be called once with a Context before any getter, saver or
 * clear, because they dereference the preferences with !! and throw otherwise. init also
 * initialises the collage and stories preference helpers. Saves write with commit, while clear
 * uses apply.
 */
package instagram.photo.video.downloader.repost.insta.utils

import android.content.Context
import android.content.SharedPreferences
import com.calvetec.collagemaker.utils.CollageSharedPrefUtil
import com.calvetec.curatedstories.utils.StoriesSharedPrefs

class SharedPrefUtil private constructor() {
    private var mSharedPreferences: SharedPreferences? = null
    private var mEditor: SharedPreferences.Editor? = null

    fun init(context: Context): SharedPrefUtil {
        // The preferences are opened only on the first call, but the two library helpers are
        // initialised on every call.
        if (mSharedPreferences == null) {
            mSharedPreferences =
                context.getSharedPreferences("INSTADOWNLOADER", Context.MODE_PRIVATE)
        }
        CollageSharedPrefUtil.getInstance().init(context)
        StoriesSharedPrefs.getInstance().init(context)
        return getInstance()
    }

    fun isPrefsNull(): Boolean {
        return mSharedPreferences == null
    }

    fun saveString(key: String, value: String) {
        // Each save opens a fresh editor and commits synchronously, so the value is on disk when
        // the call returns.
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
        // Returns -1 when the key is missing, so the result is never null despite the nullable
        // type.
        return mSharedPreferences!!.getLong(key, -1L)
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
        // This overload defaults to true when the key is missing, unlike getInt, which defaults to
        // 0.
        return mSharedPreferences!!.getBoolean(key, true)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mSharedPreferences!!.getBoolean(key, defaultValue)
    }

    fun clear() {
        // apply writes asynchronously, unlike the saves above.
        mSharedPreferences!!.edit().clear().apply()
    }

    companion object {
        @Volatile
        private var mInstance: SharedPrefUtil? = null

        fun getInstance(): SharedPrefUtil {
            // double-checked locking for the lazily created singleton
            if (mInstance == null) {
                synchronized(SharedPrefUtil::class.java) {
                    if (mInstance == null) {
                        mInstance = SharedPrefUtil()
                    }
                }
            }
            return mInstance!!
        }
    }
}
