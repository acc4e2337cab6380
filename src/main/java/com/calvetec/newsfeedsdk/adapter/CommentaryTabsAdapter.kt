/*
 * Binds each innings tab through data binding and acts as the tabs' own click listener. It marks
 * the selection itself and only then passes the click to the listener it was given.
 */
package com.calvetec.newsfeedsdk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.callbacks.TabSelectedListener
import com.calvetec.newsfeedsdk.databinding.ItemCommentaryTabBinding
import com.calvetec.newsfeedsdk.model.feeds.Item

/** The innings tabs of the commentary; a tap selects the innings and tells the listener. */
class CommentaryTabsAdapter(private val tabs: ArrayList<Item>, private val listener: TabSelectedListener) :
    RecyclerView.Adapter<CommentaryTabsAdapter.TabViewHolder>(), TabSelectedListener {

    class TabViewHolder(val binding: ItemCommentaryTabBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder =
        TabViewHolder(ItemCommentaryTabBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.binding.setTab(tabs[position])
        holder.binding.setPosition(position)
        /**
         * The adapter, not the outer listener, is bound, so every tap goes through onTabClicked
         * below.
         */
        holder.binding.setListener(this)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = tabs.size

    override fun onTabClicked(v: View, position: Int) {
        // Only the tapped tab stays selected and all others are cleared. All rows are redrawn
        // before the outer listener is told.
        tabs.forEachIndexed { i, tab -> tab.selected = i == position }
        notifyDataSetChanged()
        listener.onTabClicked(v, position)
    }
}
