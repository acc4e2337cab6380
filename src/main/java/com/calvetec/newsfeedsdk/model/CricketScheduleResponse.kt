package com.calvetec.newsfeedsdk.model

import com.calvetec.newsfeedsdk.model.feeds.Card

/** A page of matches (live, upcoming or past), a card each. */
data class CricketScheduleResponse(val cards: ArrayList<Card>, val page: Int)
