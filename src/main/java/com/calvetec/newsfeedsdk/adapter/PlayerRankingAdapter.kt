/*
 * Shows ranked players as rows whose rank number comes from the row's place in the list, not from
 * the player data. Fonts are set once when a row is created. Text and the picture are filled on
 * each bind, with Glide loading the player image over a placeholder.
 */
package com.calvetec.newsfeedsdk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.model.PlayerItem
import com.calvetec.newsfeedsdk.model.feeds.Card

/** A ranking list: position, picture, player, team and points. */
class PlayerRankingAdapter(private val players: ArrayList<PlayerItem>) :
    RecyclerView.Adapter<PlayerRankingAdapter.PlayerViewHolder>() {

    /**
     * The five views are looked up once per row, so binding does no findViewById.
     */
    class PlayerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvRank: TextView = view.findViewById(R.id.tvRank)
        val ivPlayer: ImageView = view.findViewById(R.id.ivPlayer)
        val tvPlayerName: TextView = view.findViewById(R.id.tvPlayerName)
        val tvTeamName: TextView = view.findViewById(R.id.tvTeamName)
        val tvPoints: TextView = view.findViewById(R.id.tvPoints)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_player_ranking, parent, false)
        val holder = PlayerViewHolder(view)
        // Fonts are the same for every player and survive recycling, so they are set here rather
        // than on each bind. Only the rank passes the extra true flag.
        Card.setFontFamily(holder.tvRank, R.font.roboto_medium, true)
        Card.setFontFamily(holder.tvPlayerName, R.font.roboto_medium)
        Card.setFontFamily(holder.tvTeamName, R.font.roboto_regular)
        Card.setFontFamily(holder.tvPoints, R.font.roboto_medium)
        return holder
    }

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        val player = players[position]
        // The rank is position plus one, e.g. the first player at position 0 shows 1, so the list
        // must already be in ranking order.
        holder.tvRank.text = (position + 1).toString()
        holder.tvPlayerName.text = player.playerName
        holder.tvTeamName.text = player.teamName
        holder.tvPoints.text = player.points
        // Glide shows the placeholder while loading and ties the request to this image view, so a
        // recycled row's earlier load is replaced rather than shown.
        Glide.with(holder.ivPlayer).load(player.playerImage).placeholder(R.drawable.placeholder).into(holder.ivPlayer)
    }

    override fun getItemCount(): Int = players.size
}
