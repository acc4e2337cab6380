/*
 * Models a feed language parsed by Gson, with snake_case keys mapped to sampleText and nativeName;
 * isSelected is mutable so a list can toggle it in place.
 */
package com.calvetec.newsfeedsdk.model

import androidx.appcompat.widget.AppCompatImageView
import com.calvetec.newsfeedsdk.R
import com.google.gson.annotations.SerializedName

/** A language the feed is written in. */
data class Language(
    val id: String,
    val language: String,
    @SerializedName("sample_text") val sampleText: String?,
    var isSelected: Boolean,
    @SerializedName("native_name") val nativeName: String?
) {
    companion object {
        @JvmStatic
        fun setSelectedRadio(view: AppCompatImageView, selected: Boolean) {
            // The checked drawable shows the selected state.
            view.setImageResource(if (selected) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
        }
    }
}
