package com.calvetec.newsfeedsdk.model

import com.calvetec.newsfeedsdk.model.feeds.Card

/** The cricket hub: its tabs card, then the cricket cards (live matches, news). */
data class CricketHomeResponse(val cards: ArrayList<Card>)
