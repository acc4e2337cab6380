package com.calvetec.newsfeedsdk.activity

/** Tells a screen whether the native ad it asked for came. */
interface LoadNativeAdListener {
    fun onAdLoadSuccess()
    fun onAdLoadFailed()
}
