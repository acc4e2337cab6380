/*
 * Shows one feed page in a RecyclerView. Cards passed to newInstance are used first, minus any
 * whose cardType equals the lowercased TABS type. If none remain, it shows a spinner and loads the
 * feed for categoryId through ApiGetFeeds. Either way, show stores the list in Constants.cardsMap
 * under categoryId and sets a NewsFeedAdapter. The newInstance values live in plain fields, not
 * the bundle, so a fragment the system recreates starts with an empty category and card list.
 */
package com.calvetec.newsfeedsdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.adapter.NewsFeedAdapter
import com.calvetec.newsfeedsdk.apicalls.ApiGetFeeds
import com.calvetec.newsfeedsdk.apicalls.CricketResponseListener
import com.calvetec.newsfeedsdk.customview.NewsFeedList
import com.calvetec.newsfeedsdk.databinding.FragmentPagerBinding
import com.calvetec.newsfeedsdk.model.CricketResponse
import com.calvetec.newsfeedsdk.model.Interest
import com.calvetec.newsfeedsdk.model.feeds.Card
import java.util.Locale

/**
 * One interest's page of the feed: the cards it was given (the tabs card left out), else the
 * interest's feed loaded from the backend.
 */
class PagerFragment : Fragment() {
    private var categoryId = ""
    private var index = 0
    private var interests = ArrayList<Interest>()
    private var isSingleInterest = false
    private var personalizationListener: NewsFeedList.PersonalizationListener? = null
    private var cards = ArrayList<Card>()
    private var binding: FragmentPagerBinding? = null

    companion object {
        @JvmStatic
        fun newInstance(
            categoryId: String, index: Int, interests: ArrayList<Interest>, isSingleInterest: Boolean,
            personalizationListener: NewsFeedList.PersonalizationListener, cards: ArrayList<Card>
        ) = PagerFragment().apply {
            this.categoryId = categoryId
            this.index = index
            this.interests = interests
            this.isSingleInterest = isSingleInterest
            this.personalizationListener = personalizationListener
            this.cards = cards
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPagerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.rvPosts.layoutManager = LinearLayoutManager(context)
        // Card types are compared as lowercase text, so the enum name is lowercased first.
        val tabs = Constants.CardType.TABS.toString().lowercase(Locale.getDefault())
        // For example, [tabs, article, video] leaves [article, video] to show, while a list
        // holding only [tabs] leaves nothing, so the feed is fetched instead.
        val shown = ArrayList(cards.filter { it.cardType != tabs })
        if (shown.isNotEmpty()) {
            show(shown)
            return
        }
        binding!!.pbLoading.visibility = View.VISIBLE
        ApiGetFeeds().getFeeds(categoryId, 0, object : CricketResponseListener {
            override fun onSuccess(cricketResponse: CricketResponse?) {
                binding?.pbLoading?.visibility = View.GONE
                // A null response gives an empty list, so the adapter is still replaced and the
                // page shows no rows.
                show(cricketResponse?.cards ?: ArrayList())
            }
        })
    }

    private fun show(list: ArrayList<Card>) {
        // The map entry is written before the null-checked adapter step, so it is updated even
        // when the response arrives after the view is gone.
        Constants.cardsMap[categoryId] = list
        binding?.rvPosts?.adapter = NewsFeedAdapter(list, null, categoryId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
