/*
 * Picks the stories pages from two login flags: Instagram stories first when that login is
 * present, then Facebook stories. With only one login, or none, there is a single page.
 */
package instagram.photo.video.downloader.repost.insta.home.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import instagram.photo.video.downloader.repost.insta.home.fragments.FbStoriesFragment
import instagram.photo.video.downloader.repost.insta.home.fragments.IgStoriesFragment

class StoriesStatePager(fa: Fragment, private val isInstaLoggedIn: Boolean, private val isFbLoggedIn: Boolean) : FragmentStateAdapter(fa) {
    override fun getItemCount(): Int {
        // Two pages only when both logins are present; every other case gives one page.
        return if (isInstaLoggedIn && isFbLoggedIn) 2 else 1
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            // With isInstaLoggedIn false this single page is FbStoriesFragment, including when
            // isFbLoggedIn is false too.
            if (isInstaLoggedIn) {
                IgStoriesFragment()
            } else {
                FbStoriesFragment()
            }
        } else {
            FbStoriesFragment()
        }
    }
}
