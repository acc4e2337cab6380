/*
 * Shows one recognized song as a card with title, album, artist and a circular thumbnail, plus
 * play and share buttons. Each button logs an "IdentifySongPageClick" analytics event tagged with
 * the button's name, then calls clickFunction with the song, its bound position, and true for
 * share or false for play. The card colors are chosen at every bind from the IS_NIGHT_MODE
 * preference, so a theme change appears once items are rebound. context must be non-null, because
 * the thumbnail and color lookups assert it.
 */
package instagram.photo.video.downloader.repost.insta.home.groupie

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.xwray.groupie.viewbinding.BindableItem

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.databinding.ItemWtsRecentBinding
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.model.Music
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

class WtsItem(
private val music: Music,
private val context: Context?,
private var clickFunction: ((Music, Int, Boolean) -> Unit)?
) : BindableItem<ItemWtsRecentBinding>() {

    override fun bind(viewBinding: ItemWtsRecentBinding, position: Int) {

        viewBinding.txtWtsResTitle.setText(music.musicTitle)
        viewBinding.txtWtsResAlbum.setText(music.musicAlbum)
        viewBinding.txtWtsResArtist.setText(music.musicArtist)

        // Only errors thrown while starting the request reach the catch. A load that fails later
        // inside Glide does not switch to the fallback music icon.
        try {
            Glide.with(context!!).load(music.musicThumb).apply(
                RequestOptions.circleCropTransform()
            ).into(viewBinding.imgWtsResThumb)
        } catch (e: Exception) {
            viewBinding.imgWtsResThumb.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.icn_music_thumb
                )
            )
        }

        viewBinding.imgWtsResShare.setOnClickListener { view: View? ->
            val bundle: Bundle = Bundle()
            bundle.putString("ClickedOn", "Share")
            AnalyticsProvider.logEvent("IdentifySongPageClick", bundle, false)
            // true tells the caller this tap was Share.
            clickFunction?.invoke(music, position, true)

        }
        viewBinding.imgWtsResPlay.setOnClickListener { view: View? ->
            val bundle: Bundle = Bundle()
            bundle.putString("ClickedOn", "Play")
            AnalyticsProvider.logEvent("IdentifySongPageClick", bundle, false)
            // false tells the caller this tap was Play. The position is the one captured at bind
            // time.
            clickFunction?.invoke(music, position, false)
        }
        // SharedPrefUtil must be initialized before any bind, or the !! throws. Each branch sets
        // the background, all three text colors and both icon tints, so a recycled card never
        // keeps colors from the other theme.
        if (SharedPrefUtil.getInstance()!!.getBoolean("IS_NIGHT_MODE", false)) {
            viewBinding.cvWtsResult.setCardBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.dark_mode_bg
                )
            )
            // After the context!! just above, context is smart-cast to non-null, so the following
            // color lookups pass it directly.
            viewBinding.txtWtsResTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            viewBinding.txtWtsResArtist.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.light_grey_text
                )
            )
            viewBinding.txtWtsResAlbum.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.light_grey_text
                )
            )
            viewBinding.imgWtsResPlay.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            viewBinding.imgWtsResShare.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else {
            // The same smart cast applies here: after this context!!, the day-theme lookups below
            // use context as non-null.
            viewBinding.cvWtsResult.setCardBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.white
                )
            )
            viewBinding.txtWtsResTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.wts_dark_blue
                )
            )
            viewBinding.txtWtsResArtist.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.wts_dark_blue
                )
            )
            viewBinding.txtWtsResAlbum.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.light_grey_text
                )
            )
            viewBinding.imgWtsResPlay.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.wts_dark_blue
                )
            )
            viewBinding.imgWtsResShare.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.wts_dark_blue
                )
            )
        }
    }

    override fun initializeViewBinding(view: View): ItemWtsRecentBinding {
        val binding = ItemWtsRecentBinding.bind(view)
        return binding
    }

    override fun getLayout(): Int {
        return R.layout.item_wts_recent
    }
}
