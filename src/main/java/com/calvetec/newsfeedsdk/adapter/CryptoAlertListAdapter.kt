/*
 * Hands each card and its position to a data-bound alert row, and the layout's bindings do the
 * drawing. The list is used as given, with no copy.
 */
package com.calvetec.newsfeedsdk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.databinding.ItemCryptoAlertListBinding
import com.calvetec.newsfeedsdk.model.feeds.Card

/** A row per coin with its alerts. */
class CryptoAlertListAdapter(val cards: ArrayList<Card>) :
    RecyclerView.Adapter<CryptoAlertListAdapter.AlertViewHolder>() {

    class AlertViewHolder(val binding: ItemCryptoAlertListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder =
        AlertViewHolder(ItemCryptoAlertListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        holder.binding.setCard(cards[position])
        holder.binding.setPosition(position)
        /**
         * Runs the bindings now, so a recycled row shows this card at once rather than on a later
         * frame.
         */
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = cards.size
}
