/*
 * Receives a view when it is detached from the window.
 */
package com.calvetec.newsfeedsdk.callbacks

import android.view.View

interface OnViewDetachedFromWindow {
    fun onViewDetachedFromWindow(view: View)
}
