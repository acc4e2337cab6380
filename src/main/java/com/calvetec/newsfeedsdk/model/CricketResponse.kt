package com.calvetec.newsfeedsdk.model

import com.calvetec.newsfeedsdk.model.feeds.Card

/** Cricket cards, e.g. the points tables of the running series. */
data class CricketResponse(val cards: ArrayList<Card>)
