/*
 * Reports a click on a tab view and its position; NewsFeedList uses it to switch pages.
 */
package com.calvetec.newsfeedsdk.callbacks

import android.view.View

interface TabSelectedListener {
    fun onTabClicked(v: View, position: Int)
}
