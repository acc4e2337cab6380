/*
 * Maps each feed card to one of five row layouts by its card type, then binds the card, its
 * position and the matching listener into that layout through data binding. getItemViewType picks
 * a view-type number, onCreateViewHolder inflates the binding for that number, and
 * onBindViewHolder branches on the binding's class. These three must change together when a type
 * is added. refreshList can swap the whole card list.
 */
package com.calvetec.newsfeedsdk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.BuildConfig
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.callbacks.LanguageCardClickListener
import com.calvetec.newsfeedsdk.callbacks.MatchSelectedListener
import com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener
import com.calvetec.newsfeedsdk.databinding.ItemLanguageCardBinding
import com.calvetec.newsfeedsdk.databinding.ItemLiveMatchBinding
import com.calvetec.newsfeedsdk.databinding.ItemSearchFeedSmallBinding
import com.calvetec.newsfeedsdk.databinding.ItemTableTitleBinding
import com.calvetec.newsfeedsdk.databinding.ItemUpcomingMatchBinding
import com.calvetec.newsfeedsdk.model.feeds.Card
import java.util.Locale

/**
 * The cards of a feed screen (screen names it, e.g. "live_matches" or "CricketPointsTable"), each
 * in the layout of its card type: live or other matches, points tables, the languages card, posts.
 */
class NewsFeedAdapter(
    private var cards: ArrayList<Card>,
    private val listener: PostViewsClickListener?,
    private val screen: String,
    private val matchSelectedListener: MatchSelectedListener? = null,
    private val languageCardClickListener: LanguageCardClickListener? = null
) : RecyclerView.Adapter<NewsFeedAdapter.CardViewHolder>() {

    /**
     * One holder class serves every layout. The binding is typed as the base ViewDataBinding, and
     * the bind step recovers the concrete type with a class check.
     */
    class CardViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The card's type is lower-cased with the default locale and compared with the lower-cased
     * enum names and the two lowercase constants. For example, "Points_Table" becomes
     * "points_table" and gets TABLE. Any other type, an empty one included, falls to POST.
     */
    override fun getItemViewType(position: Int): Int =
        when (cards[position].cardType.lowercase(Locale.getDefault())) {
            Constants.CardType.CRICKET_MATCHES_LIVE.toString().lowercase(Locale.getDefault()) -> LIVE_MATCH
            Constants.CardType.CRICKET_MATCHES.toString().lowercase(Locale.getDefault()) -> MATCH
            POINTS_TABLE -> TABLE
            LANGUAGES -> LANGUAGE
            else -> POST
        }

    /**
     * The else branch inflates the post row, so an unknown view type still gets a row.
     * attachToRoot is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CardViewHolder(
            when (viewType) {
                LIVE_MATCH -> ItemLiveMatchBinding.inflate(inflater, parent, false)
                MATCH -> ItemUpcomingMatchBinding.inflate(inflater, parent, false)
                TABLE -> ItemTableTitleBinding.inflate(inflater, parent, false)
                LANGUAGE -> ItemLanguageCardBinding.inflate(inflater, parent, false)
                else -> ItemSearchFeedSmallBinding.inflate(inflater, parent, false)
            }
        )
    }

    /**
     * The setters chosen depend on the binding's class, not on the card, so a recycled holder
     * always gets the data its own layout expects.
     */
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = cards[position]
        when (val b = holder.binding) {
            is ItemLiveMatchBinding -> {
                b.setCard(card)
                b.setPosition(position)
                // Live-match rows get a new FeedSdk instance on every bind.
                b.setFeedSDK(FeedSdk())
                b.setListener(matchSelectedListener)
            }
            is ItemUpcomingMatchBinding -> {
                b.setCard(card)
                b.setPosition(position)
                b.setListener(matchSelectedListener)
            }
            is ItemTableTitleBinding -> b.setCard(card)
            is ItemLanguageCardBinding -> {
                b.setCard(card)
                b.setListener(languageCardClickListener)
            }
            is ItemSearchFeedSmallBinding -> {
                b.setCard(card)
                b.setPosition(position)
                b.setListener(listener)
                // Post rows get a new BuildConfig instance on every bind.
                b.setBuildConfig(BuildConfig())
            }
        }
        // Every row carries the screen name as its content description, whatever its layout.
        holder.binding.root.contentDescription = screen
        // This applies the bindings now instead of on the next frame, so a recycled row doesn't
        // briefly show the previous card.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = cards.size

    /** Shows the given cards (the same list changed in place, or a new one). */
    fun refreshList(list: ArrayList<Card>) {
        // Only the reference is replaced, so edits to the old list stop showing.
        // notifyDataSetChanged redraws every row because no diff is computed.
        cards = list
        notifyDataSetChanged()
    }

    /**
     * POINTS_TABLE and LANGUAGES are public card-type strings. The view-type numbers are private
     * and only need to differ from each other.
     */
    companion object {
        const val POINTS_TABLE = "points_table"
        const val LANGUAGES = "languages"
        private const val POST = 0
        private const val LIVE_MATCH = 1
        private const val MATCH = 2
        private const val TABLE = 3
        private const val LANGUAGE = 4
    }
}
