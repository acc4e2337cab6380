package com.calvetec.newsfeedsdk.model

/** The ICC-style player rankings of each format, by role. */
data class PlayerRankingData(val t20: Rankings?, val odi: Rankings?, val test: Rankings?) {
    data class Rankings(
        val batsmen: ArrayList<Player>?,
        val bowlers: ArrayList<Player>?,
        val allRounders: ArrayList<Player>?
    )

    data class Player(val playerName: String?, val teamName: String?, val points: String?, val playerImage: String?)
}
