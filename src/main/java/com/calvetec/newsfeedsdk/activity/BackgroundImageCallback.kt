/*
 * Picasso callback for the detail screen's background image. On success it only logs the URL; on
 * error it prints the stack trace and shows the placeholder drawable.
 */
package com.calvetec.newsfeedsdk.activity

import android.util.Log
import com.calvetec.newsfeedsdk.R
import com.squareup.picasso.Callback

class BackgroundImageCallback(val logoUrl: String?, private val activity: PostNativeDetailActivity?) :
    Callback {

    override fun onSuccess() {
        Log.d("TAG", "onSuccess: Picasso $logoUrl")
    }

    override fun onError(e: Exception) {
        e.printStackTrace()
        activity?.binding?.bgImage?.setImageResource(R.drawable.placeholder)
    }
}
