/*
 * Binds each Interest into a data-bound tile and handles the tile's taps itself. A tap flips the
 * interest's userSelected flag in place, so the caller reads the choices from the same list it
 * passed in. A null list shows no tiles.
 */
package com.calvetec.newsfeedsdk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.callbacks.InterestClickListener
import com.calvetec.newsfeedsdk.databinding.ItemPreferenceBinding
import com.calvetec.newsfeedsdk.model.Interest

/** The interests grid: a tap chooses or drops an interest. */
class FeedInterestsAdapter(val items: ArrayList<Interest>?) :
    RecyclerView.Adapter<FeedInterestsAdapter.InterestViewHolder>(), InterestClickListener {

    class InterestViewHolder(val binding: ItemPreferenceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestViewHolder =
        InterestViewHolder(ItemPreferenceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: InterestViewHolder, position: Int) {
        holder.binding.setInterest(items!![position])
        holder.binding.setPosition(position)
        /**
         * The adapter is its own click listener, so taps reach onInterestClicked below.
         */
        holder.binding.setListener(this)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onInterestClicked(view: View, position: Int) {
        // A position outside the list is ignored. Only the tapped tile is redrawn.
        val interest = items?.getOrNull(position) ?: return
        interest.userSelected = !interest.userSelected
        notifyItemChanged(position)
    }
}
