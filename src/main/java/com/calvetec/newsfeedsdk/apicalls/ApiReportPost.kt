/*
 * Posts a report label for a post and turns the server's reply into either a message or an error.
 */
package com.calvetec.newsfeedsdk.apicalls

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Reports a post with the reason the user picked. */
class ApiReportPost {
    /**
     * userId is a parameter here rather than read from FeedSdk. When it is null, the body carries
     * only the label.
     */
    fun reportPost(userId: String?, postId: String, label: String, listener: ReportPostResponseListener) {
        val body = hashMapOf<String, Any>("label" to label)
        userId?.let { body["user_id"] = it }
        ApiClient.api.reportPost(postId, body).enqueue(object : Callback<ReportResponse> {
            override fun onResponse(call: Call<ReportResponse>, response: Response<ReportResponse>) {
                val message = response.body()?.message
                // Success needs both a 2xx status and a message in the body. For example, a 200
                // without a message is reported as an error carrying code 200.
                if (response.isSuccessful && message != null) listener.onSuccess(message)
                else listener.onError(IllegalStateException("report failed: HTTP " + response.code()))
            }

            override fun onFailure(call: Call<ReportResponse>, t: Throwable) {
                listener.onError(t)
            }
        })
    }

    data class ReportResponse(val message: String?)

    interface ReportPostResponseListener {
        fun onSuccess(response: String)
        fun onError(exception: Throwable)
    }
}
