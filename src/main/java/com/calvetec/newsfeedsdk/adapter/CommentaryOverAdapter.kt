/*
 * Lists cricket commentary by over in rows built in code. Each row is a vertical layout holding
 * the over's title and one text line per ball. A possible extra last row asks for the previous
 * over through the supplied listener. Rows are rebuilt from scratch on every bind, so a recycled
 * holder keeps no views or click listener from its last use.
 */
package com.calvetec.newsfeedsdk.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.model.CommentaryModel
import com.calvetec.newsfeedsdk.model.feeds.Card

/**
 * The commentary, latest over first: the over's title, then a line a ball. The last row loads the
 * over before (onLoadPrevious) while there is one.
 */
class CommentaryOverAdapter(private val overs: ArrayList<CommentaryModel>, private val onLoadPrevious: View.OnClickListener) :
    RecyclerView.Adapter<CommentaryOverAdapter.OverViewHolder>() {

    class OverViewHolder(val layout: LinearLayout) : RecyclerView.ViewHolder(layout)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverViewHolder {
        val layout = LinearLayout(parent.context)
        layout.orientation = LinearLayout.VERTICAL
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return OverViewHolder(layout)
    }

    override fun onBindViewHolder(holder: OverViewHolder, position: Int) {
        val layout = holder.layout
        // Clearing the views and the listener matters because this holder may last have been the
        // previous-over row.
        layout.removeAllViews()
        layout.setOnClickListener(null)
        // Index overs.size exists only when getItemCount added the extra row, i.e. the last over's
        // number is above 0.
        if (position == overs.size) {
            layout.addView(line(layout, "Previous over", true))
            layout.setOnClickListener(onLoadPrevious)
            return
        }
        val over = overs[position]
        // Overs are counted from 0, so over 0 is titled "Over 1".
        layout.addView(line(layout, "Over ${over.over + 1}", true))
        // Each ball line reads ball, runs and text, separated by two spaces.
        over.balls.forEach { layout.addView(line(layout, "${it.ball}  ${it.runs}  ${it.text}", false)) }
    }

    private fun line(parent: ViewGroup, text: String, bold: Boolean): TextView {
        val tv = TextView(parent.context)
        tv.text = text
        Card.setFontFamily(tv, R.font.roboto_regular, bold)
        return tv
    }

    /** One row more than the overs while an earlier over is left. */
    override fun getItemCount(): Int = overs.size + if (overs.isNotEmpty() && overs.last().over > 0) 1 else 0
}
