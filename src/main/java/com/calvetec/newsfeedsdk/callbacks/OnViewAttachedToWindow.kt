/*
 * Receives a view when it is attached to the window.
 */
package com.calvetec.newsfeedsdk.callbacks

import android.view.View

interface OnViewAttachedToWindow {
    fun onViewAttachedToWindow(view: View)
}
