package com.calvetec.newsfeedsdk.model.scorecard

/** A match's scorecard: format (t20, odi, test), toss, teams, day and session, and up to four innings. */
data class ScoreCardData(
    val type: String,
    val innings: Innings?,
    val matchequation: ArrayList<String>?,
    val tosswonby: String?,
    val tossElectedTo: String?,
    val teamInfo: ArrayList<TeamInfo>?,
    val day: String,
    val session: String
) {
    data class Innings(
        val first: InningsDetails?,
        val second: InningsDetails?,
        val third: InningsDetails?,
        val fourth: InningsDetails?
    )

    data class TeamInfo(val teamId: String?, val teamFullName: String?, val teamImage: String?)
}
