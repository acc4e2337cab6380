/*
 * Reports a click on the language card view.
 */
package com.calvetec.newsfeedsdk.callbacks

import android.view.View

interface LanguageCardClickListener {
    fun onLanguageCardClicked(view: View)
}
