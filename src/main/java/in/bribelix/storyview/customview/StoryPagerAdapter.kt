/*
 * Feeds a ViewPager one StoryDisplayFragment per list entry, built from its index and entry. The
 * state-saving base adapter, set to resume only the current fragment, keeps just the visible page
 * resumed.
 */
package `in`.bribelix.storyview.customview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import `in`.bribelix.storyview.model.StoryBinder
import `in`.bribelix.storyview.model.StoryViewBinder
import `in`.bribelix.storyview.screen.StoryDisplayFragment

class StoryPagerAdapter<StoryParent : StoryViewBinder<StoryType>, StoryType : StoryBinder>(
    fragmentManager: FragmentManager,
    private val storyList: ArrayList<StoryParent>
) :
    FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment = StoryDisplayFragment.newInstance(position, storyList[position])

    override fun getCount(): Int = storyList.size

    fun findFragmentByPosition(viewPager: ViewPager, position: Int): Fragment? {
        return try {
            instantiateItem(viewPager, position) as? Fragment
        } finally {
            // instantiateItem opens a fragment transaction inside the adapter, so finishUpdate
            // must always follow to commit it, even when the cast gives null.
            finishUpdate(viewPager)
        }
    }
}
