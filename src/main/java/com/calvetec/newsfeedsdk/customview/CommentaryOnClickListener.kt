package com.calvetec.newsfeedsdk.customview

import android.view.View
import com.calvetec.newsfeedsdk.apicalls.getScorecard

/** "Previous over" in the commentary: loads the over before the last one shown. */
class CommentaryOnClickListener(private val view: CommentaryView) : View.OnClickListener {
    override fun onClick(v: View?) {
        val last = view.oversList.lastOrNull() ?: return
        if (last.over <= 0) return
        val previous = last.over - 1
        getScorecard(
            CommentaryScorecardListener(previous, view, last.innings, view.postSource),
            view.fileName, "commentary", view.postSource, last.innings, previous
        )
    }
}
