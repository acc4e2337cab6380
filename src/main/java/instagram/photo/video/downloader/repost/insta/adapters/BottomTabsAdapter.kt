package instagram.photo.video.downloader.repost.insta.adapters

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Only the visible page's fragment is moved to resumed; the others stay started.
 */
class BottomTabsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var mFragmentList: ArrayList<Fragment> = ArrayList()
    private var mFragmentTitleList: ArrayList<String> = ArrayList()
    var mFragmentTags: HashMap<Int, String> = HashMap<Int, String>()

    /**
     * Return the Fragment associated with a specified position.
     *
     * @param position
     */
    override fun getItem(position: Int): Fragment {
        // position must be below the number of addFragment calls.
        return mFragmentList[position]
    }

    /**
     * Return the number of views available.
     */
    override fun getCount(): Int {
        return mFragmentList.size
    }

    /**
     * Adds the fragment and its title to this adapter's lists.
     *
     * @param fragment
     * @param title
     */
    fun addFragment(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return null
    }

    var fragmentManager: FragmentManager
    /**
     * The FragmentManager may hand back a fragment it restored, not the one in mFragmentList.
     * Recording its tag lets getFragment reach the live instance.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val obj = super.instantiateItem(container, position)
        if (obj is Fragment) {
            // record the fragment tag here.
            val tag = obj.tag
            mFragmentTags[position] = tag!!
        }
        return obj
    }

    /**
     * Returns null until that position has been instantiated at least once.
     */
    fun getFragment(position: Int): Fragment? {
        val tag = mFragmentTags[position] ?: return null
        return fragmentManager.findFragmentByTag(tag)
    }

    init {
        fragmentManager = fm
    }
}
