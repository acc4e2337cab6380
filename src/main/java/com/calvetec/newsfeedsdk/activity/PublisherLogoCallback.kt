/*
 * Picasso callback for the publisher logo. When the logo fails to load, it hides the image and
 * shows a text badge with the publisher name's first letter in uppercase.
 */
package com.calvetec.newsfeedsdk.activity

import android.util.Log
import android.view.View
import com.squareup.picasso.Callback
import java.util.Locale

class PublisherLogoCallback(
    val logoUrl: String?, val activity: PostNativeDetailActivity?,
    private val publisherName: String?
) : Callback {

    override fun onSuccess() {
        Log.d("TAG", "onSuccess: Picasso $logoUrl")
    }

    override fun onError(e: Exception?) {
        // A name of "daily" gives "D". A null name becomes "null" and gives "N". An empty name
        // makes substring throw, and the catch also shows "N".
        try {
            activity?.binding?.tvPublisherImage?.text =
                publisherName.toString().substring(0, 1).uppercase(Locale.getDefault())
        } catch (e: Exception) {
            activity?.binding?.tvPublisherImage?.text = "N"
        }
        activity?.binding?.tvPublisherImage?.visibility = View.VISIBLE
        activity?.binding?.ivPublisherImage?.visibility = View.GONE
    }
}
