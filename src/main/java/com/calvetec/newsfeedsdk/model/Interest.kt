/*
 * Holds a followable topic parsed by Gson, with key_id mapped to keyId, plus static binding
 * helpers that draw its row; the image, background and text colour each switch on a selected flag
 * the caller passes in.
 */
package com.calvetec.newsfeedsdk.model

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.calvetec.newsfeedsdk.R
import com.google.gson.annotations.SerializedName

/** A feed topic the user can follow. */
data class Interest(
    val label: String,
    @SerializedName("key_id") val keyId: String,
    val thumbnails: Thumbnail?
) {
    /**
     * This is declared outside the constructor, so it starts false after parsing and is left out
     * of equals, hashCode and copy; isSelected only reads it.
     */
    var userSelected: Boolean = false

    /** What the interest rows show as chosen. */
    val isSelected: Boolean
        get() = userSelected

    companion object {
        @JvmStatic
        fun loadImage(view: ImageView, url: String?, selected: Boolean) {
            Glide.with(view).load(url).placeholder(R.drawable.placeholder).into(view)
            // Unselected images are dimmed to 0.6 alpha, not hidden.
            view.alpha = if (selected) 1f else 0.6f
        }

        @JvmStatic
        fun setBackgroundView(view: LinearLayout, selected: Boolean) {
            view.setBackgroundColor(if (selected) Color.parseColor("#1A3F51B5") else Color.TRANSPARENT)
        }

        @JvmStatic
        fun setSelectedText(view: TextView, selected: Boolean) {
            view.setTextColor(if (selected) Color.parseColor("#3F51B5") else Color.DKGRAY)
        }
    }
}
