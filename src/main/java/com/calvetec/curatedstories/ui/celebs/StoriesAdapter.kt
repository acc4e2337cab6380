/*
 * Shows each user with stories as a profile picture and a name, and opens the story viewer on tap.
 * The list arrives through submitList and is compared by DiffCallback. On a click the whole
 * current list is copied into CuratedStoriesUtil, and the viewer activity starts with the category
 * and the tapped position.
 */
package com.calvetec.curatedstories.ui.celebs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.curatedstories.databinding.ItemStoryBinding
import com.calvetec.curatedstories.model.UsersWithStories
import com.calvetec.curatedstories.utils.CuratedAnalyticsProvider
import com.calvetec.curatedstories.utils.CuratedStoriesUtil
import com.bumptech.glide.Glide
import `in`.bribelix.storyview.utils.Constant

class StoriesAdapter :
    ListAdapter<UsersWithStories, StoriesAdapter.StoryViewHolder>(DiffCallback()) {

    /**
     * Stays "All" unless the owner sets it; the fragment sets it to its category before attaching
     * the adapter.
     */
    var category: String = "All"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        val binding = ItemStoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return StoryViewHolder(parent.context, binding)
    }

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        val locationData = getItem(position)
        holder.bind(locationData)
    }

    inner class StoryViewHolder(
        private val context: Context,
        val binding: ItemStoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(userWithStories: UsersWithStories) {
            // Every item must have a non-null user; a null one throws here and in DiffCallback.
            Glide.with(context)
                .load(userWithStories.user!!.profilePicUrl).apply(Constant.coverLoadOptions)
                .into(binding.ivProfilePic)
            binding.tvName.text = userWithStories.user!!.fullName
            binding.root.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("type", "curated")
                bundle.putString("handle", userWithStories.user!!.username)
                CuratedAnalyticsProvider.logEvent("StoriesView", bundle)
                // The list reaches the viewer through this shared field rather than the intent,
                // and it is written before the activity starts.
                CuratedStoriesUtil.stories = currentList.toMutableList()
                context.startActivity(
                    Intent(context, CuratedStoriesUtil.storyViewerActivity).apply {
                        putExtra("CATEGORY", category)
                        // layoutPosition indexes into the copied currentList, so tapping the third
                        // row passes 2.
                        putExtra("CURRENT_PAGE", layoutPosition)
                    }
                )
            }
        }
    }

    /**
     * Rows count as the same item when their user ids match, and they are redrawn only when the
     * user or the stories list differs by equals.
     */
    class DiffCallback : DiffUtil.ItemCallback<UsersWithStories>() {
        override fun areItemsTheSame(
            oldItem: UsersWithStories,
            newItem: UsersWithStories
        ): Boolean = oldItem.user!!.userId == newItem.user!!.userId

        override fun areContentsTheSame(
            oldItem: UsersWithStories,
            newItem: UsersWithStories
        ): Boolean = oldItem.user == newItem.user && oldItem.stories == newItem.stories
    }
}
