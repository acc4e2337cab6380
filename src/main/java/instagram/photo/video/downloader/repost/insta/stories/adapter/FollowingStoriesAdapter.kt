/*
 * Shows one row per story edge in a RecyclerView, with the owner's profile picture and username,
 * and passes taps to a callback supplied by the caller. onCreateViewHolder inflates the row
 * layout, and onBindViewHolder hands the edge at the same index to StoryViewHolder.bind. bind
 * loads the picture with Glide, colours the row from the night-mode preference and sets the tap
 * handler. The preference helper is fetched on the first bind and then shared by every holder of
 * the adapter.
 */
package instagram.photo.video.downloader.repost.insta.stories.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.stories.data.Edge
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import kotlinx.android.synthetic.main.item_stories_user.view.*

class FollowingStoriesAdapter(val listOfStories : List<Edge>) : RecyclerView.Adapter<FollowingStoriesAdapter.StoryViewHolder>() {

    // Stays null until addClickListener is called, so taps before then still log the analytics
    // event but notify nobody.
    private var clickFunction : ((String, Int) -> Unit)? = null

    // Replaces any earlier callback. Tap handlers read this field when the tap happens, so a
    // callback set after rows are bound still receives their taps.
    fun addClickListener(clickFunction: (String, Int) -> Unit) {
        this.clickFunction = clickFunction
    }

    private var context : Context? = null
    private var sharedPrefUtil: SharedPrefUtil? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        context = parent.context
        return StoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_stories_user, parent, false))
    }

    override fun getItemCount(): Int = listOfStories.size

    override fun onBindViewHolder(holderFollower: StoryViewHolder, position: Int) = holderFollower.bind(listOfStories[position], position)

    inner class StoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(model: Edge, position: Int) = with(itemView) {
            val profileData = model.node.owner
            Glide.with (context)
                .load(profileData.profile_pic_url)
                .into(instaProfileImage)

            // Fetched once and kept on the adapter, so later binds in any holder reuse it.
            if(sharedPrefUtil == null){
                sharedPrefUtil = SharedPrefUtil.getInstance()
            }

            tvUserName.text = profileData.username
            // Both branches set the background and the text colour, so a recycled row keeps no
            // colours from an earlier bind.
            if (sharedPrefUtil?.getBoolean("IS_NIGHT_MODE", false)!!) {
                itemView.story_item.setBackgroundColor(ContextCompat.getColor(context,R.color.dark_mode_color))
                tvUserName.setTextColor(ContextCompat.getColor(context,R.color.white))

            } else {
                itemView.story_item.setBackgroundColor(ContextCompat.getColor(context,R.color.white))
                tvUserName.setTextColor(ContextCompat.getColor(context,R.color.black))
            }

            // Each bind replaces the listener left by the row's previous item. The callback gets
            // the username and the position, which here equals the list index.
            itemView.setOnClickListener {
                AnalyticsManager.initialize(context)
                val bundle = Bundle()
                bundle.putString("ClickedOn", "story")
                bundle.putString("instaUserName", profileData.username)
                AnalyticsManager.logEvent("StoriesView", bundle, false)
                clickFunction?.invoke(profileData.username,position)
            }

        }
    }
}
