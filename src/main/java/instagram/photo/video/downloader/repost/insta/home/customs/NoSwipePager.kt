/*
 * A ViewPager that ignores touch paging until pagingEnabled is set. While it is off, both touch
 * handlers return false, so swipes are neither intercepted nor consumed.
 */
package instagram.photo.video.downloader.repost.insta.home.customs

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoSwipePager(context: Context, attrs: AttributeSet) :
    ViewPager(context, attrs) {
    /**
     * Starts false. setCurrentItem is not overridden, so pages can still change from code.
     */
    var pagingEnabled = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (pagingEnabled) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (pagingEnabled) {
            super.onInterceptTouchEvent(event)
        } else {
            false
        }
    }
}
