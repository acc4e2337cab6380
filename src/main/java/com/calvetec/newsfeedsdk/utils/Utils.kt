package com.calvetec.newsfeedsdk.utils

import android.content.res.Resources

/** Density-independent pixels to screen pixels. */
fun Int.getPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
