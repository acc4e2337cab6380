/*
 * Shows CollageLayoutModel items as icons in a RecyclerView, tinting the selected one and passing
 * each tap, with its position, to an OnLayoutClicked listener. ListAdapter diffs each submitted
 * list with DiffCallback, which matches items by id and rebinds one only when its selected or img
 * value changes.
 */
package com.calvetec.collagemaker.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.collagemaker.R
import com.calvetec.collagemaker.databinding.ItemCollageLayoutIconsBinding
import com.calvetec.collagemaker.models.CollageLayoutModel

class CollageFrameAdapter(
    private val context: Context,
    private val listener: OnLayoutClicked,
) :  ListAdapter<CollageLayoutModel, CollageFrameAdapter.CollageFrameViewHolder>(DiffCallback()){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollageFrameViewHolder {
        val binding = ItemCollageLayoutIconsBinding.inflate(
            LayoutInflater.from(
                parent.context
            ),
            parent, false
        )
        return CollageFrameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CollageFrameViewHolder, position: Int) {
        // Binds using the holder's bindingAdapterPosition; bind then reads the item from the
        // adapter's current list at that index.
        holder.bind(holder.bindingAdapterPosition)
    }

    public class DiffCallback : DiffUtil.ItemCallback<CollageLayoutModel>() {
        override fun areItemsTheSame(oldItem: CollageLayoutModel, newItem: CollageLayoutModel): Boolean {
            return oldItem.id == newItem.id;
        }

        override fun areContentsTheSame(oldItem: CollageLayoutModel, newItem: CollageLayoutModel): Boolean {
            // Only selected and img are compared, so a change to any other field of an item with
            // the same id does not cause a rebind.
            return oldItem.selected == newItem.selected && oldItem.img == newItem.img;
        }
    }

    inner class CollageFrameViewHolder(
        private val binding: ItemCollageLayoutIconsBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(pos: Int) {
            val model = getItem(pos)
            binding.ivLayoutFrame.setImageDrawable(ContextCompat.getDrawable(context,model.img))
            if(model.selected){
                binding.ivLayoutFrame.setColorFilter(ContextCompat.getColor(context, R.color.pink_selected))
            } else {
                // Holders are recycled, so this clearing is needed, or a holder that last showed a
                // selected item would keep the pink tint.
                binding.ivLayoutFrame.clearColorFilter()
            }
            // The lambda keeps the model and pos from this bind, so a tap reports the item as it
            // was when last bound.
            binding.ivLayoutFrame.setOnClickListener{
                listener.onLayoutItemClicked(model, pos)
            }
        }
    }
}
