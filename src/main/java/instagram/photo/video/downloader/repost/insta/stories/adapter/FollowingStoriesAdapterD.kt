/*
 * Shows two fixed tiles, a for-you tile and a search tile, ahead of one row per story edge, and
 * passes taps to a callback supplied by the caller. onBindViewHolder sends positions 0 and 1, and
 * every position when the list is empty, to bindForNoFollowing. Other positions go to bind with
 * the edge at position minus two. Each path sets the container drawable, the label, the night-mode
 * text colour and a tap handler that logs an analytics event before calling the callback. The
 * preference helper is fetched on the first bind and shared by all holders through the adapter.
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
import com.bumptech.glide.request.RequestOptions
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.stories.data.Edge
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import kotlinx.android.synthetic.main.item_stories_user_d.view.*

class FollowingStoriesAdapterD(val listOfStories: List<Edge>) :
    RecyclerView.Adapter<FollowingStoriesAdapterD.StoryViewHolder>() {

    // Stays null until addClickListener is called. It receives an empty string for the for-you
    // tile, "STORIES_SEARCH" for the search tile, or the owner's username, each time with the
    // adapter position.
    private var clickFunction: ((String, Int) -> Unit)? = null

    // Replaces any earlier callback. Tap handlers read the field when tapped, so rows bound before
    // this call still reach the new callback.
    fun addClickListener(clickFunction: (String, Int) -> Unit) {
        this.clickFunction = clickFunction
    }

    private var context: Context? = null
    // Filled by whichever holder binds first, then reused by all holders.
    private var sharedPrefUtil: SharedPrefUtil? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        context = parent.context
        return StoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_stories_user_d, parent, false)
        )
    }

    // An empty list still shows two fixed tiles, for-you and search. Otherwise the two tiles
    // come first, followed by one row per edge.
    override fun getItemCount(): Int =
        if (listOfStories.isEmpty()) {
            2
        } else {
            listOfStories.size + 2
        }

    // With the list empty, getItemCount is 2, so only positions 0 and 1 arrive here. With three
    // edges, positions 2, 3 and 4 bind edges 0, 1 and 2.
    override fun onBindViewHolder(holderFollower: StoryViewHolder, position: Int) {
        if (listOfStories.isNotEmpty() && position >= 2) {
            holderFollower.bind(listOfStories[position - 2], position)
        } else holderFollower.bindForNoFollowing(position)
    }

    inner class StoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Draws only the two fixed tiles. A position other than 0 or 1 matches no branch and
         * leaves the view as it was.
         */
        fun bindForNoFollowing(position: Int) = with(itemView) {
            when (position) {
                0 -> {

                    // Tiles hide the profile image and use the container background as their icon.
                    // Edge rows set the image back to visible, which a recycled holder needs.
                    itemView.llStoriesD.setBackgroundResource(R.drawable.story_new)
                    itemView.instaProfileImageD.visibility = View.GONE

                    // Every branch looks the helper up, because any position may be the first one
                    // bound.
                    if (sharedPrefUtil == null) {
                        sharedPrefUtil = SharedPrefUtil.getInstance()
                    }

                    tvUserNameD.text = context?.getString(R.string.for_you)

                    // In night mode only the text colour changes, and story_itemD keeps whatever
                    // background it already has. The day branch sets that background to white.
                    if (sharedPrefUtil?.getBoolean("IS_NIGHT_MODE", false)!!) {
                        tvUserNameD.setTextColor(ContextCompat.getColor(context, R.color.white))

                    } else {
                        itemView.story_itemD.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                        tvUserNameD.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black_text
                            )
                        )
                    }

                    // Logged under the same StoriesView event as user rows, but with ClickedOn set
                    // to curatedStory and no username.
                    setOnClickListener {
                        AnalyticsManager.initialize(context)
                        val bundle = Bundle()
                        bundle.putString("ClickedOn", "curatedStory")
                        AnalyticsManager.logEvent("StoriesView", bundle, false)
                        clickFunction?.invoke("", position)
                    }
                }
                1 -> {
                    itemView.llStoriesD.setBackgroundResource(R.drawable.ic_story_search)
                    itemView.instaProfileImageD.visibility = View.GONE

                    if (sharedPrefUtil == null) {
                        sharedPrefUtil = SharedPrefUtil.getInstance()
                    }

                    tvUserNameD.text = context.getString(R.string.search)

                    if (sharedPrefUtil?.getBoolean("IS_NIGHT_MODE", false)!!) {
                        tvUserNameD.setTextColor(ContextCompat.getColor(context, R.color.white))

                    } else {
                        itemView.story_itemD.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                        tvUserNameD.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black_text
                            )
                        )
                    }

                    // The search tile logs its own event and passes the fixed name STORIES_SEARCH
                    // with position 1.
                    setOnClickListener {
                        AnalyticsManager.initialize(context)
                        val bundle = Bundle()
                        bundle.putString("status", "TRUE")
                        AnalyticsManager.logEvent("searchStoryClicked", bundle, false)
                        clickFunction?.invoke("STORIES_SEARCH", position)
                    }

                }
            }
        }

        /**
         * Positions 0 and 1 always show the fixed tiles, and position p shows the edge at index
         * p - 2. Example: five edges give the two tiles plus the owners of edges 0 to 4.
         */
        fun bind(model: Edge, position: Int) = with(itemView) {
            // Positions 0 and 1 draw the same tiles as bindForNoFollowing and ignore model. Any
            // other position draws the edge's owner.
            when (position) {
                0 -> {

                    itemView.llStoriesD.setBackgroundResource(R.drawable.story_new)
                    itemView.instaProfileImageD.visibility = View.GONE

                    if (sharedPrefUtil == null) {
                        sharedPrefUtil = SharedPrefUtil.getInstance()
                    }

                    tvUserNameD.text = context?.getString(R.string.for_you)

                    if (sharedPrefUtil?.getBoolean("IS_NIGHT_MODE", false)!!) {
                        tvUserNameD.setTextColor(ContextCompat.getColor(context, R.color.white))

                    } else {
                        itemView.story_itemD.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                        tvUserNameD.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black_text
                            )
                        )
                    }

                    setOnClickListener {
                        AnalyticsManager.initialize(context)
                        val bundle = Bundle()
                        bundle.putString("ClickedOn", "curatedStory")
                        AnalyticsManager.logEvent("StoriesView", bundle, false)
                        clickFunction?.invoke("", position)
                    }
                }
                1 -> {
                    itemView.llStoriesD.setBackgroundResource(R.drawable.ic_story_search)
                    itemView.instaProfileImageD.visibility = View.GONE

                    if (sharedPrefUtil == null) {
                        sharedPrefUtil = SharedPrefUtil.getInstance()
                    }

                    tvUserNameD.text = context.getString(R.string.search)

                    if (sharedPrefUtil?.getBoolean("IS_NIGHT_MODE", false)!!) {
                        tvUserNameD.setTextColor(ContextCompat.getColor(context, R.color.white))

                    } else {
                        itemView.story_itemD.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                        tvUserNameD.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black_text
                            )
                        )
                    }

                    setOnClickListener {
                        AnalyticsManager.initialize(context)
                        val bundle = Bundle()
                        bundle.putString("status", "TRUE")
                        AnalyticsManager.logEvent("searchStoryClicked", bundle, false)
                        clickFunction?.invoke("STORIES_SEARCH", position)
                    }
                }
                else -> {
                    val profileData = model.node.owner
                    // Restores the image, because a holder last bound to a tile had it set to
                    // GONE.
                    itemView.instaProfileImageD.visibility = View.VISIBLE

                    // Glide loads the picture asynchronously and crops it to a circle before it is
                    // placed in instaProfileImageD.
                    Glide.with(context)
                        .load(profileData.profile_pic_url)
                        .apply(RequestOptions.circleCropTransform())
                        .into(instaProfileImageD)

                    if (sharedPrefUtil == null) {
                        sharedPrefUtil = SharedPrefUtil.getInstance()
                    }

                    tvUserNameD.text = profileData.username
                    // Each branch sets the container drawable to a dark or a light circle, so a
                    // holder reused from a tile drops the tile icon.
                    if (sharedPrefUtil?.getBoolean("IS_NIGHT_MODE", false)!!) {
                        tvUserNameD.setTextColor(ContextCompat.getColor(context, R.color.white))
                        itemView.llStoriesD.setBackgroundResource(R.drawable.profile_bg_circle_dark)

                    } else {
                        itemView.story_itemD.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                        tvUserNameD.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black_text
                            )
                        )
                        itemView.llStoriesD.setBackgroundResource(R.drawable.profile_bg_circle)
                    }

                    // position is the adapter position, two past the list index. For example,
                    // tapping the edge at index 3 sends its username with position 5.
                    itemView.setOnClickListener {
                        AnalyticsManager.initialize(context)
                        val bundle = Bundle()
                        bundle.putString("ClickedOn", "story")
                        bundle.putString("instaUserName", profileData.username)
                        AnalyticsManager.logEvent("StoriesView", bundle, false)
                        clickFunction?.invoke(profileData.username, position)
                    }
                }
            }
        }
    }
}
