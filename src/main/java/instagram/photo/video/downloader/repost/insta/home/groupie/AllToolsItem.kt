/*
 * Renders one tool entry in a Groupie list. bind loads the tool image with Glide, fills in the
 * name and description, tints the icon backdrop from the model's color string and forwards row
 * clicks to the optional callback. The text and card colors follow the IS_NIGHT_MODE preference,
 * read through a SharedPrefUtil that is fetched on the first bind and kept for later ones.
 */
package instagram.photo.video.downloader.repost.insta.home.groupie

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.databinding.ItemToolsAllBinding
import instagram.photo.video.downloader.repost.insta.home.ToolProvider
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

class AllToolsItem(private val model: ToolProvider.ToolsModel, private val context: Context, private var clickFunction: ((ToolProvider.ToolsModel) -> Unit)?) :
    BindableItem<ItemToolsAllBinding>() {

    /**
     * Null until the first bind; after that, later rebinds of this item reuse it.
     */
    private var sharedPrefUtil: SharedPrefUtil? = null

    override fun bind(viewBinding: ItemToolsAllBinding, position: Int) {

        Glide.with(context).load(model.tool_image)
            .into(viewBinding.ivToolIcon)

        viewBinding.tvItemAllName.text = model.tool_name
        viewBinding.tvItemAllDescription.text = model.tool_des
        // Each bind replaces any listener left on a recycled view, so a click reports the model
        // bound last; a null callback makes the click do nothing.
        viewBinding.root.setOnClickListener {
            clickFunction?.invoke(model)
        }
        if (sharedPrefUtil==null)sharedPrefUtil = SharedPrefUtil.getInstance();
        // tool_bg must be a string that Color.parseColor accepts, such as "#FF5722". Any other
        // value throws here, and because there is no catch in bind, the night-mode colors below
        // are never set.
        viewBinding.llToolIcon.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(
                model.tool_bg
            )
        )

        // When the flag is true, the row gets white text on a black3 card; otherwise it gets black
        // text on a white card.
        if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false) ||
            "story" == "hashtag"
        ) {
            viewBinding.tvItemAllName.setTextColor(ContextCompat.getColor(context, R.color.white))
            viewBinding.tvItemAllDescription.setTextColor(ContextCompat.getColor(context, R.color.white))
            viewBinding.llRoot.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black3)))
        } else {
            viewBinding.tvItemAllName.setTextColor(ContextCompat.getColor(context, R.color.black))
            viewBinding.tvItemAllDescription.setTextColor(ContextCompat.getColor(context, R.color.black))
            viewBinding.llRoot.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)))
        }

    }

    override fun initializeViewBinding(view: View) = ItemToolsAllBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_tools_all

}
