/*
 * Builds a cricket home screen: on creation it requests cricket home data for the SDK country and
 * chosen languages, then fills a horizontal tab strip and a ViewPager2 from the response. The tab
 * list comes from the first card, or from the third if the first is not a tabs card, and each
 * tab's key_id picks the fragment shown at the same pager position. Tab clicks move the pager
 * through cricketTabListener, and swipes scroll the tab strip back through a page-change callback,
 * so the two stay in step. All view access goes through the nullable binding that initView sets.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.adapter.NewsFeedSliderAdapter
import com.calvetec.newsfeedsdk.adapter.TabsAdapter
import com.calvetec.newsfeedsdk.apicalls.ApiCricketHome
import com.calvetec.newsfeedsdk.callbacks.TabSelectedListener
import com.calvetec.newsfeedsdk.databinding.CricketHomeViewBinding
import com.calvetec.newsfeedsdk.fragment.CricketTeamRankingFragment
import com.calvetec.newsfeedsdk.fragment.PagerFragment
import com.calvetec.newsfeedsdk.fragment.PastMatchesFragment
import com.calvetec.newsfeedsdk.fragment.UpcomingMatchesFragment
import com.calvetec.newsfeedsdk.model.CricketHomeResponse
import com.calvetec.newsfeedsdk.model.Interest
import com.calvetec.newsfeedsdk.model.feeds.Item

import java.util.Locale

class CricketHomeView : RelativeLayout {
    /**
     * Null until initView inflates the layout; every later use goes through safe calls.
     */
    var binding: CricketHomeViewBinding? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Called from each constructor, so each instance issues one request; all tab and pager setup
     * waits for onSuccess.
     */
    fun initView() {
        binding = CricketHomeViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Captured by the callbacks below; stays null when neither card 0 nor card 2 is a tabs
        // card.
        var tabsAdapter: TabsAdapter? = null
        // Falls back to country "in" when the SDK has no country code.
        ApiCricketHome().getCricketHome(
            FeedSdk.getSdkCountryCode()?:"in", getLanguageQuery(), 0,
            object : ApiCricketHome.CricketHomeResponseListener {
                override fun onSuccess(cricketHomeResponse: CricketHomeResponse) {
                    // The spinner is hidden only here, once a response arrives.
                    binding?.pbLoading?.visibility = View.GONE
                    var tabsList: ArrayList<Item> = arrayListOf()
                    binding?.rvCricketTabs?.apply {
                        layoutManager =
                            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        // getOrNull avoids an index error on short responses: with a single
                        // non-tabs card, both checks see null, tabsList stays empty and no adapter
                        // is set.
                        if (cricketHomeResponse.cards.getOrNull(0)?.cardType == Constants.CardType.TABS.toString()
                                .lowercase(Locale.getDefault())
                        ) {
                            // The pages are built from this same list, so page i matches tab i.
                            tabsList = cricketHomeResponse.cards[0].items
                            tabsAdapter = TabsAdapter(cricketHomeResponse.cards[0].items, cricketTabListener)
                            adapter = tabsAdapter
                        } else if (cricketHomeResponse.cards.getOrNull(2)?.cardType == Constants.CardType.TABS.toString()
                                .lowercase(Locale.getDefault())
                        ) {
                            tabsList = cricketHomeResponse.cards[2].items
                            tabsAdapter = TabsAdapter(cricketHomeResponse.cards[2].items, cricketTabListener)
                            adapter = tabsAdapter
                        }
                    }
                    val fragments = ArrayList<Fragment>()
                    // Pages are added in tab order, so pager position i shows tab i. A key_id
                    // outside these five gets an empty page, so later tabs keep their positions.
                    for (i in tabsList) {
                        when (i.key_id) {
                            "cricket_news" -> {
                                // Throws if the interests map has no "cricket" entry.
                                val interest: Interest = Constants.allInterestsMap["cricket"]!!
                                val categoryId = interest.keyId.toString()
                                val index = 0
                                val interestList = ArrayList<Interest>()
                                fragments.add(
                                    PagerFragment.newInstance(
                                        categoryId,
                                        index,
                                        interestList,
                                        false,
                                        object : NewsFeedList.PersonalizationListener {
                                            override fun onPersonalizationClicked() {
                                            }
                                        },
                                        cricketHomeResponse.cards
                                    )
                                )

                            }
                            "upcoming_matches" -> {
                                fragments.add(UpcomingMatchesFragment.newInstance())
                            }
                            "results" -> {
                                fragments.add(PastMatchesFragment.newInstance())
                            }
                            "player_ranking" -> {
                                // The ranking fragment takes 0 here and 1 for team_ranking, so one
                                // class serves both tabs.
                                fragments.add(CricketTeamRankingFragment.newInstance(0))
                            }
                            "team_ranking" -> {
                                fragments.add(CricketTeamRankingFragment.newInstance(1))
                            }
                            else -> {
                                fragments.add(Fragment())
                            }
                        }
                    }
                    binding?.vpCricketFeed?.isUserInputEnabled = true
                    // The view may be hosted in a ContextWrapper around the activity
                    binding?.vpCricketFeed?.adapter = NewsFeedSliderAdapter(
                        if ((context as ContextWrapper).baseContext is FragmentActivity)
                            (context as ContextWrapper).baseContext as FragmentActivity
                        else
                            context as FragmentActivity,
                        fragments
                    )
                    // Keeps the tab strip in step with swipes; the opposite direction is handled
                    // by cricketTabListener.
                    binding?.vpCricketFeed?.registerOnPageChangeCallback(
                        object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageSelected(position: Int) {
                                super.onPageSelected(position)
                                // Without a tab adapter there is no tab strip content to scroll
                                // to.
                                if (tabsAdapter != null) {
                                    binding?.rvCricketTabs?.smoothScrollToPosition(position)
                                }
                            }
                        }
                    )
                }
            }
        )
    }

    /**
     * Joins the SDK language ids, lowercased, with commas and no trailing comma: ids "EN" and "HI"
     * give "en,hi"; an empty list gives "".
     */
    private fun getLanguageQuery() : String{
        var url = ""
        if (FeedSdk.languagesList.size > 0) {
            for (i in 0 until FeedSdk.languagesList.size) {
                url += if (i < FeedSdk.languagesList.size - 1)
                    "${FeedSdk.languagesList[i].id.lowercase(Locale.getDefault())},"
                else
                    "${FeedSdk.languagesList[i].id.lowercase(Locale.getDefault())}"
            }
        }
        return url
    }

    /**
     * Property initializers run before each secondary constructor body, so this listener already
     * exists when initView passes it to TabsAdapter.
     */
    private val cricketTabListener = object : TabSelectedListener {
        override fun onTabClicked(v: View, position: Int) {
            // Clicking tab i shows page i, since pages were added in tab order.
            binding?.vpCricketFeed?.setCurrentItem(position)
        }
    }
}
