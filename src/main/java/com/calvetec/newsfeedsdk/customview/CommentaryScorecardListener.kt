package com.calvetec.newsfeedsdk.customview

import android.view.View
import com.calvetec.newsfeedsdk.adapter.CommentaryOverAdapter
import com.calvetec.newsfeedsdk.apicalls.ScoreCardResponseListener
import com.calvetec.newsfeedsdk.model.CommentaryModel
import com.calvetec.newsfeedsdk.model.commentary.CommentaryData
import com.calvetec.newsfeedsdk.model.scorecard.ScoreCardData

/**
 * Hears one over (ballNumber, 0-based) of an innings' commentary and adds it to the view's list,
 * below the overs already shown; an innings with nothing yet says it has not started.
 */
class CommentaryScorecardListener(
    private val ballNumber: Int,
    private val view: CommentaryView,
    private val innings: Int,
    private val postSource: String
) : ScoreCardResponseListener {
    override fun onSuccess(scoreCardData: ScoreCardData?) {}

    override fun onCommentarySuccess(commentaryDatum: CommentaryData) {
        view.commentaryLoading?.visibility = View.GONE
        val balls = commentaryDatum.balls ?: ArrayList()
        // An earlier over without commentary still takes its place, so "Previous over" goes on.
        if (balls.isNotEmpty() || view.oversList.isNotEmpty()) {
            view.oversList.add(CommentaryModel(innings, ballNumber, balls))
        }
        if (view.oversList.isEmpty()) {
            view.notStartedInnings?.visibility = View.VISIBLE
            view.rvCommentaryOver?.visibility = View.GONE
            return
        }
        view.rvCommentaryOver?.visibility = View.VISIBLE
        if (view.commentaryOverAdapter == null || view.rvCommentaryOver?.adapter !== view.commentaryOverAdapter ||
            view.oversList.size == 1
        ) {
            view.commentaryOverAdapter = CommentaryOverAdapter(view.oversList, view.onClick)
            view.rvCommentaryOver?.adapter = view.commentaryOverAdapter
        } else {
            view.commentaryOverAdapter?.notifyDataSetChanged()
        }
        view.contentDescription = postSource
    }
}
