package com.calvetec.newsfeedsdk

import android.content.Context
import android.widget.Toast
import com.calvetec.newsfeedsdk.model.Interest
import com.calvetec.newsfeedsdk.model.Language
import com.calvetec.newsfeedsdk.model.feeds.Card

/** Shared values of the feed SDK: the catalogues loaded at start and the kinds of cards. */
object Constants {
    /** Every interest the feed offers, by key, in the server's order. */
    val allInterestsMap: LinkedHashMap<String, Interest> = LinkedHashMap()

    /** Every language the feed offers, by lower-case id, in the server's order. */
    val allLanguagesMap: LinkedHashMap<String, Language> = LinkedHashMap()

    /** Cards loaded per screen, so a view recreated on the same screen shows them at once. */
    val cardsMap: MutableMap<String, ArrayList<Card>> = HashMap()

    var showLiveMatchSmall = false
    var isChecked = false
    var cryptoCoinSymbol = "$"

    enum class CardType {
        TABS, CRICKET_MATCHES, CRICKET_MATCHES_LIVE, REEL, POST
    }

    enum class ReactionType {
        NONE, LIKE, LOVE, CELEBRATE, LAUGH, SAD, ANGRY
    }

    object Toaster {
        fun show(context: Context, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
