/*
 * Reports a click on a live match view and its position.
 */
package com.calvetec.newsfeedsdk.callbacks

import android.view.View

interface MatchSelectedListener {
    fun onLiveMatchClicked(view: View, position: Int)
}
