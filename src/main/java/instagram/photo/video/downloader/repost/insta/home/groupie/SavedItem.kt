/*
 * Renders one saved post as a Groupie list row: a Glide-loaded thumbnail, a provider badge chosen
 * from the post URL, and a tap handler that passes the post and its bind-time position to a
 * callback. The badge is hidden when the URL is empty. It shows icn_insta when the URL contains
 * "instagram" and icn_fb for any other non-empty URL.
 */
package instagram.photo.video.downloader.repost.insta.home.groupie

import android.app.Activity
import android.os.Build
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.databinding.ItemSavedBinding
import instagram.photo.video.downloader.repost.insta.model.Post

class SavedItem(
    private val post: Post,
    var activity: Activity,
    private var clickFunction: ((post: Post, position: Int) -> Unit)?
) : BindableItem<ItemSavedBinding>() {
    override fun bind(viewBinding: ItemSavedBinding, position: Int) {
        viewBinding.apply {

            // While the activity is finishing, the load is tied to the application context instead
            // of the activity, so the request is not bound to the lifecycle of an activity that is
            // being torn down.
            if (activity.isFinishing) {
                Glide.with(activity.applicationContext).load(post.postThumb).into(imgSavedItem)
            } else {
                Glide.with(activity).load(post.postThumb).into(imgSavedItem)
            }

            if (post.postUrl.isNotEmpty()) {
                imgSavedProvider.visibility = View.VISIBLE
                // This is a case-sensitive substring test, so a URL that has "INSTAGRAM" only in
                // upper case gets the icn_fb badge.
                if (post.postUrl.contains("instagram")) {
                    // Both branches load the same drawable. Below API 24 AppCompatResources is
                    // used, which can inflate vector drawables on older platforms.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imgSavedProvider.setImageDrawable(
                            ContextCompat.getDrawable(
                                activity.applicationContext,
                                R.drawable.icn_insta
                            )
                        )
                    } else {
                        imgSavedProvider.setImageDrawable(
                            AppCompatResources.getDrawable(
                                activity.applicationContext,
                                R.drawable.icn_insta
                            )
                        )
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imgSavedProvider.setImageDrawable(
                            ContextCompat.getDrawable(
                                activity.applicationContext,
                                R.drawable.icn_fb
                            )
                        )
                    } else {
                        imgSavedProvider.setImageDrawable(
                            AppCompatResources.getDrawable(
                                activity.applicationContext,
                                R.drawable.icn_fb
                            )
                        )
                    }
                }
            } else {
                // Setting GONE, rather than leaving the badge as it is, keeps a recycled row from
                // showing the badge of the post it displayed before.
                imgSavedProvider.visibility = View.GONE
            }

            // The position is captured at bind time. Because of !!, a null callback throws when
            // the row is tapped.
            root.setOnClickListener {
                clickFunction!!.invoke(post, position)
            }

        }
    }

    override fun initializeViewBinding(view: View): ItemSavedBinding {
        return ItemSavedBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_saved

    }
}
