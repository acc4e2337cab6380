/*
 * Shows one profile post as a grid cell: a rounded, center-cropped thumbnail, a badge for carousel
 * or video posts, a view or like count, and a selection checkbox. Each bind reads shared flags on
 * UserProfileActivity. isSelectionEnabled decides whether the cell is tappable and shows the
 * checkbox, and isDownloading blocks toggling while it is true. A tap flips isSelected on the item
 * and passes the post with its new state to clickFunction, so the caller's selection follows taps.
 * An exception inside the try is only printed, and the remaining binding steps for that bind are
 * skipped.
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
import instagram.photo.video.downloader.repost.insta.model.userposts.UserPost
import instagram.photo.video.downloader.repost.insta.userProfile.UserProfileActivity

@Suppress("NAME_SHADOWING")
class UserPostItem(
    private var model: UserPost,
    private val context: Context,
    private var clickFunction: ((UserPost, Boolean) -> Unit)?
) : BindableItem<ItemUserPostBinding>() {

    /**
     * Held on the item rather than the view, so the state survives view recycling. Each bind
     * reapplies it to the checkbox.
     */
    var isSelected: Boolean = false

    override fun bind(viewBinding: ItemUserPostBinding, position: Int) {
        // Every bind shows the item's current selection state, so a rebind keeps the toggle in step.
        viewBinding.ivSelected.setImageResource(if (isSelected) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
        try {
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(UserProfileActivity.shimmerDrawable)
                .priority(Priority.HIGH)
                .transforms(CenterCrop(), RoundedCorners(20))
            // Index 2 is preferred. A shorter list falls back to its last thumbnail size.
            Glide.with(context)
                .load((model.thumbnail_resources.getOrNull(2) ?: model.thumbnail_resources.lastOrNull())?.src)
                .apply(options)
                .into(viewBinding.ivPostThumbnail)

            // A sidecar shows the layout's multiple-posts icon. A video swaps in the reel icon.
            if (model.__typename=="GraphSidecar") {
                viewBinding.ivSidecar.visibility = View.VISIBLE
                viewBinding.ivSidecar.setImageResource(R.drawable.ic_multiple_posts)
            } else if (model.__typename == "GraphVideo") {
                viewBinding.ivSidecar.visibility = View.VISIBLE
                viewBinding.ivSidecar.setImageResource(R.drawable.ic_reel)
            } else {
                viewBinding.ivSidecar.visibility = View.GONE
            }

            // Videos show their view count with the left icon cleared. Other posts show likes with
            // a heart icon. Both branches set the drawable, so a recycled view never keeps the
            // other kind's icon.
            if (model.is_video) {
                viewBinding.tvLikesViews.setText(model.video_view_count.toString())
                viewBinding.tvLikesViews.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                viewBinding.tvLikesViews.setText(model.edge_media_preview_like.count.toString())
                viewBinding.tvLikesViews.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart_24, 0, 0, 0)
            }

            // The listener is attached only in selection mode. Otherwise it is cleared, so a
            // recycled view cannot keep a tap handler from an earlier bind.
            if (UserProfileActivity.isSelectionEnabled) {
                viewBinding.ivSelected.visibility = View.VISIBLE
                viewBinding.root.setOnClickListener() {
                    if (!UserProfileActivity.isDownloading) {
                        isSelected = !isSelected
                        viewBinding.ivSelected.setImageResource(if (isSelected) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
                        // Called after the flip with the new value. With a null callback the
                        // toggle only changes the checkbox and isSelected.
                        clickFunction?.invoke(model, isSelected)
                    }
                }
            } else {
                viewBinding.ivSelected.visibility = View.GONE
                // Leaving selection mode drops the selection, so the next one starts unchecked.
                isSelected = false
                viewBinding.root.setOnClickListener(null)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    override fun initializeViewBinding(view: View): ItemUserPostBinding {
        val binding = ItemUserPostBinding.bind(view)
        return binding
    }

    /**
     * Integer division of the grid's span count. With a span count of 3, each cell takes 1 span,
     * giving three per row. With 6, each takes 2.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount / 3
    }

    override fun getLayout(): Int {
        return R.layout.item_user_post

    }



}
