/*
 * Fetches one page of the cricket home endpoint and forwards the parsed body.
 */
package com.calvetec.newsfeedsdk.apicalls

import com.calvetec.newsfeedsdk.model.CricketHomeResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Loads the cricket hub for a country and the user's languages. */
class ApiCricketHome {
    fun getCricketHome(country: String, languages: String, page: Int, listener: CricketHomeResponseListener) {
        // Country, languages and page go out as query parameters. The listener runs on the main
        // thread only when a body is present; errors are just printed.
        ApiClient.api.getCricketHome(country, languages, page).enqueue(object : Callback<CricketHomeResponse> {
            override fun onResponse(call: Call<CricketHomeResponse>, response: Response<CricketHomeResponse>) {
                response.body()?.let { listener.onSuccess(it) }
            }

            override fun onFailure(call: Call<CricketHomeResponse>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    interface CricketHomeResponseListener {
        fun onSuccess(cricketHomeResponse: CricketHomeResponse)
    }
}
