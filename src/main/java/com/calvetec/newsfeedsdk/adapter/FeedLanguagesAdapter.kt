/*
 * Binds each Language into a data-bound tile and handles the tile's taps itself. A tap flips the
 * language's isSelected flag in place, so the caller reads the choices from the same list it
 * passed in. A null list shows no tiles.
 */
package com.calvetec.newsfeedsdk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.callbacks.LanguageClickListener
import com.calvetec.newsfeedsdk.databinding.ItemLanguagesBinding
import com.calvetec.newsfeedsdk.model.Language

/** The languages grid: a tap chooses or drops a language. */
class FeedLanguagesAdapter(val items: ArrayList<Language>?) :
    RecyclerView.Adapter<FeedLanguagesAdapter.LanguageViewHolder>(), LanguageClickListener {

    class LanguageViewHolder(val binding: ItemLanguagesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder =
        LanguageViewHolder(ItemLanguagesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.binding.setLanguage(items!![position])
        holder.binding.setPosition(position)
        /**
         * The adapter is its own click listener, so taps reach onLanguageClicked below.
         */
        holder.binding.setListener(this)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onLanguageClicked(view: View, position: Int) {
        // A position outside the list is ignored. Only the tapped tile is redrawn.
        val language = items?.getOrNull(position) ?: return
        language.isSelected = !language.isSelected
        notifyItemChanged(position)
    }
}
