/*
 * Builds the pages of a classic ViewPager from RandomToolsData. Each page shows a remotely loaded
 * image, picked from the dark or white list by the night-mode preference. Taps on the image go to
 * the caller's listener with that page's deeplink and index. The pager calls instantiateItem and
 * destroyItem as pages come and go, and the page view itself serves as the key object passed
 * between them.
 */
package instagram.photo.video.downloader.repost.insta.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.R.id as ViewId
import instagram.photo.video.downloader.repost.insta.model.RandomToolsData
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import org.jetbrains.anko.setBackgroundColorResource

class RandomToolsAdapter(private val context: Context, listener: OnItemClickListener,private val dataTools: RandomToolsData) : PagerAdapter() {

    interface OnItemClickListener {
        fun onCardItemClick(item: String, position: Int)
    }

    private val onItemClickListener : OnItemClickListener
    private val mLayoutInflater: LayoutInflater
    override fun getCount(): Int {
        // The page count comes from deeplinks, while dark and white are indexed by the same
        // position, so both need at least as many entries as deeplinks.
        return dataTools.deeplinks.size
    }

    init {
        onItemClickListener = listener
        mLayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The identity check works because instantiateItem returns the inflated view itself as its
        // key.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView: View = mLayoutInflater.inflate(R.layout.random_tool_item, container, false)
        try {
            val imageView = itemView.findViewById<ImageView>(ViewId.randomToolIv)
            val cardView = itemView.findViewById<CardView>(ViewId.pager_cardView_tools)

            // This sits inside the try. If getInstance returns null, !! throws, the catch prints
            // the error, and the view is still returned without being attached to the container.
            val sharedPrefUtil = SharedPrefUtil.getInstance()!!
            if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
                Glide.with(context).load(dataTools.dark[position] as String).into(imageView)
                cardView.setBackgroundColorResource(R.color.black_2)

            } else {
                Glide.with(context).load(dataTools.white[position] as String).into(imageView)
                cardView.setBackgroundColorResource(R.color.white)
            }

            imageView.setOnClickListener {
                onItemClickListener.onCardItemClick(
                    dataTools.deeplinks[position] as String,
                    position
                )
            }
            // Adding at index 0 puts each new page before the container's existing children.
            container.addView(itemView, 0)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return itemView
    }

    override fun destroyItem(viewGroup: ViewGroup, position: Int, obj: Any) {
        try {
            // Removes the same view that instantiateItem returned as the key.
            viewGroup.removeView(obj as View)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
