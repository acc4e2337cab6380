package com.calvetec.newsfeedsdk.model.crypto

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.calvetec.newsfeedsdk.R
import com.google.gson.annotations.SerializedName

/** A coin of the crypto screens: id, name, symbol, logo and price. */
data class Item(
    val id: String?,
    val name: String?,
    val symbol: String?,
    val image: String?,
    @SerializedName("current_price") val currentPrice: Double?
) {
    companion object {
        /** A round logo, the placeholder when there is none. */
        @JvmStatic
        fun loadImage(view: ImageView, url: String?) {
            Glide.with(view).load(url).placeholder(R.drawable.placeholder).circleCrop().into(view)
        }
    }
}
