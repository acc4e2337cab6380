/*
 * Shows the given items as a row of tabs and binds the adapter itself as each tab's listener. A
 * tap first rewrites the selected flags on the shared items and redraws, then forwards the tap to
 * the outer listener.
 */
package com.calvetec.newsfeedsdk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.callbacks.TabSelectedListener
import com.calvetec.newsfeedsdk.databinding.ItemCricketTabBinding
import com.calvetec.newsfeedsdk.model.feeds.Item

/** A row of tabs (item value is the title); a tap selects the tab and tells the listener. */
class TabsAdapter(private val tabs: List<Item>, private val listener: TabSelectedListener) :
    RecyclerView.Adapter<TabsAdapter.TabViewHolder>(), TabSelectedListener {

    class TabViewHolder(val binding: ItemCricketTabBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * If no tab is selected, the first one starts selected. An empty list is left alone, and tabs
     * that are already selected keep their flag.
     */
    init {
        if (tabs.isNotEmpty() && tabs.none { it.selected }) tabs[0].selected = true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder =
        TabViewHolder(ItemCricketTabBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.binding.setTab(tabs[position])
        holder.binding.setPosition(position)
        holder.binding.setListener(this)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = tabs.size

    override fun onTabClicked(v: View, position: Int) {
        // Every tab's flag is rewritten, so after a tap only the tapped index is selected. For
        // example, tapping position 2 of four clears 0, 1 and 3. The outer listener is called
        // after the redraw is requested.
        tabs.forEachIndexed { i, tab -> tab.selected = i == position }
        notifyDataSetChanged()
        listener.onTabClicked(v, position)
    }
}
