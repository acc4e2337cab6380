/*
 * Feeds a ViewPager one full-screen page per path in imageList, inflating item_wa_full_view and
 * letting Glide load that path into its image view. Each page object is the inflated view itself,
 * so isViewFromObject compares by identity and destroyItem removes that same view from the
 * container.
 */
package instagram.photo.video.downloader.repost.insta.whatsapp.adapters

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import instagram.photo.video.downloader.repost.insta.R

class ShowImagesAdapter(private val imageList: ArrayList<String>) : PagerAdapter()  {

    override fun getCount(): Int {
        return imageList.size

    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged,
        // so no page keeps an old image after the list changes.
        return PagerAdapter.POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View?)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = LayoutInflater.from(container.context)
            .inflate(R.layout.item_wa_full_view, container, false)
        val fullImageView = item.findViewById<ImageView>(R.id.im_fullViewImage)
        val vpPlay = item.findViewById<ImageView>(R.id.im_vpPlay)
        val share = item.findViewById<ImageView>(R.id.im_share)
        val delete = item.findViewById<ImageView>(R.id.im_delete)

        Glide.with(container.context).load(imageList[position])
            .into(fullImageView)
        container.addView(item, 0)
        // The returned view is the key object the pager later passes to isViewFromObject and
        // destroyItem.
        return item
    }

    override fun saveState(): Parcelable? {
        return null
    }
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

}
