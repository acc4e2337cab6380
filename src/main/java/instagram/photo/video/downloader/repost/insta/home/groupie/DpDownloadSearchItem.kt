/*
 * Uses the same row and binding as DpDownloadItem, but binds a search-result User whose picture
 * URL and username are read from its nested user object. A row click passes the whole outer User
 * to the optional callback.
 */
package instagram.photo.video.downloader.repost.insta.home.groupie

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.databinding.ItemDpDownloadUserBinding
import instagram.photo.video.downloader.repost.insta.model.usersdetails.User

class DpDownloadSearchItem(
    private var model: User,
    private val context: Context,
    private var clickFunction: ((User) -> Unit)?
) :
    BindableItem<ItemDpDownloadUserBinding>() {
    @SuppressLint("SetTextI18n")
    override fun bind(viewBinding: ItemDpDownloadUserBinding, position: Int) {
        try {
            // Both this line and the next reach through model.user. An exception from either is
            // caught below and only printed, and every later step of this bind is skipped.
            Glide.with(context).load(model.user.profilePicUrl).into(viewBinding.civDpDownloadUser)

            viewBinding.tvDpDownloadUser.text = "@" + model.user.username
            viewBinding.root.setOnClickListener {
                clickFunction?.invoke(model)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun initializeViewBinding(view: View) = ItemDpDownloadUserBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_dp_download_user

}
