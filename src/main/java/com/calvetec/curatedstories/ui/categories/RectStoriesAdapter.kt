/*
 * Shows each UsersWithStories as a rectangular tile with the user's picture and "@username", and
 * opens the story viewer when a tile is tapped. ListAdapter diffs every submitted list with
 * DiffCallback and binds only the rows it marks as changed. On a tap, the adapter copies its whole
 * current list into CuratedStoriesUtil.stories, then starts the viewer with the category and the
 * tapped row's index.
 */
package com.calvetec.curatedstories.ui.categories

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.curatedstories.databinding.ItemStoryRectBinding
import com.calvetec.curatedstories.model.UsersWithStories
import com.calvetec.curatedstories.utils.CuratedAnalyticsProvider
import com.calvetec.curatedstories.utils.CuratedStoriesUtil
import com.bumptech.glide.Glide
import `in`.bribelix.storyview.utils.Constant

class RectStoriesAdapter() :
    ListAdapter<UsersWithStories, RectStoriesAdapter.RectStoriesViewHolder>(DiffCallback()) {

    /**
     * Read when a tile is tapped, not when it is bound, so changing it affects rows already on
     * screen. Set it before submitting a list; it stays "All" otherwise.
     */
    var category: String = "All"

    /**
     * Identity compares userId; contents also compare picture and username. A user whose stories changed keeps the same identity and is
     * treated as unchanged, so it is not rebound. An item with a null user throws.
     */
    class DiffCallback : DiffUtil.ItemCallback<UsersWithStories>() {
        override fun areItemsTheSame(oldItem: UsersWithStories, newItem: UsersWithStories): Boolean {
            return oldItem.user!!.userId == newItem.user!!.userId
        }

        override fun areContentsTheSame(oldItem: UsersWithStories, newItem: UsersWithStories): Boolean {
            return oldItem.user!!.userId == newItem.user!!.userId &&
                oldItem.user!!.profilePicUrl == newItem.user!!.profilePicUrl &&
                oldItem.user!!.username == newItem.user!!.username
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RectStoriesViewHolder {
        val binding = ItemStoryRectBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder keeps the parent's context to load images and to start the viewer activity.
        return RectStoriesViewHolder(parent.context, binding)
    }

    override fun onBindViewHolder(holder: RectStoriesViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class RectStoriesViewHolder(
        private val context: Context,
        val binding: ItemStoryRectBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(userWithStories: UsersWithStories) {
            Glide.with(context)
                .load(userWithStories.user!!.profilePicUrl).apply(Constant.coverLoadOptions)
                .into(binding.ivProfilePic)
            val username = userWithStories.user!!.username
            // A null username appears as "@null", because Kotlin string templates write null as
            // text.
            binding.tvName.text = "@$username"
            binding.root.setOnClickListener {
                CuratedAnalyticsProvider.logEvent(
                    "StoriesView",
                    Bundle().apply {
                        putString("type", "curated")
                        // The same captured username goes into both the tile text and the
                        // analytics event.
                        putString("handle", username)
                    }
                )
                // The viewer reads the stories of the whole list, starting at this item
                CuratedStoriesUtil.stories = currentList.toMutableList()
                // CURRENT_PAGE is the tapped row's index in the list just copied, so tapping the
                // third tile sends 2.
                context.startActivity(
                    Intent(context, CuratedStoriesUtil.storyViewerActivity).putExtra(
                        "CATEGORY",
                        category
                    ).putExtra(
                        "CURRENT_PAGE",
                        layoutPosition
                    )
                )
            }
        }
    }

}
