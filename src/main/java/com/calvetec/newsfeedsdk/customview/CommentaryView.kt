/*
 * Renders a cricket match scorecard inside a LinearLayout built from layout_commentary. It shows
 * the match status, team scores, flags, the batsmen at the crease and the current bowlers, the
 * last wicket, best performers, player of the match, and a tab strip with one tab per innings that
 * starts a commentary fetch. setData must run first. It looks up the views, stores scoreCardData,
 * fileName and postSource, and picks the latest innings. The tab listener and updateData read that
 * stored state later. updateData applies live JSON score pushes on the UI thread. setCommentary
 * works out which over to request and passes the request to getScorecard.
 */
package com.calvetec.newsfeedsdk.customview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.adapter.CommentaryOverAdapter
import com.calvetec.newsfeedsdk.adapter.CommentaryPlayerAdapter
import com.calvetec.newsfeedsdk.adapter.CommentaryTabsAdapter
import com.calvetec.newsfeedsdk.apicalls.getScorecard
import com.calvetec.newsfeedsdk.callbacks.TabSelectedListener
import com.calvetec.newsfeedsdk.model.BattingDetailModel
import com.calvetec.newsfeedsdk.model.CommentaryModel
import com.calvetec.newsfeedsdk.model.feeds.Item
import com.calvetec.newsfeedsdk.model.scorecard.BattingDetail
import com.calvetec.newsfeedsdk.model.scorecard.BowlingDetail
import com.calvetec.newsfeedsdk.model.scorecard.FallOfWicket
import com.calvetec.newsfeedsdk.model.scorecard.ScoreCardData
import com.calvetec.newsfeedsdk.utils.AdUtilsSDK
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale
import org.json.JSONObject

@SuppressLint("SetTextI18n")
class CommentaryView : LinearLayout {
    /**
     * View.inflate with this as root attaches the layout's children to this view and returns this,
     * so view.findViewById and the plain findViewById calls in setData search the same tree.
     */
    private lateinit var view: View
    /**
     * Kept so the innings tab listener and updateData can reach the data later; both use !! on it,
     * which throws before setData has run.
     */
    private var scoreCardData : ScoreCardData?=null
    private var innings = 0
    var tvInnings : AppCompatTextView?=null
    var rvCommentaryBatsmen : RecyclerView?=null
    var rvCommentaryBowler : RecyclerView?=null
    var tvLastWicket : AppCompatTextView?=null
    var llScoreLayout : LinearLayout?=null
    var rvCommentaryOver : RecyclerView?=null
    var commentaryOverAdapter : CommentaryOverAdapter?=null
    var tvMatchEquation : AppCompatTextView?=null
    var tvTeamA : AppCompatTextView?=null
    var tvTeamB : AppCompatTextView?=null
    var tvTeamATwo : AppCompatTextView?=null
    var tvTeamBTwo : AppCompatTextView?=null
    var tvTeamAScore : AppCompatTextView?=null
    var tvTeamAScoreTwo : AppCompatTextView?=null

    var tvTeamAOvers : AppCompatTextView?=null
    var tvTeamAOversTwo : AppCompatTextView?=null
    var tvTeamBScore : AppCompatTextView?=null
    var tvTeamBScoreTwo : AppCompatTextView?=null
    var tvTeamBOvers : AppCompatTextView?=null
    var tvTeamBOversTwo : AppCompatTextView?=null
    var testInningsA : LinearLayout?=null
    var testInningsB : LinearLayout?=null
    var tvTeamATestScore : AppCompatTextView?=null
    var tvTeamATestOvers : AppCompatTextView?=null
    var tvTeamBTestScore : AppCompatTextView?=null
    var tvTeamBTestOvers : AppCompatTextView?=null
    var llAdLayout : LinearLayout?=null
    var llAdLayout2 : LinearLayout?=null
    var llAdLayout3 : LinearLayout?=null
    var commentaryLoading : ProgressBar ?=null
    var notStartedInnings : AppCompatTextView ?=null
    /**
     * Compared with the "filename" field of every live push in updateData, and passed to
     * getScorecard to identify the match.
     */
    var fileName: String = ""
    /**
     * Replaced with a fresh list at the start of every setCommentary call.
     */
    var oversList: ArrayList<CommentaryModel> = ArrayList()
    /**
     * Set by setData and forwarded unchanged to every commentary request, including the ones the
     * tabs start.
     */
    var postSource: String = ""
    /**
     * Every constructor calls initView, so the layout is inflated whether the view is created in
     * code or from XML.
     */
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

    @SuppressLint("InflateParams")
    private fun initView() {
        view = inflate(context, R.layout.layout_commentary, this)
    }

    /**
     * Fills the whole view from one scorecard. matchType "past_matches" selects the
     * completed-match look. Any other value gets the live look with the innings label shown. Ends
     * by building the innings tabs and requesting commentary for the latest innings.
     */
    fun setData(scoreCardData: ScoreCardData, matchType: String, fileName: String, postSource: String){
        this.scoreCardData = scoreCardData
        this.fileName = fileName
        this.postSource = postSource
        rvCommentaryBatsmen = view.findViewById(R.id.rvCommentaryBatsmen)
        rvCommentaryBowler = view.findViewById(R.id.rvCommentaryBowler)
        rvCommentaryOver = view.findViewById(R.id.rvCommentaryOver)
        commentaryLoading = view.findViewById(R.id.commentaryLoading)
        // Turning off nested scrolling stops the over list from scrolling on its own inside a
        // scrolling parent.
        rvCommentaryOver?.isNestedScrollingEnabled = false
        llAdLayout = findViewById(R.id.llAdLayout)
        llAdLayout2 = findViewById(R.id.llAdLayout2)
        llAdLayout3 = findViewById(R.id.llAdLayout3)
        // The comparison is on the lowercased type, so "Test" and "TEST" both count as a test
        // match here and in checkTestMatch.
        var test : Boolean = false
        if(scoreCardData.type.lowercase() == "test")
            test = true
        // This ad slot is requested for every match type whenever ads are on. The commentary slot
        // below depends on the match state.
        if (FeedSdk.showAds) {
            AdUtilsSDK().requestFeedAd(
                llAdLayout3!!,
                R.layout.native_ad_feed_small,
                "${FeedSdk.mAdsModel?.ad_id_live_score}"
            )
        }
        val scoreList: ArrayList<String> = ArrayList()
        for (i in 1..6) {
            scoreList.add("")
        }
        this.scoreCardData = scoreCardData
        // Shown first and hidden again further down when no innings has started.
        val headerView = view.findViewById<NestedScrollView>(R.id.headerView)
        headerView.visibility = View.VISIBLE
        llScoreLayout = view.findViewById(R.id.llScoreLayout)
        val pbLoading: ProgressBar = view.findViewById(R.id.pbLoading)
        val viewLive: View = view.findViewById(R.id.viewLive)
        val tvLive: AppCompatTextView = view.findViewById(R.id.tvLive)
        tvInnings = view.findViewById<AppCompatTextView>(R.id.tvInnings)
        // The scorecard is already at hand here, so the loading spinner is hidden right away.
        pbLoading.visibility = View.GONE
        // Completed matches hide the live score block and the innings label, and turn the badge
        // green with the text COMPLETED. setBackgroundTintList exists only from API 21, hence the
        // version check.
        if (matchType == "past_matches") {
            llScoreLayout?.visibility = View.GONE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                viewLive.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.gnt_dark_green)
            tvLive.text = "COMPLETED"
            tvLive.setTextColor(ContextCompat.getColor(context, R.color.gnt_dark_green))
            tvInnings?.visibility = View.GONE
            // Completed test matches lose the summary card and get no commentary ad. Other
            // completed matches keep the card and request the ad.
            if (test) {
                val cvMatchSummary = view.findViewById<CardView>(R.id.cvMatchSummary)
                cvMatchSummary.visibility = View.GONE
            }else{
                if (FeedSdk.showAds) {
                    AdUtilsSDK().requestFeedAd(
                        llAdLayout!!,
                        R.layout.native_ad_feed_small,
                        "${FeedSdk.mAdsModel?.ad_id_commentary}"
                    )
                }
            }
        } else {
            // Live or upcoming matches always request the commentary ad, show the innings label
            // and hide the summary card.
            if (FeedSdk.showAds) {
                AdUtilsSDK().requestFeedAd(
                    llAdLayout!!,
                    R.layout.native_ad_feed_small,
                    "${FeedSdk.mAdsModel?.ad_id_commentary}"
                )
            }
            tvInnings?.visibility = View.VISIBLE
            val cvMatchSummary = view.findViewById<CardView>(R.id.cvMatchSummary)
            cvMatchSummary.visibility = View.GONE
        }
        tvMatchEquation = view.findViewById(R.id.tvMatchEquation)
        notStartedInnings = view.findViewById(R.id.notStartedInnings)
        val tvMatchEquationTwo = view.findViewById<AppCompatTextView>(R.id.tvMatchEquationTwo)
        tvTeamA = view.findViewById(R.id.tvTeamA)
        tvTeamB = view.findViewById(R.id.tvTeamB)
        tvTeamAScore = view.findViewById(R.id.tvTeamAScore)
        tvTeamBScore = view.findViewById(R.id.tvTeamBScore)
        tvTeamAOvers = view.findViewById(R.id.tvTeamAOvers)
        tvTeamBOvers = view.findViewById(R.id.tvTeamBOvers)
        testInningsA = view.findViewById(R.id.testInningsA)
        testInningsB = view.findViewById(R.id.testInningsB)
        tvTeamATestScore = view.findViewById(R.id.tvTeamATestScore)
        tvTeamBTestScore = view.findViewById(R.id.tvTeamBTestScore)
        tvTeamATestOvers = view.findViewById(R.id.tvTeamATestOvers)
        tvTeamBTestOvers = view.findViewById(R.id.tvTeamBTestOvers)
        tvTeamATwo = view.findViewById(R.id.tvTeamATwo)
        tvTeamBTwo = view.findViewById(R.id.tvTeamBTwo)
        tvTeamAScoreTwo = view.findViewById(R.id.tvTeamAScoreTwo)
        tvTeamBScoreTwo = view.findViewById(R.id.tvTeamBScoreTwo)
        tvTeamAOversTwo = view.findViewById(R.id.tvTeamAOversTwo)
        tvTeamBOversTwo = view.findViewById(R.id.tvTeamBOversTwo)
        val tvTeamABatsman = view.findViewById<AppCompatTextView>(R.id.tvTeamABatsman)
        val tvTeamABatsmanScore = view.findViewById<AppCompatTextView>(R.id.tvTeamABatsmanScore)
        val tvTeamABatsmanBalls = view.findViewById<AppCompatTextView>(R.id.tvTeamABatsmanBalls)
        val tvTeamBBatsman = view.findViewById<AppCompatTextView>(R.id.tvTeamBBatsman)
        val tvTeamBBatsmanScore = view.findViewById<AppCompatTextView>(R.id.tvTeamBBatsmanScore)
        val tvTeamBBatsmanBalls = view.findViewById<AppCompatTextView>(R.id.tvTeamBBatsmanBalls)
        val tvTeamABowler = view.findViewById<AppCompatTextView>(R.id.tvTeamABowler)
        val tvTeamABowlerStats = view.findViewById<AppCompatTextView>(R.id.tvTeamABowlerStats)
        val tvTeamABowlerOvers = view.findViewById<AppCompatTextView>(R.id.tvTeamABowlerOvers)
        val tvTeamBBowler = view.findViewById<AppCompatTextView>(R.id.tvTeamBBowler)
        val tvTeamBBowlerStats = view.findViewById<AppCompatTextView>(R.id.tvTeamBBowlerStats)
        val tvTeamBBowlerOvers = view.findViewById<AppCompatTextView>(R.id.tvTeamBBowlerOvers)
        val ivFlagOne = view.findViewById<CircleImageView>(R.id.ivFlagOne)
        val ivFlagTwo = view.findViewById<CircleImageView>(R.id.ivFlagTwo)
        val ivBatsmanAImage = view.findViewById<CircleImageView>(R.id.ivBatsmanAImage)
        val ivBatsmanBImage = view.findViewById<CircleImageView>(R.id.ivBatsmanBImage)
        val ivBowlerAImage = view.findViewById<CircleImageView>(R.id.ivBowlerAImage)
        val ivBowlerBImage = view.findViewById<CircleImageView>(R.id.ivBowlerBImage)
        val ivAwardPlayerImage = view.findViewById<CircleImageView>(R.id.ivAwardPlayerImage)
        val tvAwardPlayerName = view.findViewById<AppCompatTextView>(R.id.tvAwardPlayerName)
        val tvAwardType = view.findViewById<AppCompatTextView>(R.id.tvAwardType)
        tvLastWicket = view.findViewById<AppCompatTextView>(R.id.tvLastWicket)
        val matchNotStarted = view.findViewById<TextView>(R.id.matchNotStarted)
        // The header counts as started only when the first or second innings exists. A null
        // innings object, or one with both of those empty, hides the header and shows the
        // not-started text.
        if (scoreCardData.innings != null) {
            if (scoreCardData.innings!!.first == null && scoreCardData.innings!!.second == null) {
                headerView.visibility = View.GONE
                pbLoading.visibility = View.GONE
                matchNotStarted.visibility = View.VISIBLE
            } else {
                headerView.visibility = View.VISIBLE
                matchNotStarted.visibility = View.GONE
            }
        } else {
            headerView.visibility = View.GONE
            pbLoading.visibility = View.GONE
            matchNotStarted.visibility = View.VISIBLE
        }

        // Checks from fourth down to first, so the latest innings present labels tvInnings and
        // feeds the live batting and bowling lists. For example, data with first and second only
        // gives "2nd Inns". With no innings at all the score block is hidden.
        if (scoreCardData.innings?.fourth != null) {
            tvInnings?.text = "4th Inns"
            scoreCardData.innings?.fourth!!.apply { setScoreLayout(this.fallOfWickets,this.battingDetails, this.bowlingDetails) }
        } else if (scoreCardData.innings?.third != null) {
            tvInnings?.text = "3rd Inns"
            scoreCardData.innings?.third!!.apply { setScoreLayout(this.fallOfWickets,this.battingDetails, this.bowlingDetails) }
        } else if (scoreCardData.innings?.second != null) {
            tvInnings?.text = "2nd Inns"
            scoreCardData.innings?.second!!.apply { setScoreLayout(this.fallOfWickets,this.battingDetails, this.bowlingDetails) }
        } else if (scoreCardData.innings?.first != null) {
            tvInnings?.text = "1st Inns"
            scoreCardData.innings?.first!!.apply { setScoreLayout(this.fallOfWickets,this.battingDetails, this.bowlingDetails) }
        } else
            llScoreLayout?.visibility = View.GONE
        // Runs after the header texts are in place and only adds or hides the extra test-innings
        // rows.
        checkTestMatch(scoreCardData)
        val awards = scoreCardData.awards
        // Only the first award is shown. Its type id is looked up in the awardType list, and when
        // several entries match, the last one wins. With no match, tvAwardType keeps its layout
        // text.
        if (!awards.isNullOrEmpty()) {
            val awardType = awards[0].awardType
            for (i in scoreCardData.awardType!!) {
                if (i.id == awardType) {
                    tvAwardType.text = i.name
                }
            }
            tvAwardPlayerName?.text = awards[0].playerName
            Glide.with(context)
                .load(awards[0].playerImage)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .into(ivAwardPlayerImage)
        } else {
            // With no awards, the whole player-of-the-match block is hidden rather than left
            // empty.
            val llPlayerOfTheMatch =
                view.findViewById<LinearLayout>(R.id.llPlayerOfTheMatch)
            llPlayerOfTheMatch.visibility = View.GONE
        }
        // ivFlagOne gets the side that bats first, matching tvTeamA. If team 0 wins the toss and
        // elects "field", team 1 bats first and its image goes into ivFlagOne. Any value other
        // than "field" counts as batting. A null or short teamInfo list is caught here and leaves
        // both flags unset.
        try {
            if(scoreCardData.tosswonby==scoreCardData.teamInfo!![0].teamId){
                if(scoreCardData.tossElectedTo=="field"){
                    Glide.with(context)
                        .load(scoreCardData.teamInfo!![1].teamImage)
                        .placeholder(R.drawable.ic_flag)
                        .error(R.drawable.ic_flag)
                        .into(ivFlagOne)
                    Glide.with(context)
                        .load(scoreCardData.teamInfo!![0].teamImage)
                        .placeholder(R.drawable.ic_flag)
                        .error(R.drawable.ic_flag)
                        .into(ivFlagTwo)
                }else{
                    Glide.with(context)
                        .load(scoreCardData.teamInfo!![0].teamImage)
                        .placeholder(R.drawable.ic_flag)
                        .error(R.drawable.ic_flag)
                        .into(ivFlagOne)
                    Glide.with(context)
                        .load(scoreCardData.teamInfo!![1].teamImage)
                        .placeholder(R.drawable.ic_flag)
                        .error(R.drawable.ic_flag)
                        .into(ivFlagTwo)
                }
            }else{
                if(scoreCardData.tossElectedTo=="field"){
                    Glide.with(context)
                        .load(scoreCardData.teamInfo!![0].teamImage)
                        .placeholder(R.drawable.ic_flag)
                        .error(R.drawable.ic_flag)
                        .into(ivFlagOne)
                    Glide.with(context)
                        .load(scoreCardData.teamInfo!![1].teamImage)
                        .placeholder(R.drawable.ic_flag)
                        .error(R.drawable.ic_flag)
                        .into(ivFlagTwo)
                }else{
                    Glide.with(context)
                        .load(scoreCardData.teamInfo!![1].teamImage)
                        .placeholder(R.drawable.ic_flag)
                        .error(R.drawable.ic_flag)
                        .into(ivFlagOne)
                    Glide.with(context)
                        .load(scoreCardData.teamInfo!![0].teamImage)
                        .placeholder(R.drawable.ic_flag)
                        .error(R.drawable.ic_flag)
                        .into(ivFlagTwo)
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        // Each image load has its own try, so a missing summary entry only costs that one image.
        // The pairing crosses over: row A shows summary[0]'s best batsman with summary[1]'s best
        // bowler, and row B does the reverse.
        try {
            Glide.with(context)
                .load(scoreCardData.summary!![0].bestBatsman?.playerImage)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .into(ivBatsmanAImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            Glide.with(context)
                .load(scoreCardData.summary!![1].bestBatsman?.playerImage)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .into(ivBatsmanBImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            Glide.with(context)
                .load(scoreCardData.summary!![1].bestBowling?.playerImage)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .into(ivBowlerAImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            Glide.with(context)
                .load(scoreCardData.summary!![0].bestBowling?.playerImage)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .into(ivBowlerBImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The text rows use the same crossed indices as the images. Batting reads runs with balls
        // in brackets, for example "45" and "(30)". Bowling reads runs/wickets with overs in
        // brackets, for example "32/3" and "(4)".
        try {
            tvTeamABatsman.text = scoreCardData.summary!![0].bestBatsman?.batsman
            tvTeamABatsmanScore.text = scoreCardData.summary!![0].bestBatsman?.runs
            tvTeamABatsmanBalls.text = "(${scoreCardData.summary!![0].bestBatsman?.balls})"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            tvTeamABowler.text = scoreCardData.summary!![1].bestBowling?.bowler
            tvTeamABowlerStats.text =
                "${scoreCardData.summary!![1].bestBowling?.runs}/${scoreCardData.summary!![1].bestBowling?.wickets}"
            tvTeamABowlerOvers.text = "(${scoreCardData.summary!![1].bestBowling?.overs})"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            tvTeamBBatsman.text = scoreCardData.summary!![1].bestBatsman?.batsman
            tvTeamBBatsmanScore.text = scoreCardData.summary!![1].bestBatsman?.runs
            tvTeamBBatsmanBalls.text = "(${scoreCardData.summary!![1].bestBatsman?.balls})"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            tvTeamBBowler.text = scoreCardData.summary!![0].bestBowling?.bowler
            tvTeamBBowlerStats.text =
                "${scoreCardData.summary!![0].bestBowling?.runs}/${scoreCardData.summary!![0].bestBowling?.wickets}"
            tvTeamBBowlerOvers.text = "(${scoreCardData.summary!![0].bestBowling?.overs})"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Tests put the day and session in front of the first equation entry. For example, day
        // "2", session "3" and equation "X" give "Day 2: 3rd Session - X". Other matches show only
        // matchequation[0]. A null or empty list throws at the second text view and is caught,
        // leaving that view's text unchanged.
        try {
            if (test) {
                if(scoreCardData.matchequation.isNullOrEmpty()){
                    tvMatchEquation?.text =
                        getDayString(scoreCardData.day, scoreCardData.session)
                }else
                tvMatchEquation?.text =
                    getDayString(
                        scoreCardData.day,
                        scoreCardData.session
                    ) + " - ${scoreCardData.matchequation!![0]}"
            } else
                tvMatchEquation?.text = scoreCardData.matchequation!![0]
            tvMatchEquationTwo.text = scoreCardData.matchequation!![0]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Both the header and its "Two" copy take the team names from the first innings: tvTeamA
        // is the side that batted first and tvTeamB the side that bowled. Overs appear in brackets
        // without a unit, for example "(20.0)", while updateData writes "(20.0 ov)".
        try {
            tvTeamA?.text = scoreCardData.innings?.first?.battingteam
            tvTeamB?.text = scoreCardData.innings?.first?.bowlingteam
            tvTeamAScore?.text =
                "${scoreCardData.innings?.first?.scores?.runs}/${scoreCardData.innings?.first?.scores?.wickets}"
            tvTeamAOvers?.text = "(${scoreCardData.innings?.first?.scores?.overs})"
            tvTeamATwo?.text = scoreCardData.innings?.first?.battingteam
            tvTeamBTwo?.text = scoreCardData.innings?.first?.bowlingteam
            tvTeamAScoreTwo?.text = "${scoreCardData.innings?.first?.scores?.runs}/${scoreCardData.innings?.first?.scores?.wickets}"
            tvTeamAOversTwo?.text = "(${scoreCardData.innings?.first?.scores?.overs})"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The !! operators make a missing second innings or score field throw. The catch then
        // leaves all four team B score and overs views with their layout text.
        try {
            tvTeamBScore?.text =
                "${scoreCardData.innings?.second?.scores?.runs!!}/${scoreCardData.innings?.second?.scores?.wickets!!}"
            tvTeamBOvers?.text = "(${scoreCardData.innings?.second?.scores?.overs!!})"
            tvTeamBScoreTwo?.text =
                "${scoreCardData.innings?.second?.scores?.runs!!}/${scoreCardData.innings?.second?.scores?.wickets!!}"
            tvTeamBOversTwo?.text = "(${scoreCardData.innings?.second?.scores?.overs!!})"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Builds one horizontal tab per innings up to the latest one present and selects the last
        // tab. For example, a third innings gives tabs 1st, 2nd and 3rd with 3rd selected, then
        // setCommentary(3, ...) runs with that innings' overs and allotted overs.
        val rvCommentaryTabs = view.findViewById<RecyclerView>(R.id.rvCommentaryTabs)
        rvCommentaryTabs.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val items: ArrayList<Item> = ArrayList()
        if (scoreCardData.innings?.fourth != null) {
            items.add(Item(title = "1st Inns", isSelected = false))
            items.add(Item(title = "2nd Inns", isSelected = false))
            items.add(Item(title = "3rd Inns", isSelected = false))
            items.add(Item(title = "4th Inns", isSelected = true))
            rvCommentaryTabs.adapter =
                CommentaryTabsAdapter(items, commentaryTabListener)
            setCommentary(4, scoreCardData, postSource,
                    scoreCardData.innings?.fourth?.scores?.overs,
                    scoreCardData.innings?.fourth?.scores?.allottedOvers)
        } else if (scoreCardData.innings?.third != null) {
            items.add(Item(title = "1st Inns", isSelected = false))
            items.add(Item(title = "2nd Inns", isSelected = false))
            items.add(Item(title = "3rd Inns", isSelected = true))
            rvCommentaryTabs.adapter =
                CommentaryTabsAdapter(items, commentaryTabListener)
            setCommentary(3, scoreCardData, postSource, scoreCardData.innings?.third?.scores?.overs,
                scoreCardData.innings?.third?.scores?.allottedOvers)
        } else if (scoreCardData.innings?.second != null) {
            items.add(Item(title = "1st Inns", isSelected = false))
            items.add(Item(title = "2nd Inns", isSelected = true))
            rvCommentaryTabs.adapter =
                CommentaryTabsAdapter(items, commentaryTabListener)
            setCommentary(2, scoreCardData, postSource, scoreCardData.innings?.second?.scores?.overs,
                scoreCardData.innings?.second?.scores?.allottedOvers)
        } else if (scoreCardData.innings?.first != null) {
            items.add(Item(title = "1st Inns", isSelected = true))
            rvCommentaryTabs.adapter =
                CommentaryTabsAdapter(items, commentaryTabListener)
            setCommentary(1, scoreCardData, postSource, scoreCardData.innings?.first?.scores?.overs,
                scoreCardData.innings?.first?.scores?.allottedOvers)
        }
    }

    /**
     * Tab positions 0 to 3 map to innings 1 to 4, and other positions do nothing. The !! on the
     * stored scorecard throws before setData has run, and that exception is caught and printed.
     */
    private val commentaryTabListener = object : TabSelectedListener {
        override fun onTabClicked(v: View, position: Int) {
            try {
                when (position) {
                    0 -> {
                        setCommentary(1, scoreCardData!!, postSource,
                            scoreCardData?.innings?.first?.scores?.overs,
                            scoreCardData?.innings?.first?.scores?.allottedOvers)
                    }
                    1 -> {
                        setCommentary(2, scoreCardData!!, postSource,
                            scoreCardData?.innings?.second?.scores?.overs,
                            scoreCardData?.innings?.second?.scores?.allottedOvers)
                    }
                    2 -> {
                        setCommentary(3, scoreCardData!!, postSource,
                            scoreCardData?.innings?.third?.scores?.overs,
                            scoreCardData?.innings?.third?.scores?.allottedOvers)
                    }
                    3 -> {
                        setCommentary(4, scoreCardData!!, postSource,
                            scoreCardData?.innings?.fourth?.scores?.overs,
                            scoreCardData?.innings?.fourth?.scores?.allottedOvers)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    internal val onClick = CommentaryOnClickListener(this)
    /**
     * Applies a live push shaped as data.filename, data.Equation and data.Innings.First to Fourth,
     * each innings holding Runs, Wickets and Overs. The work runs on the UI thread through the
     * Activity, so a context that is not an Activity throws in the cast and the outer catch
     * swallows the update. Pushes whose filename differs from fileName are ignored.
     */
    fun updateData(liveScoreData: String){
        try {
            (context as Activity).runOnUiThread {
                try {
                val liveScore = JSONObject(liveScoreData)
                // Re-parsing the toString form means "data" may arrive either as a nested object
                // or as a string that holds JSON.
                val data = JSONObject(liveScore.get("data").toString())
                if (fileName == data.getString("filename")) {
                    try {
                        // Same test rule as setData, but the equation comes from the push and the
                        // day and session from the stored scorecard. Equation is required: without
                        // it, getString throws here and again in the catch, which ends the update
                        // before any innings score is applied.
                        if (scoreCardData?.type?.lowercase() == "test") {
                            if(data.getString("Equation").isNullOrEmpty()){
                                tvMatchEquation?.text =
                                    getDayString(
                                        scoreCardData!!.day,
                                        scoreCardData!!.session
                                    )
                            }else {
                                tvMatchEquation?.text =
                                    getDayString(
                                        scoreCardData!!.day,
                                        scoreCardData!!.session
                                    ) + " - ${data.getString("Equation")}"
                            }
                        } else {
                            tvMatchEquation?.text = data.getString("Equation")
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                        tvMatchEquation?.text = data.getString("Equation")
                    }
                    // Each innings key is optional and handled on its own. For example, First
                    // {Runs "150", Wickets "4", Overs "20.0"} sets "150/4" and "(20.0 ov)". The
                    // Third and Fourth blocks only change text, so those rows appear only if
                    // checkTestMatch already made them visible.
                    val inningsJson = JSONObject(data.get("Innings").toString())
                    var inningsData : JSONObject?=null
                    if (inningsJson.has("First")) {
                        inningsData = JSONObject(inningsJson.get("First").toString())
                        tvTeamAScore?.text = inningsData.getString("Runs") + "/" + inningsData.getString("Wickets")
                        tvTeamAOvers?.text = "(" + inningsData.getString("Overs") + " ov)"
                    }
                    if (inningsJson.has("Second")) {
                        inningsData = JSONObject(inningsJson.get("Second").toString())
                        tvTeamBScore?.text = inningsData.getString("Runs") + "/" + inningsData.getString("Wickets")
                        tvTeamBOvers?.text = "(" + inningsData.getString("Overs") + " ov)"
                    }
                    if (inningsJson.has("Third")) {
                        inningsData = JSONObject(inningsJson.get("Third").toString())
                        // Prefixed with "&" and no space, while checkTestMatch writes "& " with a
                        // space.
                        tvTeamATestScore?.text = "&" + inningsData.getString("Runs") + "/" + inningsData.getString("Wickets")
                        tvTeamATestOvers?.text = "(" + inningsData.getString("Overs") + " ov)"
                    }
                    if (inningsJson.has("Fourth")) {
                        inningsData = JSONObject(inningsJson.get("Fourth").toString())
                        tvTeamBTestScore?.text = inningsData.getString("Runs") + "/" + inningsData.getString("Wickets")
                        tvTeamBTestOvers?.text = "(" + inningsData.getString("Overs") + " ov)"
                    }
                }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Fills the last-wicket text and the two player lists for one innings. A null list throws and
     * the catch skips every later step, so a null fallOfWickets also leaves both lists empty. An
     * empty wicket list leaves the last-wicket text unchanged.
     */
    private fun setScoreLayout(fallOfWickets: List<FallOfWicket>?,battingDetails: List<BattingDetail>?, bowlingDetails: List<BowlingDetail>?) {
        try{
            // Only the most recent wicket is shown
            for (n in fallOfWickets!!.reversed()) {
                tvLastWicket?.text = n.batsman
                break
            }
            val battingModelList: ArrayList<BattingDetailModel> = ArrayList()
            // Only entries whose isbatting is "true", in any case, are kept, so the list shows the
            // batsmen now at the crease.
            for (m in battingDetails!!) {
                if (m.isbatting?.lowercase() == "true") {
                    val model = BattingDetailModel(
                        m.batsman.toString(),
                        m.runs.toString(),
                        m.balls.toString(),
                        m.fours.toString(),
                        m.sixes.toString(),
                        m.strikerate.toString(), false
                    )
                    battingModelList.add(model)
                }
            }
            val commentaryPlayerAdapter = CommentaryPlayerAdapter(battingModelList)
            rvCommentaryBatsmen?.layoutManager = LinearLayoutManager(context)
            rvCommentaryBatsmen?.adapter = commentaryPlayerAdapter
            val bowlingModelList: ArrayList<BattingDetailModel> = ArrayList()
            // Bowlers are filtered on isbowlingnow the same way and reuse BattingDetailModel, with
            // the fields passed in order overs, maidens, runs, wickets and economy rate.
            for (m in bowlingDetails!!) {
                if (m.isbowlingnow?.lowercase(Locale.getDefault()) == "true") {
                    val model = BattingDetailModel(
                        m.bowler.toString(),
                        m.overs.toString(),
                        m.maidens.toString(),
                        m.runs.toString(),
                        m.wickets.toString(),
                        m.economyrate.toString(), false
                    )
                    bowlingModelList.add(model)
                }
            }
            val commentaryPlayerAdapterTwo = CommentaryPlayerAdapter(bowlingModelList)
            rvCommentaryBowler?.layoutManager = LinearLayoutManager(context)
            rvCommentaryBowler?.adapter = commentaryPlayerAdapterTwo
            // If either list ends up empty, the whole score block is hidden instead of showing one
            // list alone.
            if (battingModelList.isEmpty() || bowlingModelList.isEmpty())
                llScoreLayout?.visibility = View.GONE
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Only test matches with a third innings show row A, as "& runs/wickets" with overs, and row B
     * shows as well once a fourth innings exists. A fourth innings missing its score fields throws
     * after row B is made visible, so that row keeps its layout text. Non-test matches always hide
     * both rows.
     */
    private fun checkTestMatch(scoreCardData: ScoreCardData) {
        try{
            if (scoreCardData.type.lowercase() == "test") {
                if (scoreCardData.innings?.third != null) {
                    testInningsA?.visibility = View.VISIBLE
                    tvTeamATestScore?.text =
                        "& ${scoreCardData.innings?.third?.scores?.runs}/${scoreCardData.innings?.third?.scores?.wickets}"
                    tvTeamATestOvers?.text = "(${scoreCardData.innings?.third?.scores?.overs})"
                    if (scoreCardData.innings?.fourth != null) {
                        testInningsB?.visibility = View.VISIBLE
                        tvTeamBTestScore?.text =
                            "${scoreCardData.innings?.fourth?.scores?.runs!!}/${scoreCardData.innings?.fourth?.scores?.wickets!!}"
                        tvTeamBTestOvers?.text = "(${scoreCardData.innings?.fourth?.scores?.overs!!})"
                    } else
                        testInningsB?.visibility = View.GONE
                } else {
                    testInningsA?.visibility = View.GONE
                    testInningsB?.visibility = View.GONE
                }
            }else {
                testInningsA?.visibility = View.GONE
                testInningsB?.visibility = View.GONE
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Resets the over list, hides the over list and the not-started text, and shows the spinner
     * before asking for one over of commentary for innings i. A null or non-numeric eachOver
     * throws before getScorecard, so the spinner stays visible and no request is made.
     */
    private fun setCommentary(i: Int, scoreCardData: ScoreCardData,postSource: String, eachOver: String?, totalOvers: String?){
        try {
            oversList = ArrayList()
            notStartedInnings?.visibility = View.GONE
            rvCommentaryOver?.visibility = View.GONE
            commentaryLoading?.visibility = View.VISIBLE
            // Over to request: the current one while it is in progress, otherwise the last completed one
            val ballNumber: Int
            // The check uses the second innings' allotted overs whichever innings is selected, and
            // needs a fractional part in eachOver. For example, overs "14.3" of "20" gives 14,
            // overs "20.0" of "20" gives 19, and overs "7.0" gives 6.
            if ((TextUtils.isEmpty(scoreCardData.innings?.second?.scores?.allottedOvers)
                        || eachOver?.toFloat()?.toInt() != totalOvers?.toFloat()?.toInt())
                && eachOver!!.toFloat() % 1 != 0.0f) {
                ballNumber = eachOver.toFloat().toInt()
            } else {
                ballNumber = eachOver!!.toFloat().toInt() - 1
            }
            // The listener is built with the same ball number, innings number and postSource that
            // go into the request, together with this view, for the call with request type
            // "commentary".
            getScorecard(CommentaryScorecardListener(ballNumber, this, i, postSource), fileName, "commentary", postSource, i, ballNumber)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the test-match prefix. For example, day "3" and session "2" give "Day 3: 2nd
     * Session". Sessions other than 1 to 3 get a plain "th", so "4" gives "4th Session". An empty
     * day leaves out the "Day" part.
     */
    private fun getDayString(day: String, session: String): String {
        var st = "";
        if (day.length > 0)
            st += "Day $day: "
        if (session.length > 0)
            when (session) {
                "1" -> {
                    st += "1st Session"
                }
                "2" -> {
                    st += "2nd Session"
                }
                "3" -> {
                    st += "3rd Session"
                }
                else -> {
                    st += "${session}th Session"
                }
            }
        return st
    }
}
