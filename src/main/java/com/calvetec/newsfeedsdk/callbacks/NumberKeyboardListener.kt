package com.calvetec.newsfeedsdk.callbacks

/** Hands on the number typed so far and where the cursor is. */
interface NumberKeyboardListener {
    fun onResult(value: String, cursorAt: Int)
}
