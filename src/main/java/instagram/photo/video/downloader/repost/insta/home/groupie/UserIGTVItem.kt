/*
 * Renders one IGTV entry as a grid cell: a thumbnail from display_url, loaded rounded with a
 * shimmer placeholder, and its view count as text. While UserProfileActivity's static
 * isSelectionEnabled flag is on, a checkbox is shown and each tap flips this item's isSelected and
 * reports it, except while a download is running. When selection is off, the row has no click
 * listener at all, which differs from the highlight cells. Every bind clears the selection.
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
import instagram.photo.video.downloader.repost.insta.databinding.ItemUserIgtvBinding
import instagram.photo.video.downloader.repost.insta.model.igtv.IgtvNode
import instagram.photo.video.downloader.repost.insta.userProfile.UserProfileActivity

class UserIGTVItem(
    private var model: IgtvNode,
    private val context: Context,
    private var clickFunction: ((binding: IgtvNode, isSelected: Boolean) -> Unit)?
) : BindableItem<ItemUserIgtvBinding>() {

    var isSelected = false

    override fun bind(viewBinding: ItemUserIgtvBinding, position: Int) {
        isSelected = false
        try {
            viewBinding.apply {
                val options: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(
                    UserProfileActivity.shimmerDrawable
                ).priority(Priority.HIGH).transforms(CenterCrop(), RoundedCorners(20))
                Glide
                    .with(context)
                    .load(model.display_url)
                    .apply(
                        options
                    ).into(ivPostThumbnail)
                // The count is shown as its toString text, with no grouping or abbreviation.
                tvLikesViews.text = model.video_view_count.toString()

                if (UserProfileActivity.isSelectionEnabled) {
                    ivSelected.visibility = View.VISIBLE
                    // isSelected was reset at the start of bind, so this always shows the
                    // unchecked box.
                    ivSelected.setImageResource(if (isSelected) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
                    root.setOnClickListener {
                        if (!UserProfileActivity.isDownloading) {
                            isSelected = !isSelected
                            ivSelected.setImageResource(if (isSelected) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
                            clickFunction?.invoke(model, isSelected)
                        }
                    }
                } else {
                    ivSelected.visibility = View.GONE
                    // Clearing the listener stops a recycled row from keeping a selection toggle
                    // set by a bind made while selection was on; taps then do nothing.
                    root.setOnClickListener(null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initializeViewBinding(view: View): ItemUserIgtvBinding {
        return ItemUserIgtvBinding.bind(view)
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Same third-of-the-grid width as the highlight cells: a span count of 9 gives 3.
        return spanCount / 3
    }

    override fun getLayout(): Int {
        return R.layout.item_user_igtv
    }

}
