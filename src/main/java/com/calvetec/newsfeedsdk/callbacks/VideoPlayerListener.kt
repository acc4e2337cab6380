package com.calvetec.newsfeedsdk.callbacks

import com.google.android.exoplayer2.Player

/** Hands the feed each video card's player once prepared, so it can play the visible one only. */
interface VideoPlayerListener {
    fun onVideoReady(position: Int, player: Player)
}
