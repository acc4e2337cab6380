package com.calvetec.newsfeedsdk.model.feeds

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.R
import androidx.core.content.res.ResourcesCompat
import com.calvetec.newsfeedsdk.FeedSdk
import com.google.gson.annotations.SerializedName

/** One card of a feed: its kind and the items it shows. */
data class Card(
    @SerializedName("card_type") var cardType: String,
    var items: ArrayList<Item>,
    @SerializedName("side_text") val sideText: String? = null,
    @SerializedName("image_link") val imageLink: String? = null,
    @SerializedName("coin_name") val coinName: String? = null
) {
    companion object {
        /** The host's font when it gave one, else the named font, bold when asked. */
        @JvmStatic
        @JvmOverloads
        fun setFontFamily(view: TextView?, font: Int, bold: Boolean = false) {
            if (view == null) return
            val typeface = FeedSdk.font ?: try {
                ResourcesCompat.getFont(view.context, font)
            } catch (e: Exception) {
                null
            }
            view.setTypeface(typeface, if (bold) Typeface.BOLD else Typeface.NORMAL)
        }

        /** Loads a picture; round pictures are cropped to a circle. */
        @JvmStatic
        fun loadImage(view: ImageView, url: String?, round: Boolean, placeholderText: String?) {
            val request = Glide.with(view).load(url).placeholder(R.drawable.placeholder)
            (if (round) request.circleCrop() else request).into(view)
            if (url.isNullOrEmpty() && placeholderText != null) view.contentDescription = placeholderText
        }

        /** Lists a coin's alerts, one line each: the price it waits for and the direction. */
        @JvmStatic
        fun setCryptoAlertList(layout: LinearLayout, items: List<Item>?) {
            layout.removeAllViews()
            items?.forEach { item ->
                val line = TextView(layout.context)
                line.text = when {
                    item.up_target != null -> "Above ${Constants.cryptoCoinSymbol}${item.up_target}"
                    item.down_target != null -> "Below ${Constants.cryptoCoinSymbol}${item.down_target}"
                    else -> return@forEach
                }
                setFontFamily(line, R.font.roboto_regular)
                layout.addView(line)
            }
        }

        /** Shows the "add alert" action only where the crypto screens are on. */
        @JvmStatic
        fun checkForCryptoApp(view: View, cryptoEnabled: Boolean) {
            view.visibility = if (cryptoEnabled) View.VISIBLE else View.GONE
        }
    }
}
