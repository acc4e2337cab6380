/*
 * One bowler's figures for an innings, all held as strings.
 */
package com.calvetec.newsfeedsdk.model.scorecard

data class BowlingDetail(
    val bowler: String?,
    val overs: String?,
    val maidens: String?,
    val runs: String?,
    val wickets: String?,
    val economyrate: String?,
    val isbowlingnow: String? = null
)
