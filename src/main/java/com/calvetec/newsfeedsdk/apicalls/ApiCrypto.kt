/*
 * Makes three calls to the crypto endpoints, each with its own listener. Coin details and the
 * alert list hand back the parsed cards, the exact request URL and the time the reply was handled.
 * Adding an alert posts a map and only reports that it worked.
 */
package com.calvetec.newsfeedsdk.apicalls

import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.model.feeds.Card
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Coin prices and the user's price alerts. */
class ApiCrypto {
    /**
     * The four optional values become query parameters. Retrofit leaves a null one out of the URL,
     * so any mix of them can be asked for.
     */
    fun getCryptoCoinDetails(
        coinId: String, currency: String?, days: String?, interval: String?, page: Int?,
        listener: CryptoResponseListener
    ) {
        val call = ApiClient.api.getCryptoCoinDetails(coinId, currency, days, interval, page)
        call.enqueue(object : Callback<CryptoResponse> {
            override fun onResponse(call: Call<CryptoResponse>, response: Response<CryptoResponse>) {
                response.body()?.let {
                    // The URL is read from the call itself, so it includes every query parameter
                    // actually sent. The timestamp is taken when the body is handed over on the
                    // main thread.
                    listener.onSuccess(it, call.request().url.toString(), System.currentTimeMillis())
                }
            }

            override fun onFailure(call: Call<CryptoResponse>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    /** Sets an alert for when the coin rises above upTarget or falls below downTarget. */
    fun addCryptoAlert(coinId: String, upTarget: Double?, downTarget: Double?, listener: CryptoAlertResponseListener) {
        // Only keys with values are sent: user_id when stored, and each target only when given. An
        // alert may carry an upper bound, a lower bound or both.
        val body = hashMapOf<String, Any>("coin_id" to coinId)
        FeedSdk.userId?.let { body["user_id"] = it }
        upTarget?.let { body["up_target"] = it }
        downTarget?.let { body["down_target"] = it }
        ApiClient.api.addCryptoAlert(body).enqueue(object : Callback<CryptoResponse> {
            override fun onResponse(call: Call<CryptoResponse>, response: Response<CryptoResponse>) {
                // Success means any 2xx status; the body is not read. Failures are only printed.
                if (response.isSuccessful) listener.onSuccess()
            }

            override fun onFailure(call: Call<CryptoResponse>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    /** The user's alerts: a card per coin, an item per alert. */
    fun getCryptoAlerts(listener: CryptoResponseListener) {
        val call = ApiClient.api.getCryptoAlerts(FeedSdk.userId ?: "")
        call.enqueue(object : Callback<CryptoResponse> {
            override fun onResponse(call: Call<CryptoResponse>, response: Response<CryptoResponse>) {
                // This hands back the body, request URL and time in the same way as the coin
                // details call.
                response.body()?.let {
                    listener.onSuccess(it, call.request().url.toString(), System.currentTimeMillis())
                }
            }

            override fun onFailure(call: Call<CryptoResponse>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    /**
     * The coin and alert calls share this shape, a list of cards.
     */
    data class CryptoResponse(val cards: ArrayList<Card>)

    interface CryptoResponseListener {
        fun onSuccess(cryptoResponse: CryptoResponse, url: String, timeStamp: Long)
    }

    interface CryptoAlertResponseListener {
        fun onSuccess()
    }
}
