/*
 * Renders one tool as a Groupie row that shows its tool_name and passes the whole model back when
 * the row is tapped. The callback is called with ?., so a null callback makes taps do nothing
 * instead of throwing.
 */
package instagram.photo.video.downloader.repost.insta.home.groupie

import android.content.Context
import android.view.View

import com.xwray.groupie.viewbinding.BindableItem

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.databinding.ItemToolsTopBinding
import instagram.photo.video.downloader.repost.insta.home.ToolProvider

class TrendingToolsItem(
    private val model: ToolProvider.ToolsModel,
    private val context: Context,
    private var clickFunction: ((binding: ToolProvider.ToolsModel) -> Unit)?
) : BindableItem<ItemToolsTopBinding>() {

    override fun bind(viewBinding: ItemToolsTopBinding, position: Int) {
        viewBinding.apply {
            tvToolsTop.text = model.tool_name
            // The listener is replaced on each bind, so a recycled row reports the model it
            // currently shows.
            root.setOnClickListener {
                clickFunction?.invoke(model)
            }

        }
    }

    override fun initializeViewBinding(view: View): ItemToolsTopBinding {
        return ItemToolsTopBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_tools_top
    }

}
