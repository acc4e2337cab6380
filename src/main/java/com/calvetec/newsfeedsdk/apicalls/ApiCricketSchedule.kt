/*
 * Fetches one page of a schedule type and reports either the body or an error. The listener hears
 * back once per request.
 */
package com.calvetec.newsfeedsdk.apicalls

import com.calvetec.newsfeedsdk.model.CricketScheduleResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Loads the live, upcoming or past matches ("live_matches", "upcoming_matches", "past_matches"), a page at a time. */
class ApiCricketSchedule {
    fun getCricketSchedule(type: String, listener: CricketScheduleResponseListener, page: Int) {
        ApiClient.api.getCricketSchedule(type, page).enqueue(object : Callback<CricketScheduleResponse> {
            override fun onResponse(call: Call<CricketScheduleResponse>, response: Response<CricketScheduleResponse>) {
                // A missing body, as with an error status, becomes an IllegalStateException
                // carrying the HTTP code, e.g. "schedule failed: HTTP 404". Network and server
                // errors therefore both arrive through onFailure.
                val body = response.body()
                if (body != null) listener.onSuccess(body)
                else listener.onFailure(IllegalStateException("schedule failed: HTTP " + response.code()))
            }

            override fun onFailure(call: Call<CricketScheduleResponse>, t: Throwable) {
                listener.onFailure(t)
            }
        })
    }

    interface CricketScheduleResponseListener {
        fun onSuccess(cricketScheduleResponse: CricketScheduleResponse)
        fun onFailure(error: Throwable)
    }
}
