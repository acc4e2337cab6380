/*
 * Renders a story row entry from an Edge, and the adapter position picks its mode. Position 0
 * becomes a search entry with an icon chosen by night mode; every other position shows the owner's
 * circle-cropped picture and username. Each click logs an event through AnalyticsProvider and then
 * calls the optional callback with either STORIES_SEARCH or the username, plus the position.
 */
package instagram.photo.video.downloader.repost.insta.home.groupie

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.xwray.groupie.viewbinding.BindableItem

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.databinding.ItemStorySaverIgBinding
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.stories.data.Edge
import instagram.photo.video.downloader.repost.insta.stories.data.OwnerX
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

class IgStoryItem(
    private val model: Edge, private val context: Context?,
    private var clickFunction: ((String, Int) -> Unit)?
) :
    BindableItem<ItemStorySaverIgBinding>() {

    private var sharedPrefUtil: SharedPrefUtil? = null

    override fun bind(viewBinding: ItemStorySaverIgBinding, position: Int) {

        // This is evaluated for every position, including the search entry at 0.
        val owner: OwnerX = model.node.owner
        viewBinding.cvUserImage.visibility = View.VISIBLE

        if (this.sharedPrefUtil == null) this.sharedPrefUtil = SharedPrefUtil.getInstance()

        // The first item is the search entry rather than a user's story
        if (position == 0) {
            if (this.sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) viewBinding.cvUserImage.setImageDrawable(
                ContextCompat.getDrawable(context!!, R.drawable.icn_search_story_dark)
            ) else viewBinding.cvUserImage.setImageDrawable(
                ContextCompat.getDrawable(context!!, R.drawable.icn_story_search)
            )

            viewBinding.tvUserName.text = context.getString(R.string.search)

            viewBinding.root.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("status", "TRUE")
                AnalyticsProvider.logEvent("searchStoryClicked", bundle, false)
                // position is captured when bind runs, so it is 0 here. The callback tells this
                // entry apart by the STORIES_SEARCH string.
                clickFunction?.invoke("STORIES_SEARCH", position)
            }
        } else {
            // Besides guarding Glide, this !! lets the getColor calls below use context without
            // another check.
            Glide.with(context!!).load(owner.profile_pic_url)
                .apply(RequestOptions.circleCropTransform())
                .into(viewBinding.cvUserImage)

            viewBinding.tvUserName.text = owner.username
            viewBinding.root.setOnClickListener {

                val bundle = Bundle()
                bundle.putString("ClickedOn", "story")
                bundle.putString("instaUserName", owner.username)
                AnalyticsProvider.logEvent("StoriesView", bundle, false)

                // Sends the username, not an id, together with the position this view was bound
                // at.
                clickFunction?.invoke(owner.username, position)
            }
        }

        // This runs for both branches, so the name color follows night mode for the search entry
        // too.
        if (this.sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) viewBinding.tvUserName.setTextColor(
            ContextCompat.getColor(context, R.color.white)
        ) else viewBinding.tvUserName.setTextColor(ContextCompat.getColor(context, R.color.black))


    }

    override fun initializeViewBinding(view: View) = ItemStorySaverIgBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_story_saver_ig

}
