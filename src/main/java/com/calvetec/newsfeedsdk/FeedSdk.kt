package com.calvetec.newsfeedsdk

import android.content.Context
import android.graphics.Typeface
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import com.calvetec.newsfeedsdk.apicalls.ApiConfig
import com.calvetec.newsfeedsdk.apicalls.ApiCreateOrUpdateUser
import com.calvetec.newsfeedsdk.model.AdsModel
import com.calvetec.newsfeedsdk.model.Interest
import com.calvetec.newsfeedsdk.model.Language
import com.calvetec.newsfeedsdk.utils.SpUtil
import java.util.Locale

/**
 * Entry point of the feed SDK. The host app calls initializeSdk once (home screen); the state the
 * screens share (user, interests, languages, ads) stays in the companion.
 */
class FeedSdk {
    companion object {
        const val BASE_URL = "https://newsfeed.example/"
        var appContext: Context? = null
        var sdkKey: String = ""
        var sdkVersion: String = ""
        var appName: String? = null
        var userId: String? = null
        var interestsList: ArrayList<Interest> = ArrayList()
        var languagesList: ArrayList<Language> = ArrayList()
        var mAdsModel: AdsModel? = null
        var showAds: Boolean = true
        var font: Typeface? = null
        var firebaseDynamicLink: String? = null
        var shareBody: String? = null
        var languageForApiCalls: String = "en"
        var interestsForApiCalls: String = ""
        private var countryCode: String? = null

        fun getSdkCountryCode(): String? = countryCode

        /** The chosen language ids joined by commas, else the language set by the host. */
        fun languageQuery(): String =
            if (languagesList.isEmpty()) languageForApiCalls
            else languagesList.joinToString(",") { it.id.lowercase(Locale.getDefault()) }

        /** The chosen interest keys joined by commas, else the ones set by the host. */
        fun interestsQuery(): String =
            if (interestsList.isEmpty()) interestsForApiCalls
            else interestsList.joinToString(",") { it.keyId }
    }

    /**
     * Keeps the host's key and version, loads the interests and languages the feed offers and
     * signs the device in (creating its feed user), so the screens can personalise later.
     */
    fun initializeSdk(
        context: Context, lifecycle: Lifecycle, key: String, version: String,
        typeface: Typeface?, showAdsInFeed: Boolean
    ) {
        appContext = context.applicationContext
        sdkKey = key
        sdkVersion = version
        font = typeface
        showAds = showAdsInFeed
        appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        countryCode = Locale.getDefault().country.lowercase(Locale.getDefault()).ifEmpty { null }
        SpUtil.init(context)
        userId = SpUtil.getString(SpUtil.USER_ID)
        ApiConfig().getConfig(object : ApiConfig.ConfigListener {
            override fun onSuccess(response: ApiConfig.ConfigResponse) {
                Constants.allInterestsMap.clear()
                response.interests?.forEach { Constants.allInterestsMap[it.keyId] = it }
                Constants.allLanguagesMap.clear()
                response.languages?.forEach {
                    Constants.allLanguagesMap[it.id.lowercase(Locale.getDefault())] = it
                }
                response.country?.let { countryCode = it }
                // Interests set by the host before the list was known are matched now.
                if (interestsList.isEmpty() && interestsForApiCalls.isNotEmpty()) {
                    setInterestsForAPICalls(interestsForApiCalls)
                }
            }
        })
        @Suppress("HardwareIds")
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: context.packageName
        ApiCreateOrUpdateUser().createOrUpdateUser(deviceId, languageForApiCalls, interestsForApiCalls,
            object : ApiCreateOrUpdateUser.UserResponseListener {
                override fun onSuccess(userId: String) {
                    FeedSdk.userId = userId
                    SpUtil.putString(SpUtil.USER_ID, userId)
                }
            })
    }

    fun setFirebaseDynamicLink(link: String) {
        firebaseDynamicLink = link
    }

    fun setShareBody(body: String) {
        shareBody = body
    }

    fun setLanguageForAPICalls(language: String) {
        languageForApiCalls = language
    }

    /** Takes interest keys joined by commas; those the feed knows become the chosen interests. */
    fun setInterestsForAPICalls(interests: String) {
        interestsForApiCalls = interests
        val keys = interests.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        val chosen = ArrayList<Interest>()
        keys.forEach { key -> Constants.allInterestsMap[key]?.let { chosen.add(it) } }
        if (chosen.isNotEmpty()) interestsList = chosen
    }

    fun setShowAds(show: Boolean) {
        showAds = show
    }
}
