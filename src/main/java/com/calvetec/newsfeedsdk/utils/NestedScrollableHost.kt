/*
 * Decides on each gesture whether the pager above may intercept it. A down event always claims the
 * gesture for the first child. Once movement passes the touch slop, the claim is kept only for
 * mostly horizontal drags that the child can still scroll.
 */
package com.calvetec.newsfeedsdk.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.absoluteValue

/**
 * Wraps a horizontally scrolling list inside a ViewPager2 page: while the list can still scroll in
 * the swipe's direction, the pager is kept from taking the swipe.
 */
class NestedScrollableHost : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * A finger must move this many pixels before a gesture counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val child = if (childCount > 0) getChildAt(0) else null
        if (child != null) {
            if (e.action == MotionEvent.ACTION_DOWN) {
                initialX = e.x
                initialY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (e.action == MotionEvent.ACTION_MOVE) {
                val dx = e.x - initialX
                val dy = e.y - initialY
                if (dx.absoluteValue > touchSlop || dy.absoluteValue > touchSlop) {
                    val horizontal = dx.absoluteValue > dy.absoluteValue
                    // When dx is greater than 0 the drag is rightward, which scrolls toward the
                    // start, so direction -1 is tested. For example, with dx=40 and dy=10 while
                    // the list sits at its start, the pager gets the swipe.
                    parent.requestDisallowInterceptTouchEvent(horizontal && child.canScrollHorizontally(if (dx > 0) -1 else 1))
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
