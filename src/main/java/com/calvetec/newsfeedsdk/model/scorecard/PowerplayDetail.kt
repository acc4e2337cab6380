/*
 * A powerplay's name, span of overs and runs, as text.
 */
package com.calvetec.newsfeedsdk.model.scorecard

data class PowerplayDetail(val name: String?, val overs: String?, val runs: String?)
