/*
 * Shows TrendingPip entries as image tiles in a RecyclerView and passes taps to an
 * OnTrendingClicked listener. Lists arrive through submitList, and DiffCallback diffs the old and
 * new lists. onCreateViewHolder inflates a row, and bind loads the image with Glide and sets a
 * click handler that looks up the current item.
 */
package instagram.photo.video.downloader.repost.insta.collageHome.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import instagram.photo.video.downloader.repost.insta.databinding.ItemTrendingCollageBinding
import instagram.photo.video.downloader.repost.insta.model.TrendingPip

class TrendingAdapter(
    private val listener: OnTrendingClicked
) : ListAdapter<TrendingPip, TrendingAdapter.TrendingViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<TrendingPip>() {
        override fun areItemsTheSame(
            oldItem: TrendingPip,
            newItem: TrendingPip
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: TrendingPip,
            newItem: TrendingPip
        ): Boolean {
            // Only image is compared, so two pips with the same id and image count as unchanged.
            // Their row is not rebound even if other fields differ.
            return oldItem.image == newItem.image
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendingViewHolder {
        val binding =
            ItemTrendingCollageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TrendingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TrendingViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class TrendingViewHolder(
        private val binding: ItemTrendingCollageBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(value: TrendingPip) {
            Glide.with(binding.trendingImage)
                .load(value.image)
                .into(binding.trendingImage)

            binding.trendingImage.setOnClickListener {
                // The position is read at tap time, so the callback gets the item currently in
                // this row. NO_POSITION, seen while the row is being removed or layout is pending,
                // skips the callback.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener.onTrendingItemClicked(getItem(position))
                }
            }

        }

    }
}
