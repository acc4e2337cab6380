package com.calvetec.newsfeedsdk.model.commentary

/** The ball-by-ball commentary of one over of an innings. */
data class CommentaryData(val innings: Int?, val over: Int?, val balls: ArrayList<Ball>?) {
    data class Ball(val ball: String?, val runs: String?, val text: String?)
}
