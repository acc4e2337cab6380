/*
 * Shows a horizontal tab strip and a ViewPager2 of PagerFragment pages, one for each interest in
 * FeedSdk.interestsList, or in Constants.allInterestsMap when that list is empty. showInterests
 * rebuilds both from scratch and links them both ways: a tab click moves the pager, and a page
 * change scrolls the strip to the matching tab. Personalise requests, whether from this view's
 * buttons or from a page, go to personalizationListener when it is set and otherwise start
 * FeedInterestsActivity.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.activity.FeedInterestsActivity
import com.calvetec.newsfeedsdk.adapter.NewsFeedSliderAdapter
import com.calvetec.newsfeedsdk.adapter.TabsAdapter
import com.calvetec.newsfeedsdk.callbacks.TabSelectedListener
import com.calvetec.newsfeedsdk.databinding.NewsFeedListBinding
import com.calvetec.newsfeedsdk.fragment.PagerFragment
import com.calvetec.newsfeedsdk.model.Interest
import com.calvetec.newsfeedsdk.model.feeds.Item

/**
 * The news feed: a tab and a page for each chosen interest (all interests before the user
 * chooses); the personalise and add buttons open the interests screen unless the host listens.
 */
class NewsFeedList : LinearLayout {
    private var binding: NewsFeedListBinding? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    var personalizationListener: PersonalizationListener? = null

    /** Told when the user asks to personalise the feed. */
    interface PersonalizationListener {
        fun onPersonalizationClicked()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        binding = NewsFeedListBinding.inflate(LayoutInflater.from(context), this, true)
        // onPersonalizationClicked returns Unit, so the elvis branch runs only when
        // personalizationListener is null.
        val personalize = OnClickListener {
            personalizationListener?.onPersonalizationClicked()
                ?: context.startActivity(Intent(context, FeedInterestsActivity::class.java))
        }
        binding!!.ivPersonalize.setOnClickListener(personalize)
        binding!!.ivAdd.setOnClickListener(personalize)
        showInterests()
    }

    /** Builds the tabs and pages from the chosen interests. */
    fun showInterests() {
        // Returns early if the layout is not inflated. initView inflates before calling this, so
        // the first call proceeds.
        val b = binding ?: return
        val interests: List<Interest> =
            if (FeedSdk.interestsList.isNotEmpty()) FeedSdk.interestsList else ArrayList(Constants.allInterestsMap.values)
        // The spinner stays visible when neither source holds any interest.
        b.pbLoading.visibility = if (interests.isEmpty()) View.VISIBLE else View.GONE
        val tabs = interests.map { Item(key_id = it.keyId, value = it.label) }
        // Reads personalizationListener at click time, so a listener set after the pages are built
        // is still used.
        val listener = object : PersonalizationListener {
            override fun onPersonalizationClicked() {
                personalizationListener?.onPersonalizationClicked()
                    ?: context.startActivity(Intent(context, FeedInterestsActivity::class.java))
            }
        }
        val fragments = ArrayList<Fragment>()
        interests.forEachIndexed { index, interest ->
            fragments.add(PagerFragment.newInstance(interest.keyId, index, ArrayList(interests), interests.size == 1, listener, ArrayList()))
        }
        b.rvInterests.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        b.rvInterests.adapter = TabsAdapter(tabs, object : TabSelectedListener {
            override fun onTabClicked(v: View, position: Int) {
                b.vpFeed.currentItem = position
            }
        })
        // The context must be a FragmentActivity or a ContextWrapper directly wrapping one; with
        // any other context the cast throws.
        val activity = (context as? FragmentActivity) ?: (context as ContextWrapper).baseContext as FragmentActivity
        b.vpFeed.adapter = NewsFeedSliderAdapter(activity, fragments)
        // Removing the previous callback stops repeated showInterests calls from piling up scroll
        // callbacks on the same pager.
        pageChangeCallback?.let { b.vpFeed.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                b.rvInterests.smoothScrollToPosition(position)
            }
        }
        b.vpFeed.registerOnPageChangeCallback(pageChangeCallback!!)
    }
}
