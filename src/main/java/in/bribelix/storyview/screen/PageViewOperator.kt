package `in`.bribelix.storyview.screen

/**
 * What a story page asks of the viewer that holds the pager: move between users, remember which
 * story of each user was showing, and pass on vertical swipes.
 */
interface PageViewOperator {
    fun backPageView()
    fun nextPageView()
    fun getStoryIndex(page: Int): Int
    fun setStoryIndex(page: Int, index: Int)
    fun onSwipeUp()
    fun onSwipeDown()
}
