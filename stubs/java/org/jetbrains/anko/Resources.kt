// Stand-in for Anko Commons (org.jetbrains.anko:anko-commons): setters that take a colour resource id. Kept apart
// from Views.kt, whose property setters have the same JVM names.
package org.jetbrains.anko

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

fun View.setBackgroundColorResource(colorId: Int) = setBackgroundColor(ContextCompat.getColor(context, colorId))

fun TextView.setTextColorResource(colorId: Int) = setTextColor(ContextCompat.getColor(context, colorId))
