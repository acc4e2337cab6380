/*
 * One fallen wicket: batsman, score, wicket number and overs, as text.
 */
package com.calvetec.newsfeedsdk.model.scorecard

data class FallOfWicket(val batsman: String?, val score: String?, val wicketNo: String?, val overs: String?)
