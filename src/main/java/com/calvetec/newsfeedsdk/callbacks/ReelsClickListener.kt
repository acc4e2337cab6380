/*
 * Reports a click on a reel view and its position; VideoFeed implements it.
 */
package com.calvetec.newsfeedsdk.callbacks

import android.view.View

interface ReelsClickListener {
    fun onReelClicked(view: View, position: Int)
}
