/*
 * Builds a map body from the interests' keyId values and the languages' id values, sends it for
 * the given user through ApiClient.api, and enqueues the call so the result arrives later in a
 * Retrofit callback. That callback turns every outcome into one listener call: onSuccess for an
 * HTTP status in the 2xx range, and onFailure for any other status or a call that fails outright.
 */
package com.calvetec.newsfeedsdk.apicalls

import com.calvetec.newsfeedsdk.model.Interest
import com.calvetec.newsfeedsdk.model.Language
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Saves the user's chosen interests and languages on the backend. */
class ApiUpdateUserPersonalization {
    fun updateUserPersonalization(
        userId: String,
        interests: ArrayList<Interest>,
        languages: ArrayList<Language>,
        listener: UpdatePersonalizationListener
    ) {
        val body = hashMapOf<String, Any>(
            "interests" to interests.map { it.keyId },
            "languages" to languages.map { it.id }
        )
        ApiClient.api.updateUserPersonalization(userId, body).enqueue(object : Callback<PersonalizationResponse> {
            override fun onResponse(call: Call<PersonalizationResponse>, response: Response<PersonalizationResponse>) {
                // The response body is never read; only the status decides which listener method
                // runs.
                if (response.isSuccessful) listener.onSuccess() else listener.onFailure()
            }

            override fun onFailure(call: Call<PersonalizationResponse>, t: Throwable) {
                t.printStackTrace()
                listener.onFailure()
            }
        })
    }

    data class PersonalizationResponse(val interests: ArrayList<String>?, val languages: ArrayList<String>?)

    interface UpdatePersonalizationListener {
        fun onSuccess()
        fun onFailure()
    }
}
