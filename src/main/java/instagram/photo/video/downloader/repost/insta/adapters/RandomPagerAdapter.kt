/*
 * Supplies a two-page ViewPager2 with fragments and builds a new fragment each time the pager asks
 * for a page.
 */
package instagram.photo.video.downloader.repost.insta.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class RandomPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int =  2
    override fun createFragment(position: Int): Fragment {
         return when (position) {
            0 -> {
                 InStoreCardFragment.newInstance()
            }
            else -> {
                 // Any position other than 0 gives the TV lens card, so position 1 lands here.
                 TvLensCardFragment.newInstance()
            }
        }
    }
}
