/*
 * Both methods post a map to the same users endpoint. The first sends device, language and
 * interests and returns the server's user id. The second sends only the notification flag for a
 * user already known.
 */
package com.calvetec.newsfeedsdk.apicalls

import com.calvetec.newsfeedsdk.FeedSdk
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Signs the device in as a feed user and keeps the user's settings on the backend. */
class ApiCreateOrUpdateUser {
    fun createOrUpdateUser(deviceId: String, language: String, interests: String, listener: UserResponseListener) {
        val body = hashMapOf<String, Any>(
            "device_id" to deviceId,
            "language" to language,
            "interests" to interests
        )
        // user_id is added only when one is already stored. A device's first call goes without it,
        // and the id in the reply is what the listener gets.
        FeedSdk.userId?.let { body["user_id"] = it }
        ApiClient.api.createOrUpdateUser(body).enqueue(object : Callback<UserResponse> {
            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                // The listener is called only when the body holds a user_id. An error status, a
                // missing id or a failure are silent apart from the printed trace.
                response.body()?.userId?.let { listener.onSuccess(it) }
            }

            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    /** Turns the live cricket score notifications on or off for this user. */
    fun updateCricketNotification(enabled: Boolean) {
        // Without a stored user id, nothing is sent.
        val userId = FeedSdk.userId ?: return
        val body = hashMapOf<String, Any>("user_id" to userId, "cricket_notification" to enabled)
        ApiClient.api.createOrUpdateUser(body).enqueue(object : Callback<UserResponse> {
            // The reply is ignored; only failures are printed.
            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {}

            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    /**
     * SerializedName maps the JSON key user_id onto userId.
     */
    data class UserResponse(@SerializedName("user_id") val userId: String?)

    interface UserResponseListener {
        fun onSuccess(userId: String)
    }
}
