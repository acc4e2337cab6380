/*
 * Makes two fetches: a page of an interest's feed, reported through the cricket listener, and the
 * player ranking data.
 */
package com.calvetec.newsfeedsdk.apicalls

import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.model.CricketResponse
import com.calvetec.newsfeedsdk.model.PlayerRankingData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Loads a page of an interest's feed in the user's languages, and the player rankings. */
class ApiGetFeeds {
    fun getFeeds(interest: String, page: Int, listener: CricketResponseListener) {
        // The language comes from FeedSdk.languageQuery() when the call is made, not from a
        // parameter.
        ApiClient.api.getFeeds(interest, FeedSdk.languageQuery(), page).enqueue(object : Callback<CricketResponse> {
            override fun onResponse(call: Call<CricketResponse>, response: Response<CricketResponse>) {
                // The body is passed on as is, so an error status gives the listener null.
                listener.onSuccess(response.body())
            }

            override fun onFailure(call: Call<CricketResponse>, t: Throwable) {
                t.printStackTrace()
                // A network failure also calls onSuccess with null. To the listener, null means
                // the page could not be loaded, whatever the cause.
                listener.onSuccess(null)
            }
        })
    }

    fun getPlayerRankingData(listener: PlayerRankingListener) {
        ApiClient.api.getPlayerRankingData().enqueue(object : Callback<PlayerRankingData> {
            override fun onResponse(call: Call<PlayerRankingData>, response: Response<PlayerRankingData>) {
                // Rankings reach the listener only with a body; failures are just printed.
                response.body()?.let { listener.onSuccess(it) }
            }

            override fun onFailure(call: Call<PlayerRankingData>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    interface PlayerRankingListener {
        fun onSuccess(playerRankingData: PlayerRankingData)
    }
}
