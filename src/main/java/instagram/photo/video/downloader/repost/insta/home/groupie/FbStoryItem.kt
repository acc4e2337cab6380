/*
 * Renders one FbStory tile. Glide loads the thumbnail and the owner picture, and the owner name is
 * shown with its color set by the IS_NIGHT_MODE preference. A click first logs a StoriesView event
 * that carries the owner name, then passes the owner id to the optional callback.
 */
package instagram.photo.video.downloader.repost.insta.home.groupie

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.databinding.ItemStorySaverFbBinding
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.model.FbStory
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

class FbStoryItem(
    private val model: FbStory, private val context: Context?,
    private var clickFunction: ((String, Int) -> Unit)?
) :
    BindableItem<ItemStorySaverFbBinding>() {

    /**
     * Fetched on the first bind and reused by later binds of this item.
     */
    private var sharedPrefUtil: SharedPrefUtil? = null

    override fun bind(viewBinding: ItemStorySaverFbBinding, position: Int) {
        // context must be non-null because the !! throws on null. After this line, Kotlin treats
        // context as non-null for the rest of bind, so later uses need no check.
        Glide.with(context!!).load(model.thumbnail).into(viewBinding.imStorySaverPreview)
        viewBinding.civFbstoriesDp.visibility = View.VISIBLE
        Glide.with(context).load(model.ownerPic).into(viewBinding.civFbstoriesDp)

        if (sharedPrefUtil == null) sharedPrefUtil = SharedPrefUtil.getInstance()
        viewBinding.tvStorySaverName.text = model.ownerName

        viewBinding.root.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("ClickedOn", "storyFb")
            bundle.putString("fbUserName", model.ownerName)
            AnalyticsProvider.logEvent("StoriesView", bundle, false)

            // Passes the fixed value -101 in the slot where IgStoryItem passes the adapter
            // position.
            clickFunction?.invoke(model.ownerId, -101)
        }
        if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) {
            viewBinding.tvStorySaverName.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else viewBinding.tvStorySaverName.setTextColor(ContextCompat.getColor(context, R.color.black))
    }

    override fun initializeViewBinding(view: View) = ItemStorySaverFbBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_story_saver_fb
}
