/*
 * Builds a cricket ranking list when the view is created. Every constructor stores its arguments
 * and calls initView, which inflates a layout with a list, a loading bar and an ad slot. initView
 * then starts getPlayerRanking. When the listener's onSuccess runs, the bar is hidden and the list
 * shows the response cards through a NewsFeedAdapter. An ad is requested only when FeedSdk.showAds
 * is set, and any exception during setup is caught and printed instead of being thrown to the
 * caller.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.adapter.NewsFeedAdapter
import com.calvetec.newsfeedsdk.apicalls.CricketResponseListener
import com.calvetec.newsfeedsdk.apicalls.getPlayerRanking
import com.calvetec.newsfeedsdk.model.CricketResponse
import com.calvetec.newsfeedsdk.model.feeds.Card
import com.calvetec.newsfeedsdk.utils.AdUtilsSDK

class PlayerRankingTableView : LinearLayout {

    /**
     * Every constructor sets this before calling initView, which is why initView can read it with
     * !!.
     */
    private var mContext: Context? = null
    private var attrs: AttributeSet? = null
    private var styleAttr: Int = 0
    private var defStyleAttr: Int = 0
    private var defStyleRes: Int = 0
    private var llAdLayout: LinearLayout? = null

    constructor(context: Context) : super(context) {
        this.mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
        this.attrs = attrs
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        this.mContext = context
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.mContext = context
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        this.defStyleRes = defStyleRes
        initView()
    }

    /**
     * Runs once per instance from the constructor, so each new view makes its own ranking request.
     */
    private fun initView() {
        try {
            val view = inflate(mContext!!, R.layout.layout_points_table_view, this)
            val rvTableList = view.findViewById<RecyclerView>(R.id.recycler_view)
            val progressBar = view.findViewById<ProgressBar>(R.id.pbLoading)
            // The list is made visible and given its adapter only inside this callback, not when
            // the request is started.
            getPlayerRanking(object : CricketResponseListener {
                override fun onSuccess(cricketResponse: CricketResponse?) {
                    progressBar.visibility = View.GONE
                    rvTableList.visibility = View.VISIBLE
                    // The adapter gets the response cards and the type string
                    // "CricketPointsTable", and its other three arguments are null.
                    rvTableList.adapter = NewsFeedAdapter(
                        cricketResponse?.cards as ArrayList<Card>,
                        null,
                        "CricketPointsTable",
                        null,
                        null
                    )
                }

            })
            llAdLayout = view.findViewById(R.id.llAdLayout)
            // The ad id comes from ad_id_team_ranking. Calling toString() on a null model gives
            // the text "null" rather than throwing.
            if (FeedSdk.showAds) {
                AdUtilsSDK().requestFeedAd(
                    llAdLayout!!,
                    R.layout.native_ad_feed,
                    FeedSdk.mAdsModel?.ad_id_team_ranking.toString()
                )
            }
        } catch (e: Exception) {
            // This also covers failed layout lookups and the !! on llAdLayout, so a failure leaves
            // the view partly built instead of crashing its parent.
            e.printStackTrace()
        }
    }


}
