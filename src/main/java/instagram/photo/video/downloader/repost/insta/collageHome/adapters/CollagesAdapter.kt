/*
 * Shows a list of TrendingCollage entries as image banners in a RecyclerView and reports taps to
 * the OnCollagesClicked listener passed in. Lists arrive through ListAdapter's submitList, and
 * DiffCallback decides which rows change. onCreateViewHolder inflates a row, onBindViewHolder
 * hands the item at that position to the holder, and bind loads the image with Glide and sets the
 * click handler.
 */
package instagram.photo.video.downloader.repost.insta.collageHome.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import instagram.photo.video.downloader.repost.insta.databinding.ItemCollagesBinding
import instagram.photo.video.downloader.repost.insta.model.TrendingCollage

class CollagesAdapter(
    private val listener: OnCollagesClicked
) : ListAdapter<TrendingCollage, CollagesAdapter.CollagesBannerViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<TrendingCollage>() {
        override fun areItemsTheSame(
            oldItem: TrendingCollage,
            newItem: TrendingCollage
        ): Boolean {
            // Rows match by id, so an entry whose id is unchanged is updated in place rather than
            // removed and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: TrendingCollage,
            newItem: TrendingCollage
        ): Boolean {
            // Contents are compared with TrendingCollage's equals, and the row is rebound when it
            // returns false.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollagesBannerViewHolder {
        val binding =
            ItemCollagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CollagesBannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CollagesBannerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class CollagesBannerViewHolder(
        private val binding: ItemCollagesBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(value: TrendingCollage) {

            Glide.with(binding.bannerCollages)
                .load(value.image)
                .into(binding.bannerCollages)

            binding.bannerCollages.setOnClickListener {
                // The position is read at click time, so the listener gets the item now in this
                // row even after later list updates. NO_POSITION means the holder is detached or
                // awaiting layout, and the tap is then dropped.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener.onCollageItemClicked(getItem(position))
                }
            }

        }

    }
}
