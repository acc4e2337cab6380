/*
 * Requests the config for the current API language and passes the parsed response to a listener
 * that only hears success.
 */
package com.calvetec.newsfeedsdk.apicalls

import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.model.Interest
import com.calvetec.newsfeedsdk.model.Language
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Loads what the feed offers: its interests, its languages and the caller's country. */
class ApiConfig {
    /**
     * An empty body, an error status or a network failure never reach the listener; failures are
     * only printed. The callback runs on the main thread, as set up in ApiClient.
     */
    fun getConfig(listener: ConfigListener) {
        ApiClient.api.getConfig(FeedSdk.languageForApiCalls).enqueue(object : Callback<ConfigResponse> {
            override fun onResponse(call: Call<ConfigResponse>, response: Response<ConfigResponse>) {
                response.body()?.let { listener.onSuccess(it) }
            }

            override fun onFailure(call: Call<ConfigResponse>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    /**
     * Each field is nullable because the JSON may leave it out.
     */
    data class ConfigResponse(
        val interests: ArrayList<Interest>?,
        val languages: ArrayList<Language>?,
        val country: String?
    )

    interface ConfigListener {
        fun onSuccess(response: ConfigResponse)
    }
}
