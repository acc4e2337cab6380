/*
 * Shows a list of ToolsModel items as image tiles and reports taps to a RecentItemClicked
 * listener. ListAdapter diffs each submitted list on a background thread with DiffCallback, so
 * rows are rebound only where items were added, removed or changed.
 */
package instagram.photo.video.downloader.repost.insta.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import instagram.photo.video.downloader.repost.insta.databinding.ItemRecentToolBinding
import instagram.photo.video.downloader.repost.insta.home.ToolProvider.ToolsModel

/**
 * The listener is held for the adapter's lifetime and shared by all view holders.
 */
class RecentToolsAdapter(private val listener: RecentItemClicked) :
    ListAdapter<ToolsModel, RecentToolsAdapter.ToolRecentViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):ToolRecentViewHolder {
        val binding = ItemRecentToolBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ToolRecentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ToolRecentViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }


    inner class ToolRecentViewHolder(val binding: ItemRecentToolBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(tool: ToolsModel) {
            // Glide is bound to the ImageView, so its request ends with that view and is replaced
            // when the recycled holder is rebound.
            Glide.with(binding.ivItemRecent).load(tool.tool_image).into(binding.ivItemRecent)
            // The click lambda captures the tool given to this bind, so a rebind replaces it with
            // the new row's item.
            binding.llItemRecent.setOnClickListener { listener.onToolClicked(tool) }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<ToolsModel>() {
        override fun areItemsTheSame(oldItem: ToolsModel, newItem: ToolsModel): Boolean {
            // Identity is tool_id alone; two entries with equal ids count as the same row even if
            // other fields differ.
            return oldItem.tool_id == newItem.tool_id
        }

        override fun areContentsTheSame(oldItem: ToolsModel, newItem: ToolsModel): Boolean {
            // Only tool_bg and tool_image are compared, so a change in any other field does not
            // trigger a rebind.
            return oldItem.tool_bg == newItem.tool_bg && oldItem.tool_image == newItem.tool_image
        }
    }
}
