/*
 * Pages through local media paths, handing each pre-added fragment its path plus the shared user
 * name and image as arguments.
 */
package instagram.photo.video.downloader.repost.insta.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPostsAdapter(
        fragmentManager: FragmentManager,
        var localPaths: ArrayList<String>,
        var userName: String,
        var userImage: String
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var fragmentsList = ArrayList<Fragment>()

    fun addFragment(fragment: Fragment) {
        fragmentsList.add(fragment)
    }

    /**
     * fragmentsList needs at least localPaths.size entries, since getCount uses localPaths while
     * the fragment is looked up by the same index.
     */
    override fun getItem(position: Int): Fragment {
        val b = Bundle()
        b.putString("MEDIA_LOCAL_PATH", localPaths[position])
        b.putString("USER_NAME", userName)
        b.putString("USER_IMAGE", userImage)
        // Only page 0 carries FIRST; other pages lack the key.
        if (position == 0) b.putBoolean("FIRST", true)
        fragmentsList[position].arguments = b
        return fragmentsList[position]
    }

    override fun getCount(): Int = localPaths.size

}
