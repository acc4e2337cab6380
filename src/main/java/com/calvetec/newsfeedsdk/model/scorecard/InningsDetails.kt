package com.calvetec.newsfeedsdk.model.scorecard

/** One innings: who batted and bowled, its score, batting and bowling tables, wickets and powerplays. */
data class InningsDetails(
    val battingteam: String?,
    val bowlingteam: String?,
    val scores: Scores?,
    val battingDetails: ArrayList<BattingDetail>?,
    val bowlingDetails: ArrayList<BowlingDetail>?,
    val fallOfWickets: ArrayList<FallOfWicket>?,
    val powerplayDetails: ArrayList<PowerplayDetail>?
) {
    data class Scores(val runs: String?, val wickets: String?, val overs: String?, val allottedOvers: String?)
}
