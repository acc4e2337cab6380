/*
 * Declares a single no-argument callback, onGetCards, for implementers.
 */
package com.calvetec.newsfeedsdk.callbacks

interface CryptoPodcastsListener {
    fun onGetCards()
}
