package com.calvetec.newsfeedsdk.callbacks

import android.view.View
import com.calvetec.newsfeedsdk.model.feeds.Card

/** Taps on a feed card: the post, like, share, report, the card's side text, the rating card. */
interface PostViewsClickListener {
    fun onPostClicked(view: View, position: Int)
    fun onLikeClicked(view: View, position: Int, card: Card)
    fun onSharePost(view: View, position: Int, card: Card, isWhatsapp: Boolean)
    fun onShareClicked(view: View, position: Int)
    fun onReportClicked(view: View, position: Int, card: Card, reason: String)
    fun onSideTextClicked(view: View, position: Int, card: Card)
    fun onRatingClicked(view: View, position: Int)
}
