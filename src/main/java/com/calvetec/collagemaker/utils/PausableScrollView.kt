/*
 * Provides a ScrollView whose scrolling can be paused at runtime through setScrollEnabled. While
 * paused, it neither intercepts nor handles touches, so gestures stay with child views. It also
 * drops nested-scroll and scroll-change handling. The flag starts true and lives only on this
 * view.
 */
package com.calvetec.collagemaker.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView

class PausableScrollView: ScrollView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var isScrollEnabled = true

    fun setScrollEnabled(scrollEnabled: Boolean) {
        this.isScrollEnabled = scrollEnabled
    }

    /**
     * Skipping super stops registered scroll-change listeners from being notified. It does not
     * undo a position change already made by scrollTo.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        if (this.isScrollEnabled) {
            super.onScrollChanged(l, t, oldl, oldt)
        }
    }

    /**
     * ScrollView scrolls itself by the unconsumed distance here, so skipping super stops it from
     * scrolling on behalf of a nested child.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        if (this.isScrollEnabled) {
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        }
    }

    /**
     * Returning false never steals a gesture from a child, even a vertical drag.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (this.isScrollEnabled) {
            return super.onInterceptTouchEvent(ev)
        }
        return false
    }

    /**
     * Returning false leaves the touch unconsumed, so it passes back up to the parent.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (this.isScrollEnabled) {
            return super.onTouchEvent(ev)
        }
        return false
    }
}
