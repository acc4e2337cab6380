/*
 * Shows categories as a row of clickable labels, styling each one by its isSelected flag and
 * passing the tapped position to the onClick callback. ListAdapter compares items by id. Contents
 * always count as changed, so every item it matches is rebound whenever a new list is submitted.
 */
package com.calvetec.curatedstories.ui.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.curatedstories.R
import com.calvetec.curatedstories.databinding.ItemCategoryBinding
import com.calvetec.curatedstories.model.Category

internal class CategoriesAdapter(private val onClick: (Int) -> Unit) :
        ListAdapter<Category, CategoriesAdapter.CategoriesViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesViewHolder {
        return CategoriesViewHolder(
                ItemCategoryBinding.inflate(
                        LayoutInflater.from(
                                parent.context
                        ), parent, false
                )
        )
    }

    override fun onBindViewHolder(holder: CategoriesViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    inner class CategoriesViewHolder(
            private val binding: ItemCategoryBinding
    ) :
            RecyclerView.ViewHolder(binding.root) {
        /**
         * Background and text colour are both picked from value.isSelected, so the two always
         * switch together.
         */
        fun bind(value: Category) {
            binding.tvName.text = value.name
            binding.tvName.setBackgroundResource(
                    if (value.isSelected) R.drawable.selected_category_bg
                    else R.drawable.unselected_category_bg
            )
            binding.tvName.setTextColor(
                    if (value.isSelected) ContextCompat.getColor(
                            binding.tvName.context,
                            R.color.selected_category_color
                    )
                    else
                        ContextCompat.getColor(
                                binding.tvName.context,
                                R.color.unselected_category_color
                        )
            )
            // The listener is set again on every bind. It reads layoutPosition when tapped, so the
            // index sent to onClick points into the list currently laid out.
            binding.tvName.setOnClickListener {
                onClick(layoutPosition)
            }
        }
    }

    internal class DiffCallback : DiffUtil.ItemCallback<Category>() {

        /**
         * Identity is the id alone, so the local "All" entry with id -1 stays apart from fetched
         * categories unless one of them also uses -1.
         */
        override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Returning false rebinds every item matched by id on each submitList. That is what
         * redraws the selection when isSelected is flipped on the same Category objects.
         */
        override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
            return false
        }
    }

}
