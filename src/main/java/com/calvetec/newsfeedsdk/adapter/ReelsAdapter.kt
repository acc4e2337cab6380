/*
 * Binds each reel item, its position and the one shared click listener into a reel tile, one tile
 * per item in the given list.
 */
package com.calvetec.newsfeedsdk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.callbacks.ReelsClickListener
import com.calvetec.newsfeedsdk.databinding.ItemReelBinding
import com.calvetec.newsfeedsdk.model.feeds.Item

/** The reel tiles of the video feed. */
class ReelsAdapter(val items: ArrayList<Item>, private val listener: ReelsClickListener) :
    RecyclerView.Adapter<ReelsAdapter.ReelViewHolder>() {

    class ReelViewHolder(val binding: ItemReelBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReelViewHolder =
        ReelViewHolder(ItemReelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The item, position and listener are set on every bind. executePendingBindings applies them
     * immediately, so a recycled tile doesn't show the previous reel for a frame.
     */
    override fun onBindViewHolder(holder: ReelViewHolder, position: Int) {
        holder.binding.setItem(items[position])
        holder.binding.setPosition(position)
        holder.binding.setListener(listener)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size
}
