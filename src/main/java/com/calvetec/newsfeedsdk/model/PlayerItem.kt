package com.calvetec.newsfeedsdk.model

/** One row of a ranking list. */
data class PlayerItem(val playerName: String, val teamName: String, val points: String, val playerImage: String)
