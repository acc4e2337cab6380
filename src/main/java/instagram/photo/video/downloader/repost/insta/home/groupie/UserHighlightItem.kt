/*
 * Renders one profile highlight as a grid cell and hides the likes/views label. The cover image is
 * loaded rounded, with a shimmer placeholder and high priority. UserProfileActivity's static
 * isSelectionEnabled flag decides how taps behave: when it is on, a checkbox is shown and each tap
 * flips this item's isSelected and reports it. When it is off, taps are only forwarded. Selection
 * state lives on the item and is cleared by every bind. Each cell takes a third of the grid's span
 * count.
 */
package instagram.photo.video.downloader.repost.insta.home.groupie

import android.content.Context
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.xwray.groupie.viewbinding.BindableItem

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.databinding.ItemUserPostBinding
import instagram.photo.video.downloader.repost.insta.model.highlights.HighlightsNode
import instagram.photo.video.downloader.repost.insta.userProfile.UserProfileActivity
import instagram.photo.video.downloader.repost.insta.utils.gone

class UserHighlightItem(
    private var model: HighlightsNode,
    private val context: Context,
    private var clickFunction: ((binding: HighlightsNode, isSelected: Boolean) -> Unit)?
) : BindableItem<ItemUserPostBinding>() {

    var isSelected = false

    override fun bind(viewBinding: ItemUserPostBinding, position: Int) {
        // Resetting here means a row that scrolls away and back shows unchecked and toggles from
        // false again, whatever the callback's owner recorded earlier.
        isSelected = false
        try {

            viewBinding.apply {
                tvLikesViews.gone()
                // CenterCrop runs before RoundedCorners(20), so the corners, 20 pixels in radius,
                // are cut on the already cropped image.
                val options: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(
                    UserProfileActivity.shimmerDrawable
                ).priority(Priority.HIGH).transforms(CenterCrop(), RoundedCorners(20))
                // Uses the cropped thumbnail URL when present, otherwise the cover media's cropped
                // image. If both are missing, Glide is given a null URL and the click setup that
                // follows still runs.
                Glide.with(context)
                    .load(model.cover_media_cropped_thumbnail?.url ?: model.cover_media?.cropped_image_version?.url)
                    .apply(options).into(ivPostThumbnail)

                if (UserProfileActivity.isSelectionEnabled) {
                    ivSelected.visibility = View.VISIBLE
                    ivSelected.setImageResource(R.drawable.ic_checkbox_unchecked)
                    root.setOnClickListener {
                        // While a download is running, taps in selection mode neither flip the
                        // state nor reach the callback.
                        if (!UserProfileActivity.isDownloading) {
                            isSelected = !isSelected
                            ivSelected.setImageResource(if (isSelected) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
                            clickFunction?.invoke(model, isSelected)
                        }
                    }
                } else {
                    ivSelected.visibility = View.GONE
                    root.setOnClickListener {
                        // In this branch isSelected is always false, because bind reset it and
                        // only the selection-mode listener flips it.
                        clickFunction?.invoke(model, isSelected)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception during binding is printed and swallowed, so the row can be left with
            // views and listeners from a previous bind.
            e.printStackTrace()
        }

    }

    override fun initializeViewBinding(view: View): ItemUserPostBinding {
        return ItemUserPostBinding.bind(view)
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // This is integer division: a span count of 3 gives 1 and a span count of 6 gives 2, so
        // three cells fill a row.
        return spanCount / 3
    }

    override fun getLayout(): Int {
        return R.layout.item_user_post
    }

}
