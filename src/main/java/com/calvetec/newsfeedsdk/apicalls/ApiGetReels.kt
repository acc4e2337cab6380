/*
 * Fetches one page of reels for the SDK's current language and interest queries and reports either
 * the body or an error.
 */
package com.calvetec.newsfeedsdk.apicalls

import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.model.feeds.Card
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Loads a page of the short video (reels) feed in the user's languages and interests. */
class ApiGetReels {
    fun getReels(page: Int, listener: ReelsResponseListener) {
        // Language and interests are read from FeedSdk when each call is made, so a change there
        // applies from the next page requested.
        ApiClient.api.getReels(FeedSdk.languageQuery(), FeedSdk.interestsQuery(), page)
            .enqueue(object : Callback<ReelsResponse> {
                override fun onResponse(call: Call<ReelsResponse>, response: Response<ReelsResponse>) {
                    val body = response.body()
                    // No body, as with an error status, becomes an IllegalStateException with the
                    // code, e.g. "reels failed: HTTP 500". Every outcome reaches the listener
                    // exactly once.
                    if (body != null) listener.onSuccess(body) else listener.onFailure(
                        IllegalStateException("reels failed: HTTP " + response.code())
                    )
                }

                override fun onFailure(call: Call<ReelsResponse>, t: Throwable) {
                    listener.onFailure(t)
                }
            })
    }

    /**
     * The reply carries its page number next to the cards.
     */
    data class ReelsResponse(val cards: ArrayList<Card>, val page: Int)

    interface ReelsResponseListener {
        fun onSuccess(reelsResponse: ReelsResponse)
        fun onFailure(error: Throwable)
    }
}
