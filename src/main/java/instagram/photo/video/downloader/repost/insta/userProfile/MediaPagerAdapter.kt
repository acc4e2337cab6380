package instagram.photo.video.downloader.repost.insta.userProfile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One page a fragment; the list is ordered posts, IGTV, highlights, reels, to match the
 * notifyFragments casts.
 */
class MediaPagerAdapter(fa: FragmentActivity, private val fragments: ArrayList<Fragment>) :
    FragmentStateAdapter(fa) {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    fun notifyFragments() {
        (fragments[0] as ProfilePostsFragment).notifyDatasetChanged()
        (fragments[1] as ProfileIGTVFragment).notifyDatasetChanged()
        (fragments[2] as ProfileHighLightsFragment).notifyDatasetChanged()
    }
}
