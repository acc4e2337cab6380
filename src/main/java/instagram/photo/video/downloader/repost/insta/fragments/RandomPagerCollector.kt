/*
 * Moves the random pager to the page picked by each emitted timer value.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import androidx.viewpager2.widget.ViewPager2
import instagram.photo.video.downloader.repost.insta.R.id as ViewId
import kotlinx.coroutines.flow.FlowCollector

class RandomPagerCollector(private val fragment: DownloadFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // value % 2 switches between pages 0 and 1; for example, 3 gives page 1 and 4 gives page
        // 0. This throws if the fragment has no view.
        fragment.view!!.findViewById<ViewPager2>(ViewId.randomPager).setCurrentItem(value % 2, true)
    }

}
