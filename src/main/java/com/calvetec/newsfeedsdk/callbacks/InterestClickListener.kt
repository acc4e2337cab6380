/*
 * Reports a click on an interest view and its position.
 */
package com.calvetec.newsfeedsdk.callbacks

import android.view.View

interface InterestClickListener {
    fun onInterestClicked(view: View, position: Int)
}
