/*
 * Renders one saved caption as a Groupie list row, with the caption text, its hashtags as
 * non-interactive chips when showHashtag is set, and copy and edit actions. Both actions report
 * through one callback, told apart by a boolean. Rows are recycled, so bind first removes chips
 * left by an earlier bind, then adds the current hashtags and rewires both listeners. It then
 * picks text colours from a stored night-mode flag. addNewChip places each chip ahead of the
 * container's last child.
 */
package instagram.photo.video.downloader.repost.insta.home.groupie

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.Chip
import com.xwray.groupie.viewbinding.BindableItem

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.databinding.ItemSavedCaptionBinding
import instagram.photo.video.downloader.repost.insta.model.Caption
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

class SavedCaptionItem(
    private val caption: Caption,
    private val context: Context,
    private val showHashtag: Boolean,
    private var clickFunction: ((caption: Caption, position: Int, isFromCopy: Boolean) -> Unit)?
) : BindableItem<ItemSavedCaptionBinding>() {
    override fun bind(viewBinding: ItemSavedCaptionBinding, position: Int) {
        viewBinding.apply {
            txtCaption.text = caption.caption
            // Walks backwards so that removing a child does not shift the indexes still to be
            // visited; only Chip children are removed, so any other view in the container stays.
            for (i in flList.childCount - 1 downTo 0) {
                if (flList.getChildAt(i) is Chip) flList.removeViewAt(i)
            }
            if (showHashtag) {
                for (value in caption.hashtagList) {
                    addNewChip(value, flList)
                }
            }
            // Copy passes true and edit passes false as the third argument. The callback must be
            // set by the time of a tap, because !! throws on null.
            txtCopy.setOnClickListener {
                clickFunction!!.invoke(caption, position, true)
            }
            txtEdit.setOnClickListener {
                clickFunction!!.invoke(caption, position, false)
            }
        }
        // getInstance() must return non-null before any bind. When the IS_NIGHT_MODE key is
        // absent, the default false selects the day colours.
        if (SharedPrefUtil.getInstance()!!.getBoolean("IS_NIGHT_MODE", false)) {
            viewBinding.txtCaption.setTextColor(ContextCompat.getColor(context, R.color.white))
            viewBinding.txtCopy.setTextColor(ContextCompat.getColor(context, R.color.white_e0))
            viewBinding.txtEdit.setTextColor(ContextCompat.getColor(context, R.color.white_e0))
        } else {
            viewBinding.txtCaption.setTextColor(ContextCompat.getColor(context, R.color.black_2))
            viewBinding.txtCopy.setTextColor(ContextCompat.getColor(context, R.color.black_text))
            viewBinding.txtEdit.setTextColor(ContextCompat.getColor(context, R.color.black_text))
        }
    }

    override fun initializeViewBinding(view: View): ItemSavedCaptionBinding {
        return ItemSavedCaptionBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_saved_caption
    }

    fun addNewChip(value: String, chipGroup: FlexboxLayout) {
        val chip = Chip(context)
        chip.text = value
        chip.setBackgroundColor(ContextCompat.getColor(context, R.color.white_lilac))
        chip.isCheckable = false
        chip.isClickable = false
        chip.isCloseIconEnabled = false
        val params = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
        // setMargins takes pixels, so the 5 is not scaled for screen density.
        params.setMargins(5, 0, 5, 0)
        chip.layoutParams = params
        // Inserting at childCount - 1 keeps the last child at the end. With one fixed child, the
        // first chip goes to index 0 and the next to index 1. In an empty container the index is
        // -1, which addView treats as an append.
        chipGroup.addView(chip, chipGroup.childCount - 1)
    }
}
