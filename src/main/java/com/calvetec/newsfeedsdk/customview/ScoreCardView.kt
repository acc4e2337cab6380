/*
 * Shows a cricket match scorecard: the view inflates its layout, fills up to four innings rows and
 * a match-equation line from a ScoreCardData, then patches those rows from live JSON messages.
 * setData must run before updateData. It looks up the innings views and stores the data and
 * fileName that updateData uses to filter messages and to build the day and session prefix. The
 * team shown first follows the toss result. Test matches get four innings rows and other types
 * two. Once the rows are filled, a feed ad is requested into llAdLayout when the SDK has ads
 * switched on.
 */
package com.calvetec.newsfeedsdk.customview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.model.feeds.Card
import com.calvetec.newsfeedsdk.model.scorecard.ScoreCardData
import com.calvetec.newsfeedsdk.utils.AdUtilsSDK

import org.json.JSONObject

/**
 * A LinearLayout whose children come from layout_score_card; every constructor ends in initView,
 * so the children exist however the view is created.
 */
class ScoreCardView : LinearLayout {

    /**
     * Kept from the constructor for the inflate call in initView; each constructor sets it before
     * calling initView.
     */
    private var mContext: Context? = null
    private var view: View? = null
    private var attrs: AttributeSet? = null
    private var defStyleAttr = 0
    private var defStyleRes = 0
    private var styleAttr = 0
    /**
     * Match last passed to setData; updateData reads its type, day and session, and while it is
     * null the Test check in updateData is false.
     */
    private var scoreCardData: ScoreCardData? = null
    private var pbLoading: ProgressBar? = null
    private var llMain: LinearLayout? = null
    /**
     * The innings rows are looked up in setData, not initView, so an updateData before setData
     * finds them null and updates none of them.
     */
    private var innings1: ScoreInningsView? = null
    private var innings2: ScoreInningsView? = null
    private var innings3: ScoreInningsView? = null
    private var innings4: ScoreInningsView? = null
    /**
     * Assigned in setData and written by updateData; readable from outside, settable only here.
     */
    var tvMatchEquation: AppCompatTextView? = null
        private set

    constructor(context: Context) : super(context) {
        mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        this.attrs = attrs
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context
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
        mContext = context
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        this.defStyleRes = defStyleRes
        initView()
    }

    private fun initView() {
        try {
            // With this view as root the layout is attached as its children and the root is
            // returned, so view refers to this view and later view!!.findViewById calls search the
            // inflated tree.
            view = inflate(mContext!!, R.layout.layout_score_card, this)
            Card.setFontFamily(
                view?.findViewById<TextView>(R.id.tvMatchEquation),
                R.font.roboto_regular,
                true
            )
            Card.setFontFamily(
                view?.findViewById<TextView>(R.id.matchNotStarted),
                R.font.roboto_regular
            )
            // If inflation throws, this stays null and the ad request in setData fails inside its
            // own try.
            llAdLayout = findViewById(R.id.llAdLayout)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var llAdLayout: LinearLayout? = null

    /**
     * Fills the card in one pass; a failure while looking up views returns before the ad request,
     * while a failure while filling rows is only logged and the ad is still requested.
     */
    fun setData(
        scoreCardData: ScoreCardData,
        param2: String,
        fileName: String,
        postSource: String
    ) {
        this.scoreCardData = scoreCardData
        this.fileName = fileName
        Log.d("TAG", "setData: $scoreCardData")
        // Compared in lower case, so "Test" and "TEST" both select the four-row layout.
        val isTest = scoreCardData.type.lowercase() == "test"
        try {
            pbLoading = view!!.findViewById(R.id.pbLoading)
            llMain = view!!.findViewById(R.id.llMain)
            innings1 = view!!.findViewById(R.id.tvInnings1)
            innings2 = view!!.findViewById(R.id.tvInnings2)
            innings3 = view!!.findViewById(R.id.tvInnings3)
            innings4 = view!!.findViewById(R.id.tvInnings4)
            if (isTest) {
                innings3?.visibility = View.VISIBLE
                innings4?.visibility = View.VISIBLE
            } else {
                innings3?.visibility = View.GONE
                innings4?.visibility = View.GONE
            }
            pbLoading?.visibility = View.GONE
            llMain?.visibility = View.VISIBLE
            val tvMatchEquation: AppCompatTextView = view!!.findViewById(R.id.tvMatchEquation)
            this.tvMatchEquation = tvMatchEquation
            val tvMatchError: TextView = view!!.findViewById(R.id.matchNotStarted)
            // No first innings means the match has not begun: the rows are hidden and the
            // not-started message is shown in their place.
            if (scoreCardData.innings != null && scoreCardData.innings?.first != null) {
                llMain?.visibility = View.VISIBLE
                tvMatchError.visibility = View.GONE
            } else {
                llMain?.visibility = View.GONE
                pbLoading?.visibility = View.GONE
                tvMatchError.visibility = View.VISIBLE
            }
            var inningsNum = 0
            try {
                // A null matchequation is treated as empty and hides the equation view.
                tvMatchEquation.visibility = View.VISIBLE
                // Only the first element of matchequation is shown.
                if ((scoreCardData.matchequation?.size ?: 0) > 0)
                    tvMatchEquation.text = scoreCardData.matchequation!![0]
                else
                    tvMatchEquation.visibility = View.GONE

                var firstIsBatting = true
                // inningsNum is the index of the latest innings present, and only the row with
                // that index gets true as its second argument; e.g. a Test with second and third
                // innings but no fourth gives 2, marking innings3. A null second innings gives 0
                // whatever follows.
                if (isTest) {
                    inningsNum =
                        if (scoreCardData.innings?.second != null) {
                            if (scoreCardData.innings?.third == null) 1
                            else if (scoreCardData.innings?.fourth == null) {
                                2
                            } else 3
                        } else {
                            0
                        }
                } else {
                    inningsNum =
                        if (scoreCardData.innings?.second != null) {
                            1
                        } else {
                            0
                        }
                }
                // True when teamInfo[0] won the toss; teamInfo needs at least two entries,
                // otherwise the index throws and the catch leaves the rows as they were.
                firstIsBatting =
                    scoreCardData.tosswonby == scoreCardData.teamInfo!![0].teamId
                // The team at index 1 bats first when the first team won the toss and fielded,
                // or the second team won the toss and batted
                if (firstIsBatting && scoreCardData.tossElectedTo == "field" ||
                    scoreCardData.tosswonby == scoreCardData.teamInfo!![1].teamId && scoreCardData.tossElectedTo == "bat"
                ) {
                    // teamInfo[1] bats first here, so it takes rows 1 and 3 and teamInfo[0] takes
                    // rows 2 and 4. A null teamImage throws at its !!, and the rows after it stay
                    // unset.
                    if (isTest) {
                        innings1?.setData(
                            scoreCardData.innings?.first,
                            inningsNum == 0,
                            scoreCardData.teamInfo!![1].teamFullName + " 1st Inns",
                            scoreCardData.teamInfo!![1].teamImage!!
                        )
                        innings2?.setData(
                            scoreCardData.innings?.second,
                            inningsNum == 1,
                            scoreCardData.teamInfo!![0].teamFullName + " 1st Inns",
                            scoreCardData.teamInfo!![0].teamImage!!
                        )
                        innings3?.setData(
                            scoreCardData.innings?.third,
                            inningsNum == 2,
                            scoreCardData.teamInfo!![1].teamFullName + " 2nd Inns",
                            scoreCardData.teamInfo!![1].teamImage!!
                        )
                        innings4?.setData(
                            scoreCardData.innings?.fourth,
                            inningsNum == 3,
                            scoreCardData.teamInfo!![0].teamFullName + " 2nd Inns",
                            scoreCardData.teamInfo!![0].teamImage!!
                        )
                    } else {
                        // Other match types have only two rows, labelled with the plain team name.
                        innings1?.setData(
                            scoreCardData.innings?.first,
                            inningsNum == 0,
                            scoreCardData.teamInfo!![1].teamFullName,
                            scoreCardData.teamInfo!![1].teamImage!!
                        )
                        innings2?.setData(
                            scoreCardData.innings?.second,
                            inningsNum == 1,
                            scoreCardData.teamInfo!![0].teamFullName,
                            scoreCardData.teamInfo!![0].teamImage!!
                        )
                    }
                } else {
                    // Also reached when the toss fields match neither rule, e.g. an unexpected
                    // tossElectedTo value, in which case teamInfo[0] is shown first.
                    if (isTest) {
                        innings1?.setData(
                            scoreCardData.innings?.first,
                            inningsNum == 0,
                            scoreCardData.teamInfo!![0].teamFullName + " 1st Inns",
                            scoreCardData.teamInfo!![0].teamImage!!
                        )
                        innings2?.setData(
                            scoreCardData.innings?.second,
                            inningsNum == 1,
                            scoreCardData.teamInfo!![1].teamFullName + " 1st Inns",
                            scoreCardData.teamInfo!![1].teamImage!!
                        )
                        innings3?.setData(
                            scoreCardData.innings?.third,
                            inningsNum == 2,
                            scoreCardData.teamInfo!![0].teamFullName + " 2nd Inns",
                            scoreCardData.teamInfo!![0].teamImage!!
                        )
                        innings4?.setData(
                            scoreCardData.innings?.fourth,
                            inningsNum == 3,
                            scoreCardData.teamInfo!![1].teamFullName + " 2nd Inns",
                            scoreCardData.teamInfo!![1].teamImage!!
                        )
                    } else {
                        innings1?.setData(
                            scoreCardData.innings?.first,
                            inningsNum == 0,
                            scoreCardData.teamInfo!![0].teamFullName,
                            scoreCardData.teamInfo!![0].teamImage!!
                        )
                        innings2?.setData(
                            scoreCardData.innings?.second,
                            inningsNum == 1,
                            scoreCardData.teamInfo!![1].teamFullName,
                            scoreCardData.teamInfo!![1].teamImage!!
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Returning here skips the ad request when the views could not be found.
            return
        }

        try {
            // When mAdsModel is null, toString on the nullable id passes the text "null" as the ad
            // id.
            if (FeedSdk.showAds) {
                AdUtilsSDK().requestFeedAd(
                    llAdLayout!!,
                    R.layout.native_ad_feed,
                    FeedSdk.mAdsModel?.ad_id_scorecard.toString()
                )
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Takes a message shaped like {"data": {"filename", "Equation", "Innings":
     * {"First".."Fourth"}}} and applies it only when filename equals the fileName from setData.
     * The work is posted with runOnUiThread, so any thread may call it. The context must be an
     * Activity; otherwise the cast throws, is caught by the outer catch and nothing changes.
     */
    fun updateData(liveScoreData: String) {
        try {
            (context as Activity).runOnUiThread {
                try {
                val jsonObject = JSONObject(liveScoreData)
                // Re-parsing the value's string form accepts "data" either as a nested object or
                // as a string holding JSON.
                val liveScoreObject = JSONObject(jsonObject.get("data").toString())
                if (fileName == liveScoreObject.getString("filename")) {
                    try {
                        // For a Test the equation gets the day and session prefix; e.g. day "2",
                        // session "3" and Equation "Need 120" give "Day 2: 3rd Session - Need
                        // 120", and an empty Equation leaves only the prefix.
                        if (scoreCardData?.type?.lowercase() == "test") {
                            if (liveScoreObject.getString("Equation") == null || liveScoreObject.getString(
                                    "Equation"
                                ).isEmpty()
                            ) {
                                tvMatchEquation?.text =
                                    getDayString(scoreCardData!!.day, scoreCardData!!.session)
                            } else {
                                tvMatchEquation?.text =
                                    "${getDayString(scoreCardData!!.day, scoreCardData!!.session)} - ${
                                        liveScoreObject.getString(
                                            "Equation"
                                        )
                                    }"
                            }
                        } else {
                            tvMatchEquation?.text = liveScoreObject.getString("Equation")
                        }
                    } catch (e: Exception) {
                        // Falls back to the raw Equation; if the key is absent this throws again,
                        // reaching the outer catch and skipping every innings update.
                        e.printStackTrace()
                        tvMatchEquation?.text = liveScoreObject.getString("Equation")
                    }
                    // Hidden when the text ends up empty, e.g. a limited-overs message with an
                    // empty Equation.
                    tvMatchEquation?.visibility =
                        if (tvMatchEquation?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                    val innings = JSONObject(liveScoreObject.get("Innings").toString())
                    // A first innings arriving means play has started, so this undoes the
                    // not-started state that setData may have shown; absent keys leave their rows
                    // unchanged.
                    if (innings.has("First")) {
                        llMain?.visibility = View.VISIBLE
                        view?.findViewById<TextView>(R.id.matchNotStarted)?.visibility = View.GONE
                        innings1?.updateData(JSONObject(innings.get("First").toString()))
                    }
                    if (innings.has("Second")) {
                        innings2?.updateData(JSONObject(innings.get("Second").toString()))
                    }
                    if (innings.has("Third")) {
                        innings3?.updateData(JSONObject(innings.get("Third").toString()))
                    }
                    if (innings.has("Fourth")) {
                        innings4?.updateData(JSONObject(innings.get("Fourth").toString()))
                    }
                }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Either part is left out when empty; e.g. day "3" with session "" gives "Day 3: ", and day ""
     * with session "4" gives "4th Session".
     */
    private fun getDayString(day: String, session: String): String {
        var text = ""
        if (day.isNotEmpty()) {
            text = "Day $day: "
        }
        if (session.isNotEmpty()) {
            val sessionStr = when (session) {
                "1" -> "1st"
                "2" -> "2nd"
                "3" -> "3rd"
                else -> "${session}th"
            }
            text += "${sessionStr} Session"
        }
        return text
    }

    /**
     * Identifies this card's match; empty until setData, and compared against each incoming
     * "filename".
     */
    var fileName: String = ""
}
