/*
 * Shows reels in a two-column grid backed by one item list that the adapter shares. Each fetched
 * page is appended to that list, and only the inserted range is notified. The next page loads when
 * the grid can no longer scroll down; one request runs at a time, and paging stops after an empty
 * page. onResume restarts at page 0 when the list is empty or FeedSdk's queries differ from those
 * recorded at the last page-0 load.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.activity.FeedInterestsActivity
import com.calvetec.newsfeedsdk.activity.FeedLanguageActivity
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity
import com.calvetec.newsfeedsdk.adapter.ReelsAdapter
import com.calvetec.newsfeedsdk.apicalls.ApiGetReels
import com.calvetec.newsfeedsdk.callbacks.ReelsClickListener
import com.calvetec.newsfeedsdk.databinding.VideoFeedBinding
import com.calvetec.newsfeedsdk.model.feeds.Item

/**
 * The short video feed: a grid of reels loaded page by page as the user scrolls; a tap opens the
 * reel's post page.
 */
class VideoFeed : LinearLayout, ReelsClickListener {
    private var binding: VideoFeedBinding? = null
    private val items = ArrayList<Item>()
    /**
     * The adapter holds this same list, so each change to items must be followed by a notify call.
     */
    private val reelsAdapter = ReelsAdapter(items, this)
    /**
     * Index of the next page to request; it advances only when a page adds items.
     */
    private var page = 0
    /**
     * True while a request is in flight. loadPage returns at once while it is set, so a burst of
     * scroll events starts one request.
     */
    private var loading = false
    /**
     * Set once a page returns no items; it stops further loads until onResume resets it.
     */
    private var lastPage = false

    /** The languages and interests the shown reels were loaded for. */
    private var loadedFor = ""

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        binding = VideoFeedBinding.inflate(LayoutInflater.from(context), this, true)
        binding!!.rvShortBytes.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = reelsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false once the bottom is reached.
                    if (!recyclerView.canScrollVertically(1)) loadPage()
                }
            })
        }
        loadPage()
    }

    /**
     * Called by the host screen on resume: loads the feed again when nothing came yet or the user
     * changed languages or interests meanwhile.
     */
    fun onResume() {
        if (items.isEmpty() || loadedFor != personalization()) {
            val count = items.size
            items.clear()
            // Removal is notified with the old count, taken before clearing.
            reelsAdapter.notifyItemRangeRemoved(0, count)
            page = 0
            lastPage = false
            loadPage()
        }
    }

    /** Asks a user who has not personalised the feed yet for languages, then interests. */
    fun showPersonalizePopup() {
        // Languages are asked for first; if both lists are set, nothing opens.
        val screen = when {
            FeedSdk.languagesList.isEmpty() -> FeedLanguageActivity::class.java
            FeedSdk.interestsList.isEmpty() -> FeedInterestsActivity::class.java
            else -> return
        }
        context.startActivity(Intent(context, screen))
    }

    /**
     * Joins the two queries with "|"; this is the value stored in loadedFor and compared in
     * onResume.
     */
    private fun personalization() = FeedSdk.languageQuery() + "|" + FeedSdk.interestsQuery()

    private fun loadPage() {
        if (loading || lastPage) return
        loading = true
        // The key is recorded only for a page-0 request, so later pages never change it.
        if (page == 0) loadedFor = personalization()
        binding?.pbLoading?.visibility = View.VISIBLE
        ApiGetReels().getReels(page, object : ApiGetReels.ReelsResponseListener {
            override fun onSuccess(reelsResponse: ApiGetReels.ReelsResponse) {
                loading = false
                binding?.pbLoading?.visibility = View.GONE
                val start = items.size
                reelsResponse.cards.forEach { items.addAll(it.items) }
                // With 20 items and page 2, a response of 10 items makes items 20–29 new and moves
                // page to 3. A response of 0 items sets lastPage and leaves page at 2.
                if (items.size == start) lastPage = true else page++
                reelsAdapter.notifyItemRangeInserted(start, items.size - start)
            }

            override fun onFailure(error: Throwable) {
                // Clearing loading without moving page lets the next scroll retry the same page.
                loading = false
                binding?.pbLoading?.visibility = View.GONE
                error.printStackTrace()
            }
        })
    }

    override fun onReelClicked(view: View, position: Int) {
        // A position outside the list is ignored.
        val item = items.getOrNull(position) ?: return
        context.startActivity(
            Intent(context, NewsFeedPageActivity::class.java)
                .putExtra("post_id", item.postId)
                .putExtra("post_source", "reels")
                .putExtra("feed_type", "video")
                .putExtra("from_app", true)
        )
    }
}
