/*
 * Nests rankings by format, then role, then player; every level is nullable and Serializable, so
 * the whole tree can go through Java serialization.
 */
package com.calvetec.newsfeedsdk.model

import java.io.Serializable

/** The ICC-style player rankings of each format, by role. */
data class PlayerRankingData(val t20: Rankings?, val odi: Rankings?, val test: Rankings?) : Serializable {
    data class Rankings(
        val batsmen: ArrayList<Player>?,
        val bowlers: ArrayList<Player>?,
        val allRounders: ArrayList<Player>?
    ) : Serializable

    data class Player(val playerName: String?, val teamName: String?, val points: String?, val playerImage: String?) : Serializable
}
