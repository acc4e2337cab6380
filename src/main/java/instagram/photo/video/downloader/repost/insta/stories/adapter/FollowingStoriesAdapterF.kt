/*
 * Binds each FbStory in the given list to an inflated row, loading its thumbnail and owner picture
 * with Glide and showing the owner name. A click on a row logs an analytics event carrying the
 * owner name, then passes the owner id to the callback set through addClickListener. Rows are
 * built in onCreateViewHolder and filled in the inner holder's bind, which onBindViewHolder calls
 * with the adapter position.
 */
package instagram.photo.video.downloader.repost.insta.stories.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.model.FbStory
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

class FollowingStoriesAdapterF(val listOfStories: List<FbStory>) :
    RecyclerView.Adapter<FollowingStoriesAdapterF.StoryViewHolder>() {
    private var sharedPrefUtil: SharedPrefUtil? = null
    private var context: Context? = null
    /**
     * Stays null until addClickListener runs, and clicks then only log analytics.
     */
    private var clickFunction: ((String,Int) -> Unit)? = null

    /**
     * Replaces any earlier callback, because only one listener is kept.
     */
    fun addClickListener(clickFunction: (String,Int) -> Unit) {
        this.clickFunction = clickFunction
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_stories_user_f, parent, false)
        return StoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOfStories.size
    }

    /**
     * Reads listOfStories by index, so the list must not shrink unless the adapter is notified.
     */
    override fun onBindViewHolder(holderFollower: StoryViewHolder, position: Int) {
        holderFollower.bind(listOfStories[position], position)
    }


    inner class StoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(model: FbStory, position: Int) {
            Glide.with(itemView.context).load(model.thumbnail)
                .into(itemView.findViewById<ImageView>(R.id.im_fb_stories_preview))

            // Set on every bind so that a reused row shows the picture whatever visibility it had
            // before.
            itemView.findViewById<CircleImageView>(R.id.civ_fbstories_dp)
                .visibility = View.VISIBLE
            Glide.with(itemView.context).load(model.ownerPic)
                .into(itemView.findViewById<CircleImageView>(R.id.civ_fbstories_dp))

            if (sharedPrefUtil == null) {
                sharedPrefUtil = SharedPrefUtil.getInstance()
            }


            itemView.findViewById<TextView>(R.id.tv_fb_stories_name).text = model.ownerName

            // The listener is set again on each bind so it captures this model and not the one a
            // recycled row showed before.
            itemView.setOnClickListener {
                AnalyticsManager.initialize(itemView.context)
                val bundle = Bundle()
                bundle.putString("ClickedOn", "storyFb")
                bundle.putString("fbUserName", model.ownerName)
                AnalyticsManager.logEvent("StoriesView", bundle, false)
                // The safe call makes this a no-op without a callback; the second argument is
                // always -101.
                clickFunction?.invoke(model.ownerId,-101)

            }

        }
    }


}
