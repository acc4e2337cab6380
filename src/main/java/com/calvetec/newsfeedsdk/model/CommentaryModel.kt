package com.calvetec.newsfeedsdk.model

import com.calvetec.newsfeedsdk.model.commentary.CommentaryData

/** One over of the commentary list: its innings, over number (0-based) and balls. */
data class CommentaryModel(val innings: Int, val over: Int, val balls: ArrayList<CommentaryData.Ball>)
