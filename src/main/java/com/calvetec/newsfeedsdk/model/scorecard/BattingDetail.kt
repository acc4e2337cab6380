/*
 * One batsman's row of an innings scorecard, with every figure kept as text.
 */
package com.calvetec.newsfeedsdk.model.scorecard

data class BattingDetail(
    val batsman: String?,
    val howout: String?,
    val runs: String?,
    val balls: String?,
    val fours: String?,
    val sixes: String?,
    val strikerate: String?,
    val isbatting: String? = null
)
