/*
 * Binds an OtherUser to the item_dp_download_user row. Glide loads the profile picture, the
 * username is shown with an @ prefix, and a row click hands the model to the optional callback.
 */
package instagram.photo.video.downloader.repost.insta.home.groupie

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.databinding.ItemDpDownloadUserBinding
import instagram.photo.video.downloader.repost.insta.model.OtherUser

class DpDownloadItem(
    private var model: OtherUser,
    private val context: Context,
    private var clickFunction: ((OtherUser) -> Unit)?
) :
    BindableItem<ItemDpDownloadUserBinding>() {
    @SuppressLint("SetTextI18n")
    override fun bind(viewBinding: ItemDpDownloadUserBinding, position: Int) {
        // Any exception in this block is printed and swallowed. If the Glide step fails, the text
        // and click listener are skipped, so they stay unset or keep what an earlier binding left.
        try {
            Glide.with(context).load(model.profilePicUrl).into(viewBinding.civDpDownloadUser)

            viewBinding.tvDpDownloadUser.text = "@" + model.username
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
