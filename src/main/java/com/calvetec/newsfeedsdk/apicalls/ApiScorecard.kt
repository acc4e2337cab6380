package com.calvetec.newsfeedsdk.apicalls

import com.calvetec.newsfeedsdk.model.commentary.CommentaryData
import com.calvetec.newsfeedsdk.model.scorecard.ScoreCardData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hears the scorecard of a match, or one over of its commentary. */
interface ScoreCardResponseListener {
    fun onSuccess(scoreCardData: ScoreCardData?)
    fun onCommentarySuccess(commentaryDatum: CommentaryData)
}

/**
 * Loads a match's "scorecard", or with type "commentary" one over (innings, over) of its
 * commentary, from the match's score file.
 */
fun getScorecard(
    listener: ScoreCardResponseListener, fileName: String, type: String, postSource: String,
    innings: Int? = null, over: Int? = null
) {
    if (type == "commentary") {
        ApiClient.api.getCommentary(fileName, postSource, innings, over).enqueue(object : Callback<CommentaryData> {
            override fun onResponse(call: Call<CommentaryData>, response: Response<CommentaryData>) {
                response.body()?.let { listener.onCommentarySuccess(it) }
            }

            override fun onFailure(call: Call<CommentaryData>, t: Throwable) {
                t.printStackTrace()
            }
        })
    } else {
        ApiClient.api.getScorecard(fileName, postSource).enqueue(object : Callback<ScoreCardData> {
            override fun onResponse(call: Call<ScoreCardData>, response: Response<ScoreCardData>) {
                if (response.isSuccessful) listener.onSuccess(response.body())
            }

            override fun onFailure(call: Call<ScoreCardData>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }
}
