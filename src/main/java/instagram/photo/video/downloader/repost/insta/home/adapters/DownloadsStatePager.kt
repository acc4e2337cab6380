/*
 * Supplies the pages of a ViewPager2 on downloads, each a fresh SavedViewFragment that differs
 * only in the Int stored under the "type" argument key. The page index picks the value: index 0
 * gets a literal -1 and indexes 1 to 8 get Constant.PostCategory values in a fixed order. The
 * count and the when branches must change together, because FragmentStateAdapter asks for exactly
 * getItemCount() pages.
 */
package instagram.photo.video.downloader.repost.insta.home.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import instagram.photo.video.downloader.repost.insta.home.fragments.SavedViewFragment
import instagram.photo.video.downloader.repost.insta.utils.Constant

class DownloadsStatePager(fa: Fragment) : FragmentStateAdapter(fa) {

    /**
     * Nine pages, indexes 0 to 8; index 8 is the last one and is served by the else branch.
     */
    override fun getItemCount(): Int {
        return 9
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                SavedViewFragment().apply {
                    // This page passes the literal -1 instead of a Constant.PostCategory value.
                    setArguments(Bundle().apply { putInt("type", -1) })
                }
            }
            1 -> {
                SavedViewFragment().apply {
                    setArguments(Bundle().apply { putInt("type", Constant.PostCategory.POST) })
                }
            }
            2 -> {
                SavedViewFragment().apply {
                    setArguments(Bundle().apply { putInt("type", Constant.PostCategory.REEL) })
                }
            }
            3 -> {
                SavedViewFragment().apply {
                    setArguments(Bundle().apply { putInt("type", Constant.PostCategory.IGTV) })
                }
            }
            4 -> {
                SavedViewFragment().apply {
                    setArguments(Bundle().apply { putInt("type", Constant.PostCategory.STORY) })
                }
            }
            5 -> {
                SavedViewFragment().apply {
                    setArguments(Bundle().apply { putInt("type", Constant.PostCategory.HIGHLIGHT) })
                }
            }
            6 -> {
                SavedViewFragment().apply {
                    setArguments(Bundle().apply { putInt("type", Constant.PostCategory.DP) })
                }
            }
            7 -> {
                SavedViewFragment().apply {
                    setArguments(Bundle().apply { putInt("type", Constant.PostCategory.MUSIC) })
                }
            }
            else -> {
                // Reached only for position 8 within the current count; raising the count without
                // new branches would make every extra page a CAPTION page too.
                SavedViewFragment().apply {
                    setArguments(Bundle().apply { putInt("type", Constant.PostCategory.CAPTION) })
                }
            }
        }
    }
}
