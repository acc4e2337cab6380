/*
 * Shows one story file as an image cell and reports the tapped adapter position to clickFunction,
 * so the caller finds the file by index. Glide loads the fileItem string directly.
 */
package instagram.photo.video.downloader.repost.insta.home.groupie

import android.content.Context
import android.view.View

import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.databinding.ItemWhatsappStoryBinding

class WaStoryItem(
    private val context: Context?,
    private val fileItem: String,
    private var clickFunction: ((Int) -> Unit)?
) : BindableItem<ItemWhatsappStoryBinding>() {

    override fun bind(viewBinding: ItemWhatsappStoryBinding, position: Int) {


        // context must be non-null by bind time, or the !! throws here.
        Glide.with(context!!).load(fileItem).into(viewBinding.ivImage)

        viewBinding.root.setOnClickListener() {
            // The position is captured at bind time. If items shift without a rebind, the old
            // index is reported.
            clickFunction?.invoke(position)
        }

    }

    override fun initializeViewBinding(view: View): ItemWhatsappStoryBinding {
        val binding = ItemWhatsappStoryBinding.bind(view)
        return binding
    }

    override fun getLayout(): Int {
        return R.layout.item_whatsapp_story
    }
}
