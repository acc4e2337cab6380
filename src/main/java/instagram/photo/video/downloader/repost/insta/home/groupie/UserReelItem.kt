/*
 * Shows one reel as a grid cell in the same layout as profile posts, with a rounded,
 * center-cropped first-frame image and a selection checkbox. Selection follows the same shared
 * UserProfileActivity flags. In selection mode, a tap flips isSelected unless isDownloading is
 * true, then passes the reel and its new state to clickFunction. Outside selection mode, the
 * checkbox is hidden and the selection is cleared.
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
import instagram.photo.video.downloader.repost.insta.model.reels.ReelMedia
import instagram.photo.video.downloader.repost.insta.userProfile.UserProfileActivity

@Suppress("NAME_SHADOWING")
class UserReelItem(
    private var model: ReelMedia,
    private val context: Context,
    private var clickFunction: ((ReelMedia, Boolean) -> Unit)?
) : BindableItem<ItemUserPostBinding>() {

    var isSelected: Boolean = false
    override fun bind(viewBinding: ItemUserPostBinding, position: Int) {

        // Each rebind keeps the selection and shows it on the checkbox.
        viewBinding.ivSelected.setImageResource(if (isSelected) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)

        try {
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(UserProfileActivity.shimmerDrawable)
                .priority(Priority.HIGH)
                .transforms(CenterCrop(), RoundedCorners(20))

            // The thumbnail comes from the first-frame candidate URL. An exception thrown while
            // building this request is caught below, which skips the click setup that follows for
            // that bind.
            Glide.with(context)
                .load(model.image_versions2.additional_candidates.first_frame.url)
                .apply(options)
                .into(viewBinding.ivPostThumbnail)

            // The listener is attached only in selection mode and is cleared otherwise, so a
            // recycled view never keeps a stale tap handler.
            if (UserProfileActivity.isSelectionEnabled) {
                viewBinding.ivSelected.visibility = View.VISIBLE
                viewBinding.root.setOnClickListener() {

                    if (!UserProfileActivity.isDownloading) {
                        isSelected = !isSelected
                        viewBinding.ivSelected.setImageResource(if (isSelected) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
                        // Receives the new state after the flip, so the caller can add or remove
                        // the reel from its selection.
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

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Integer division of the grid's span count. A span count of 3 gives one span per cell and
        // three cells per row.
        return spanCount / 3
    }

    override fun getLayout(): Int {
        return R.layout.item_user_post

    }


}
