/*
 * Declares the listener for cricket responses and a top-level function that fetches the
 * points-table endpoint and passes its body on.
 */
package com.calvetec.newsfeedsdk.apicalls

import com.calvetec.newsfeedsdk.model.CricketResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hears cricket cards. */
interface CricketResponseListener {
    fun onSuccess(cricketResponse: CricketResponse?)
}

/** Loads the points tables of the running series. */
fun getPlayerRanking(listener: CricketResponseListener) {
    ApiClient.api.getPointsTable().enqueue(object : Callback<CricketResponse> {
        override fun onResponse(call: Call<CricketResponse>, response: Response<CricketResponse>) {
            // Any 2xx status calls the listener, even with a null body, so listeners must handle
            // null. Error statuses and failures never call it.
            if (response.isSuccessful) listener.onSuccess(response.body())
        }

        override fun onFailure(call: Call<CricketResponse>, t: Throwable) {
            t.printStackTrace()
        }
    })
}
