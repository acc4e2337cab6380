/*
 * Inflates the layout and requests page 0 of the trending feed once, at construction. It fills the
 * list with the returned cards in a NewsFeedAdapter, and the spinner shows until the response
 * arrives.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.adapter.NewsFeedAdapter
import com.calvetec.newsfeedsdk.apicalls.ApiGetFeeds
import com.calvetec.newsfeedsdk.apicalls.CricketResponseListener
import com.calvetec.newsfeedsdk.databinding.LayoutSearchFeedViewBinding
import com.calvetec.newsfeedsdk.model.CricketResponse
import com.calvetec.newsfeedsdk.model.feeds.Card

/** The trending news under the search box. */
class SearchFeedView : LinearLayout {
    private var binding: LayoutSearchFeedViewBinding? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        val b = LayoutSearchFeedViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding = b
        // Applies Roboto Medium to the section title.
        Card.setFontFamily(b.trendingNewsTitle, R.font.roboto_medium, true)
        b.rvPosts.layoutManager = LinearLayoutManager(context)
        b.pbLoading.visibility = View.VISIBLE
        ApiGetFeeds().getFeeds(TRENDING, 0, object : CricketResponseListener {
            override fun onSuccess(cricketResponse: CricketResponse?) {
                b.pbLoading.visibility = View.GONE
                // A null response counts as no cards: the title is hidden and the adapter gets an
                // empty list.
                val cards = cricketResponse?.cards ?: ArrayList()
                b.trendingNewsTitle.visibility = if (cards.isEmpty()) View.GONE else View.VISIBLE
                // TRENDING is passed again as the adapter's source, matching the feed type
                // requested.
                b.rvPosts.adapter = NewsFeedAdapter(cards, null, TRENDING)
            }
        })
    }

    companion object {
        /**
         * Feed type sent to the API and source given to the adapter.
         */
        const val TRENDING = "trending"
    }
}
