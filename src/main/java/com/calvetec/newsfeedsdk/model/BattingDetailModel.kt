package com.calvetec.newsfeedsdk.model

/**
 * A row of the commentary's batsmen or bowler table: the player and five figures (runs, balls,
 * 4s, 6s, strike rate; or overs, maidens, runs, wickets, economy); isHeader marks a title row.
 */
data class BattingDetailModel(
    val name: String,
    val first: String,
    val second: String,
    val third: String,
    val fourth: String,
    val fifth: String,
    val isHeader: Boolean
)
