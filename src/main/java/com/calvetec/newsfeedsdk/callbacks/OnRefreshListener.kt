package com.calvetec.newsfeedsdk.callbacks

/** A view that can fetch its content again when asked. */
interface OnRefreshListener {
    fun onRefreshNeeded()
}
