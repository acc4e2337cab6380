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
    val session: String,
    val summary: ArrayList<Summary>? = null,
    val awards: ArrayList<Award>? = null,
    val awardType: ArrayList<AwardType>? = null
) {
    /** A team's best batsman and best bowler of the match. */
    data class Summary(val bestBatsman: BestBatsman?, val bestBowling: BestBowling?)

    data class BestBatsman(val batsman: String?, val runs: String?, val balls: String?, val playerImage: String?)

    data class BestBowling(val bowler: String?, val overs: String?, val runs: String?, val wickets: String?, val playerImage: String?)

    /** An award given (e.g. player of the match): its type id and the player. */
    data class Award(val awardType: String?, val playerName: String?, val playerImage: String?)

    data class AwardType(val id: String?, val name: String?)

    data class Innings(
        val first: InningsDetails?,
        val second: InningsDetails?,
        val third: InningsDetails?,
        val fourth: InningsDetails?
    )

    data class TeamInfo(val teamId: String?, val teamFullName: String?, val teamImage: String?)
}
