/*
 * Shows player rows as six-column layouts built in code. The holder creates the six text views
 * once, and each bind writes the name and five figures into them in order. A model flagged as a
 * header is drawn bold, so header and player rows share this adapter.
 */
package com.calvetec.newsfeedsdk.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.model.BattingDetailModel
import com.calvetec.newsfeedsdk.model.feeds.Card

/** The batsmen at the crease or the bowler on, a row each: name and five figures. */
class CommentaryPlayerAdapter(private val players: ArrayList<BattingDetailModel>) :
    RecyclerView.Adapter<CommentaryPlayerAdapter.PlayerViewHolder>() {

    class PlayerViewHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.HORIZONTAL
        /**
         * The name column has weight 3 and each figure weight 1, so the name gets three-eighths of
         * the width.
         */
        repeat(6) { i ->
            val tv = TextView(parent.context)
            tv.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, if (i == 0) 3f else 1f)
            Card.setFontFamily(tv, R.font.roboto_regular)
            row.addView(tv)
        }
        return PlayerViewHolder(row)
    }

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        val p = players[position]
        // This order must match the order the columns were created in, because child i is cast to
        // TextView and written.
        listOf(p.name, p.first, p.second, p.third, p.fourth, p.fifth).forEachIndexed { i, text ->
            val tv = holder.row.getChildAt(i) as TextView
            tv.text = text
            // The font is set on every bind, so a recycled header row does not stay bold.
            Card.setFontFamily(tv, R.font.roboto_regular, p.isHeader)
        }
    }

    override fun getItemCount(): Int = players.size
}
