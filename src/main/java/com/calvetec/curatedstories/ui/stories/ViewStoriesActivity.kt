/*
 * Shows the shared curated story list in a swipeable story viewer. The list comes from
 * CuratedStoriesUtil.stories, which a caller must fill before launch; provideStories copies it,
 * and onDestroy clears it. onCreate inflates the binding before anything else, because
 * provideViewPager reads it.
 */
package com.calvetec.curatedstories.ui.stories

import android.os.Bundle
import androidx.activity.viewModels
import com.calvetec.curatedstories.databinding.ActivityViewStoriesBinding
import com.calvetec.curatedstories.model.UsersWithStories
import com.calvetec.curatedstories.utils.CuratedAnalyticsProvider
import com.calvetec.curatedstories.utils.CuratedStoriesUtil
import com.calvetec.curatedstories.utils.EventConstants
import dagger.hilt.android.AndroidEntryPoint
import `in`.bribelix.storyview.customview.FixedViewPager

@AndroidEntryPoint(BaseStoryViewerActivity::class)
class ViewStoriesActivity : Hilt_ViewStoriesActivity<UsersWithStories>() {
    private lateinit var binding: ActivityViewStoriesBinding

    private val viewModel: CuratedStoriesViewModel by viewModels()
    /**
     * Stays "All" unless the launching intent carries a non-null EXTRA_CATEGORY string.
     */
    private var category = "All"

    companion object {
        const val EXTRA_CATEGORY = "CATEGORY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewStoriesBinding.inflate(layoutInflater)
        intent.getStringExtra(EXTRA_CATEGORY)?.let {
            category = it
        }

        setContentView(binding.root)
        initWithData()
    }

    override fun onStoryDisplayed(storyParent: UsersWithStories) {
        CuratedAnalyticsProvider.logEvent(EventConstants.STORIES_WATCH, Bundle().apply {
            putString("type", "curated")
            // The !! throws if a displayed story parent has no user.
            putString("handle", storyParent.user!!.username)
        })
    }

    override fun onSwipeUp() {

    }

    override fun onSwipeDown() {

    }

    override fun provideStories(): ArrayList<UsersWithStories> {
        val list = arrayListOf<UsersWithStories>()
        // The !! throws if the shared list was never set or was already cleared by an earlier
        // onDestroy; copying gives the viewer its own list.
        list.addAll(CuratedStoriesUtil.stories!!)
        return list
    }

    override fun provideViewPager(): FixedViewPager {
        return binding.viewPager
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared list, so every later launch needs the caller to set it again.
        CuratedStoriesUtil.stories = null
    }

}
