/*
 * Sets up a page-per-user story pager from the subclass's list and keeps currentPage in step with
 * it. onStoryDisplayed fires each time a page becomes current, the first one included. Subclasses
 * must call initWithData once their pager exists, since the navigation overrides read
 * pagerAdapter, and reading that lateinit field earlier throws.
 */
package com.calvetec.curatedstories.ui.stories

import android.util.SparseIntArray
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import `in`.bribelix.storyview.customview.FixedViewPager
import `in`.bribelix.storyview.customview.StoryPagerAdapter
import `in`.bribelix.storyview.model.StoryBinder
import `in`.bribelix.storyview.model.StoryViewBinder
import `in`.bribelix.storyview.screen.PageViewOperator

/**
 * A story viewer: one pager page a user (a [StoryViewBinder]), starting at the page the opener gives in
 * CURRENT_PAGE. Subclasses provide the users and the pager, and hear which user is shown.
 */
abstract class BaseStoryViewerActivity<T : StoryViewBinder<*>> : AppCompatActivity(), PageViewOperator {

    companion object {
        const val EXTRA_CURRENT_PAGE = "CURRENT_PAGE"
    }

    lateinit var pagerAdapter: StoryPagerAdapter<*, *>
    var currentPage = 0

    /** Per page, the index of the story last shown for that user. */
    val progressState = SparseIntArray()

    abstract fun onStoryDisplayed(storyParent: T)
    abstract override fun onSwipeUp()
    abstract override fun onSwipeDown()
    abstract fun provideStories(): ArrayList<T>
    abstract fun provideViewPager(): FixedViewPager

    fun initWithData() {
        val stories = provideStories()
        // This value is not clamped to the list; an out-of-range extra skips the first
        // onStoryDisplayed call below.
        currentPage = intent.getIntExtra(EXTRA_CURRENT_PAGE, 0)
        // The cast is unchecked at runtime; the copied elements are never checked against
        // StoryBinder.
        @Suppress("UNCHECKED_CAST")
        val pages = ArrayList(stories) as ArrayList<StoryViewBinder<StoryBinder>>
        pagerAdapter = StoryPagerAdapter(supportFragmentManager, pages)
        val viewPager = provideViewPager()
        viewPager.adapter = pagerAdapter
        // Set before the listener is added, so onPageSelected does not report this page; the call
        // after the listener reports it instead.
        viewPager.currentItem = currentPage
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                onStoryDisplayed(stories[position])
            }
        })
        stories.getOrNull(currentPage)?.let { onStoryDisplayed(it) }
    }

    override fun backPageView() {
        // On page 0 this does nothing.
        if (currentPage > 0) provideViewPager().currentItem = currentPage - 1
    }

    override fun nextPageView() {
        // Past the last page the activity finishes: with 3 pages, page 2 gives 3 < 3, which is
        // false, so finish is called.
        if (currentPage + 1 < pagerAdapter.count) provideViewPager().currentItem = currentPage + 1 else finish()
    }

    /**
     * Pages that were never stored start at story 0.
     */
    override fun getStoryIndex(page: Int) = progressState.get(page, 0)

    override fun setStoryIndex(page: Int, index: Int) = progressState.put(page, index)
}
