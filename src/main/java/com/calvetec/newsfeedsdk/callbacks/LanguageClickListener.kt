/*
 * Reports a click on a language view and its position.
 */
package com.calvetec.newsfeedsdk.callbacks

import android.view.View

interface LanguageClickListener {
    fun onLanguageClicked(view: View, position: Int)
}
