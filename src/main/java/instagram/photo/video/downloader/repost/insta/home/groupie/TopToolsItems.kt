/*
 * Declares a Groupie item over the same ItemToolsTopBinding that TrendingToolsItem uses; its bind
 * leaves the view untouched, so it sets no text and no click handling.
 */
package instagram.photo.video.downloader.repost.insta.home.groupie

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem

import instagram.photo.video.downloader.repost.insta.databinding.ItemToolsTopBinding

class TopToolsItems : BindableItem<ItemToolsTopBinding>() {
    override fun bind(viewBinding: ItemToolsTopBinding, position: Int) {

    }

    override fun initializeViewBinding(view: View): ItemToolsTopBinding {
        TODO("Not yet implemented")
    }

    override fun getLayout(): Int {
        TODO("Not yet implemented")
    }
}
