/*
 * Renders one cricket innings as a collapsible card: a header with team name, flag, score and
 * overs, and a body of tables for batting, bowling, fall of wickets and powerplay, built row by
 * row from an InningsDetails. Construction inflates the card layout into this LinearLayout and
 * sets the header fonts. setData must then be called to look up the views, fill the header and
 * tables, and wire the arrow that shows or hides the body. updateData only rewrites the score and
 * overs text, and it has an effect only after setData has assigned those views. Each table section
 * runs in its own try block, so an exception in one leaves the header and the other tables in
 * place.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.model.feeds.Card.Companion.setFontFamily
import com.calvetec.newsfeedsdk.model.scorecard.InningsDetails
import com.calvetec.newsfeedsdk.utils.AdUtilsSDK
import com.calvetec.newsfeedsdk.utils.getPx
import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

import org.json.JSONObject

class ScoreInningsView : LinearLayout {
    /**
     * Collapsible body of the card that holds the tables. The arrow click handler in setData flips
     * it between VISIBLE and GONE.
     */
    private var team : LinearLayout ?= null
    /**
     * Container that receives the native feed ad requested at the end of setData. It is looked up
     * once in initView.
     */
    var llAdLayout: LinearLayout? = null
    private lateinit var view: View
    private lateinit var mContext: Context
    private var attrs: AttributeSet? = null
    private var styleAttr: Int = 0
    /**
     * The header text views stay null until setData looks them up. Until then, updateData's safe
     * calls do nothing.
     */
    var tvTeam : AppCompatTextView ?= null
    var tvTeamScore : AppCompatTextView ?= null
    var tvTeamOvers : AppCompatTextView ?= null

    private var tvDidNotBat: AppCompatTextView ?= null
    private var tvDidNotBatLayout: LinearLayout ?= null

    private var batsmanTable : TableLayout?= null
    private var bowlerTable : TableLayout?= null
    private var fallOfWicketsTable : TableLayout?= null
    private var powerPlayTable : TableLayout?= null
    private var llMain : LinearLayout?=null

    private var defStyleAttr: Int = 0
    private var defStyleRes: Int = 0

    /**
     * All four constructors store what they receive and then call initView, so the card layout is
     * inflated whichever constructor the framework or caller uses.
     */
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
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        mContext = context
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        this.defStyleRes = defStyleRes
        initView()
    }

    /**
     * View.inflate with this as root attaches the card layout to this LinearLayout and returns the
     * root, so view refers to this view itself. setFonts reads through view, so it must run after
     * inflation.
     */
    private fun initView() {
        try {
            view = inflate(mContext, R.layout.layout_score_innings_card, this)
            // setFonts runs before the three lookups below. If it throws, the catch skips them,
            // and tvDidNotBat, tvDidNotBatLayout and llAdLayout stay null.
            setFonts()

            tvDidNotBat = findViewById(R.id.tvDidNotBat)
            tvDidNotBatLayout= findViewById(R.id.tvDidNotBatLayout)
            llAdLayout = findViewById(R.id.llAdLayout)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Comma-separated names of batsmen without runs or balls, built up in addBatsmanList. It is a
     * field, not a local, so its contents persist for the lifetime of this view instance.
     */
    private var didNotBat = ""

    /**
     * Fills the whole card for one innings. A null inningsData still shows the team name and flag
     * but hides the arrow and the body. isCurrentPlaying picks between an expanded dark style with
     * an up arrow and a collapsed light style with a down arrow.
     */
    fun setData(
        inningsData: InningsDetails?,
        isCurrentPlaying: Boolean,
        teamName: String? = "",
        teamImage: String
    ) {
        Log.d("TAG", "setInningsData: $inningsData $isCurrentPlaying $teamName")
        try {

            // These lookups happen on every setData call rather than in initView, and they are
            // what make tvTeamScore and tvTeamOvers usable by updateData.
            team = view.findViewById(R.id.team)

            batsmanTable = view.findViewById(R.id.batsmanTable)
            bowlerTable = view.findViewById(R.id.bowlersTable)
            fallOfWicketsTable = view.findViewById(R.id.fallOfWicketsTable)
            powerPlayTable = view.findViewById(R.id.powerPlayTable)

            llMain = view.findViewById(R.id.mainLayout)

            val arrow = view.findViewById<ImageView>(R.id.arrow)
            val ivFlag: CircleImageView = view.findViewById(R.id.ivFlag)
            tvTeam = view.findViewById(R.id.tvTeam)
            tvTeamScore = view.findViewById(R.id.tvTeamScore)
            tvTeamOvers = view.findViewById(R.id.tvTeamOvers)

            // The name and flag are set before the null check on inningsData, so they appear even
            // when there is no innings yet. Glide falls back to ic_flag both while loading and on
            // a load error.
            try {
                tvTeam?.let {
                    it.text = teamName
                }

                Glide
                    .with(context)
                    .load(teamImage)
                    .placeholder(R.drawable.ic_flag)
                    .error(R.drawable.ic_flag)
                    .into(ivFlag)
            } catch (e: Exception) {
                e.printStackTrace()
            }


            if (inningsData != null) {
                arrow.visibility = View.VISIBLE

                try {
                    tvTeamScore?.let {
                        // A null scores object or null fields render through the string template
                        // as the text null, for example null/null. Overs is shown only in
                        // parentheses here, without the ov suffix that updateData adds.
                        it.text = "${inningsData.scores?.runs}/${inningsData.scores?.wickets}"
                    }
                    tvTeamOvers?.let {
                        it.text = "(${inningsData.scores?.overs})"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The current innings starts expanded: body visible, dark background, white text,
                // and team overs in white with alpha 0x80, about half opacity.
                if (isCurrentPlaying) {
                    team?.visibility=View.VISIBLE
                    llMain?.setBackgroundColor(Color.parseColor("#233E56"))
                    tvTeam?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    tvTeamOvers?.setTextColor(Color.parseColor("#80FFFFFF"))
                    tvTeamScore?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    arrow.setImageResource(R.drawable.ic_up_arrow)
                } else {
                    // Other innings start collapsed with the body hidden, a light background, the
                    // title and grey colours, and a down arrow.
                    team?.visibility = View.GONE
                    llMain?.setOnClickListener {
                        arrow.performClick()
                    }
                    llMain?.setBackgroundColor(Color.parseColor("#F7FBFF"))
                    tvTeam?.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_title))
                    tvTeamOvers?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.cricket_feed_grey
                        )
                    )
                    tvTeamScore?.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_title))
                    arrow.setImageResource(R.drawable.ic_down_arrow)
                }

                // Each tap adds 180 degrees, so the chosen arrow icon flips direction on every
                // toggle. For example, a down arrow at 0 degrees becomes 180 degrees, pointing up,
                // as the body becomes visible. If team is null, the safe calls make the toggle a
                // no-op apart from the rotation.
                arrow.setOnClickListener {
                    arrow.rotation = arrow.rotation + 180f
                    if (team?.visibility == View.GONE){
                        team?.visibility = View.VISIBLE
                    } else {
                        team?.visibility = View.GONE
                    }

                }

                // Tapping anywhere on the main layout forwards to the arrow, so the header area
                // toggles the body just like the arrow does. This listener is set for both the
                // current and the other innings.
                llMain?.setOnClickListener {
                    arrow.performClick()
                }

                // Each table gets its own try block. A missing table view, which makes the !!
                // throw, or bad row data stops only that table, and the remaining tables and the
                // ad request still run.
                try {
                    addBatsmanList(inningsData, batsmanTable!!)
                } catch (e: Exception) {
                    e.printStackTrace();
                }

                try {
                    addBowlersList(inningsData, bowlerTable!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    addfallOfWicketsList(inningsData, fallOfWicketsTable!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    addPowerPlayList(inningsData, powerPlayTable!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The ad request happens only when FeedSdk.showAds is set. It inflates
                // native_ad_feed into llAdLayout, using the scorecard ad id from FeedSdk.mAdsModel
                // converted to a string.
                if (FeedSdk.showAds){
                    AdUtilsSDK().requestFeedAd(llAdLayout!!, R.layout.native_ad_feed, FeedSdk.mAdsModel?.ad_id_scorecard.toString())
                }
            } else {
                arrow.visibility = View.GONE
                team?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Live refresh of the header from a JSON object with string values under Runs, Wickets and
     * Overs. For example, {"Runs":"145","Wickets":"3","Overs":"18.2"} shows 145/3 and (18.2 ov).
     * getString throws JSONException when a key is missing. Because the score is written first, a
     * missing Overs key leaves the new score shown next to the old overs.
     */
    fun updateData(inningsData: JSONObject) {
        try {
            tvTeamScore?.let {
                it.text = "${inningsData.getString("Runs")}" +
                        "/${inningsData.getString("Wickets")}"
            }
            tvTeamOvers?.let {
                it.text = "(${inningsData.getString("Overs")} ov)"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Appends a six-column header (BATSMEN, R, B, 4s, 6s, SR) and then, for each batsman with both
     * runs and balls present, a data row followed by a separator. Everyone else goes into
     * didNotBat, which decides whether the did-not-bat line is shown. A null list adds nothing at
     * all, while an empty list still adds the header row.
     */
    private fun addBatsmanList(inningsData: InningsDetails, batsmanTable: TableLayout) {

        if (inningsData.battingDetails == null) return
        var headerRow = TableRow(mContext)
        // One LayoutParams instance, with vertical margins, is shared by every data row in this
        // table.
        val layoutParams = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT
        )

        layoutParams.setMargins(0, 10.getPx(), 0, 10.getPx())

        var batText = TextView(mContext)
        batText.text = "BATSMEN"
        batText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        batText.setTypeface(Typeface.DEFAULT_BOLD)
        batText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey))
        headerRow.addView(batText)

        var rText = TextView(mContext)
        rText.text = "R"
        rText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        rText.setTypeface(Typeface.DEFAULT_BOLD)
        rText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey))
        headerRow.addView(rText)

        var bText = TextView(mContext)
        bText.text = "B"
        bText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        bText.setTypeface(Typeface.DEFAULT_BOLD)
        bText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey))
        headerRow.addView(bText)

        var foursText = TextView(mContext)
        foursText.text = "4s"
        foursText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        foursText.setTypeface(Typeface.DEFAULT_BOLD)
        foursText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey))
        headerRow.addView(foursText)
        var sixesText = TextView(mContext)
        sixesText.text = "6s"
        sixesText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        sixesText.setTypeface(Typeface.DEFAULT_BOLD)
        sixesText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey))
        headerRow.addView(sixesText)

        var sText = TextView(mContext)
        sText.text = "SR"
        sText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        sText.setTypeface(Typeface.DEFAULT_BOLD)
        sText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey))
        headerRow.addView(sText)
        headerRow.setBackgroundResource(R.drawable.bg_border_scorecard)
        // The header row gets taller vertical padding (15) than the data rows, which get none
        // vertically and rely on the shared margins instead.
        headerRow.setPadding(10.getPx(), 15.getPx(), 10.getPx(), 15.getPx())
        batsmanTable.addView(headerRow)

        inningsData.battingDetails!!.forEach {
            // Both runs and balls must be non-null and non-empty for a full row. For example, runs
            // "12" with balls "" counts as did not bat.
            if ((it.runs!=null && it.runs.length!=0) && (it.balls!=null && it.balls.length!=0)){

                var batsmanRow = TableRow(mContext)

                // The name column is a vertical stack with the name in blue and the dismissal text
                // in smaller 10sp type beneath it, so each batsman row is two lines tall.
                var linearLayout = LinearLayout(mContext)
                linearLayout.orientation = LinearLayout.VERTICAL

                var batNameText = TextView(mContext)
                batNameText.text = it.batsman
                batNameText.setTextColor(Color.parseColor("#0084FF"))

                linearLayout.addView(batNameText)

                var batHowText = TextView(mContext)
                batHowText.text = it.howout
                batHowText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                batHowText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.cricket_feed_title
                    )
                )
                linearLayout.addView(batHowText)

                batsmanRow.addView(linearLayout)

                var batRunText = TextView(mContext)
                batRunText.text = it.runs
                batRunText.setTypeface(Typeface.DEFAULT_BOLD)
                batRunText.setGravity(Gravity.START)
                batRunText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.cricket_feed_title
                    )
                )
                batsmanRow.addView(batRunText)

                var batBallText = TextView(mContext)
                batBallText.text = it.balls
                batBallText.setGravity(Gravity.START)
                batBallText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.cricket_feed_title
                    )
                )
                batsmanRow.addView(batBallText)

                var foursText = TextView(mContext)
                foursText.text = it.fours
                foursText.setGravity(Gravity.START)
                foursText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.cricket_feed_title
                    )
                )
                batsmanRow.addView(foursText)
                var sixesText = TextView(mContext)
                sixesText.text = it.sixes
                sixesText.setGravity(Gravity.START)
                sixesText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.cricket_feed_title
                    )
                )
                batsmanRow.addView(sixesText)

                var srText = TextView(mContext)
                srText.text = it.strikerate
                srText.setGravity(Gravity.START)
                srText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.cricket_feed_title
                    )
                )
                batsmanRow.addView(srText)

                batsmanTable.addView(batsmanRow)

                // The row is added before its layout params are set. Assigning layoutParams
                // afterwards replaces the params TableLayout gave the row and requests a new
                // layout.
                batsmanRow.layoutParams = layoutParams
                batsmanRow.setPadding(10.getPx(), 0, 10.getPx(), 0)

                // A separator 1 pixel high spans the table width. Every data row is followed by
                // one, so after the header the table's children alternate between row and
                // separator.
                val separator = View(context)
                separator.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1
                )

                separator.setBackgroundColor(Color.parseColor("#E8F1FB"))
                separator.setPadding(10.getPx(), 0, 10.getPx(), 0)
                batsmanTable.addView(separator)

            }
            else {
                // Batsmen without runs or balls are collected into the "did not bat" list
                if (didNotBat.isEmpty()) {
                    // The first name starts the list and later ones are appended with a comma and
                    // space, so batsmen A then B give "A, B". A null batsman name is converted to
                    // the text null.
                    didNotBat = it.batsman.toString()

                } else {
                    didNotBat = didNotBat + ", "
                    didNotBat = didNotBat + it.batsman
                }
            }
        }
        // The did-not-bat line is shown whenever the accumulated text is non-empty, and hidden
        // otherwise.
        if (didNotBat.length > 0) {
            tvDidNotBatLayout?.visibility = View.VISIBLE
            tvDidNotBat?.let {
                it.text = didNotBat
            }
        } else {
            tvDidNotBatLayout?.visibility = View.GONE
        }
    }

    /**
     * Appends a header (BOWLER, O, M, R, W, Eco) and one data row plus a separator for every
     * bowling entry, with no filtering. Columns map to overs, maidens, runs, wickets and economy
     * rate. A null list leaves the table untouched.
     */
    private fun addBowlersList(inningsData: InningsDetails, bowlerTable: TableLayout) {

        if (inningsData.bowlingDetails == null) return

        val row = TableRow(mContext)
        val lp = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        lp.setMargins(0, 10.getPx(), 0, 10.getPx())

        var batText = TextView(mContext)
        batText.text = "BOWLER"
        batText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        batText.setTypeface(Typeface.DEFAULT_BOLD)
        // setFontFamily is the Card companion extension, called here with a second true argument
        // on the header cells and on the bold overs column, and with only the font on the other
        // data cells.
        batText.setFontFamily(R.font.roboto_regular, true)
        batText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey))
        row.addView(batText)

        var rText = TextView(mContext)
        rText.text = "O"
        rText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        rText.setTypeface(Typeface.DEFAULT_BOLD)
        rText.setFontFamily(R.font.roboto_regular, true)
        rText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey))
        row.addView(rText)

        var bText = TextView(mContext)
        bText.text = "M"
        bText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        bText.setTypeface(Typeface.DEFAULT_BOLD)
        bText.setFontFamily(R.font.roboto_regular, true)
        bText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey))
        row.addView(bText)

        var foursText = TextView(mContext)
        foursText.text = "R"
        foursText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        foursText.setTypeface(Typeface.DEFAULT_BOLD)
        foursText.setFontFamily(R.font.roboto_regular, true)
        foursText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey))
        row.addView(foursText)
        var sixesText = TextView(mContext)
        sixesText.text = "W"
        sixesText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        sixesText.setTypeface(Typeface.DEFAULT_BOLD)
        sixesText.setFontFamily(R.font.roboto_regular, true)
        sixesText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey))
        row.addView(sixesText)

        var sText = TextView(mContext)
        sText.text = "Eco"
        sText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        sText.setTypeface(Typeface.DEFAULT_BOLD)
        sText.setFontFamily(R.font.roboto_regular, true)
        sText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey))
        row.addView(sText)
        row.setBackgroundResource(R.drawable.bg_border_scorecard)
        row.setPadding(10.getPx(), 15.getPx(), 10.getPx(), 15.getPx())
        bowlerTable.addView(row)

        inningsData.bowlingDetails!!.forEach {

            var batsmanRow = TableRow(mContext)
            var batNameText = TextView(mContext)
            batNameText.text = it.bowler
            batNameText.setTextColor(Color.parseColor("#0084FF"))
            batNameText.setFontFamily(R.font.roboto_regular)
            batsmanRow.addView(batNameText)

            var batRunText = TextView(mContext)
            batRunText.text = it.overs
            batRunText.setGravity(Gravity.START)
            batRunText.setTypeface(Typeface.DEFAULT_BOLD)
            batRunText.setFontFamily(R.font.roboto_regular, true)
            batRunText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_title))
            batsmanRow.addView(batRunText)

            var batBallText = TextView(mContext)
            batBallText.text = it.maidens
            batBallText.setGravity(Gravity.START)
            batBallText.setFontFamily(R.font.roboto_regular)
            batBallText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_title))
            batsmanRow.addView(batBallText)

            var foursText = TextView(mContext)
            foursText.text = it.runs
            foursText.setGravity(Gravity.START)
            foursText.setFontFamily(R.font.roboto_regular)
            foursText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_title))
            batsmanRow.addView(foursText)
            var sixesText = TextView(mContext)
            sixesText.text = it.wickets
            sixesText.setGravity(Gravity.START)
            sixesText.setFontFamily(R.font.roboto_regular)
            sixesText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_title))
            batsmanRow.addView(sixesText)

            var srText = TextView(mContext)
            srText.text = it.economyrate
            srText.setGravity(Gravity.START)
            srText.setFontFamily(R.font.roboto_regular)
            srText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_title))
            batsmanRow.addView(srText)

            bowlerTable.addView(batsmanRow)

            batsmanRow.layoutParams = lp
            batsmanRow.setPadding(10.getPx(), 0, 10.getPx(), 0)

            val separator = View(context)
            separator.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                1
            )

            separator.setBackgroundColor(Color.parseColor("#E8F1FB"))
            separator.setPadding(10.getPx(), 0, 10.getPx(), 0)
            // This replaces the padding set a few lines above, so bowler rows end up with 30 raw
            // pixels of horizontal padding rather than the getPx value used by the other tables.
            batsmanRow.setPadding(30, 0, 30, 0)
            bowlerTable.addView(separator)
        }
    }

    /**
     * Builds a three-column table (FALL OF WICKETS, SCORE, OVERS) with one row and separator per
     * entry. A null list adds nothing, and an empty list adds only the header.
     */
    private fun addfallOfWicketsList(inningsData: InningsDetails, fallOfWicketsTable: TableLayout) {
        if (inningsData.fallOfWickets == null) return
        var headerRow = TableRow(mContext)
        val layoutParams = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 10.getPx(), 0, 10.getPx())

        var batText = TextView(mContext)
        batText.text = "FALL OF WICKETS"
        batText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        batText.setTypeface(Typeface.DEFAULT_BOLD)
        batText.setFontFamily(R.font.roboto_regular, true)
        batText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey))
        headerRow.addView(batText)

        var bText = TextView(mContext)
        bText.text = "SCORE"
        bText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        bText.setTypeface(Typeface.DEFAULT_BOLD)
        bText.setFontFamily(R.font.roboto_regular, true)
        bText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey))
        headerRow.addView(bText)

        var foursText = TextView(mContext)
        foursText.text = "OVERS"
        foursText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        foursText.setTypeface(Typeface.DEFAULT_BOLD)
        foursText.setFontFamily(R.font.roboto_regular, true)
        foursText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey))
        headerRow.addView(foursText)

        headerRow.setBackgroundResource(R.drawable.bg_border_scorecard)
        headerRow.setPadding(10.getPx(), 15.getPx(), 10.getPx(), 15.getPx())
        fallOfWicketsTable.addView(headerRow)
        inningsData.fallOfWickets!!.forEach {
            var batsmanRow = TableRow(mContext)
            var batNameText = TextView(mContext)
            batNameText.text = it.batsman
            batNameText.setTextColor(Color.parseColor("#0084FF"))
            batNameText.setFontFamily(R.font.roboto_regular)
            batsmanRow.addView(batNameText)

            var batRunText = TextView(mContext)
            // Score and wicket number are joined with a slash, so score 78 at wicket 3 reads 78/3.
            batRunText.text = "${it.score}/${it.wicketNo}"
            batRunText.setTypeface(Typeface.DEFAULT_BOLD)
            batRunText.setGravity(Gravity.START)
            batRunText.setFontFamily(R.font.roboto_regular, true)
            batRunText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_title))
            batsmanRow.addView(batRunText)

            var batBallText = TextView(mContext)
            batBallText.text = it.overs
            batBallText.setGravity(Gravity.START)
            batBallText.setFontFamily(R.font.roboto_regular)
            batBallText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_title))
            batsmanRow.addView(batBallText)


            fallOfWicketsTable.addView(batsmanRow)

            batsmanRow.layoutParams = layoutParams
            batsmanRow.setPadding(10.getPx(), 0, 10.getPx(), 0)

            val separator = View(context)
            separator.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                1
            )

            separator.setBackgroundColor(Color.parseColor("#E8F1FB"))
            separator.setPadding(10.getPx(), 0, 10.getPx(), 0)
            fallOfWicketsTable.addView(separator)
        }
    }

    /**
     * Builds the powerplay table (POWERPLAY, OVER, RUN), mapping each entry's name, overs and runs
     * to a row and separator. Unlike the other three tables, it returns early on an empty list as
     * well as a null one, so no lone header row appears. It is public, unlike the other table
     * builders.
     */
    fun addPowerPlayList(inningsData: InningsDetails, powerplayTable: TableLayout) {
        if (inningsData.powerplayDetails.isNullOrEmpty()) return
        var headerRow = TableRow(mContext)
        val layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 10.getPx(), 0, 10.getPx())

        var batText = TextView(mContext)
        batText.text = "POWERPLAY"
        batText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        batText.setTypeface(Typeface.DEFAULT_BOLD)
        batText.setFontFamily(R.font.roboto_regular, true)
        batText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey))
        headerRow.addView(batText)

        var bText = TextView(mContext)
        bText.text = "OVER"
        bText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        bText.setTypeface(Typeface.DEFAULT_BOLD)
        bText.setFontFamily(R.font.roboto_regular, true)
        bText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey))
        headerRow.addView(bText)

        var foursText = TextView(mContext)
        foursText.text = "RUN"
        foursText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        foursText.setTypeface(Typeface.DEFAULT_BOLD)
        foursText.setFontFamily(R.font.roboto_regular, true)
        foursText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey))
        headerRow.addView(foursText)

        headerRow.setBackgroundResource(R.drawable.bg_border_scorecard)
        headerRow.setPadding(10.getPx(), 15.getPx(), 10.getPx(), 15.getPx())
        powerplayTable.addView(headerRow)

        inningsData.powerplayDetails!!.forEach {
            var batsmanRow = TableRow(mContext)
            var batNameText = TextView(mContext)
            batNameText.text = it.name
            batNameText.setTextColor(Color.parseColor("#0084FF"))
            batNameText.setFontFamily(R.font.roboto_regular)
            batsmanRow.addView(batNameText)

            var batRunText = TextView(mContext)
            batRunText.text = it.overs
            batRunText.setTypeface(Typeface.DEFAULT_BOLD)
            batRunText.setGravity(Gravity.START)
            batRunText.setFontFamily(R.font.roboto_regular, true)
            batRunText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_title))
            batsmanRow.addView(batRunText)

            var batBallText = TextView(mContext)
            batBallText.text = it.runs
            batBallText.setGravity(Gravity.START)
            batBallText.setFontFamily(R.font.roboto_regular)
            batBallText.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_title))
            batsmanRow.addView(batBallText)

            powerplayTable.addView(batsmanRow)

            batsmanRow.layoutParams = layoutParams
            batsmanRow.setPadding(10.getPx(), 0, 10.getPx(), 0)

            val separator = View(context)
            separator.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                1
            )

            separator.setBackgroundColor(Color.parseColor("#E8F1FB"))
            separator.setPadding(10.getPx(), 0, 10.getPx(), 0)
            powerplayTable.addView(separator)
        }
    }

    /**
     * Applies the roboto_regular font to the header and did-not-bat text views in the inflated
     * card. Each findViewById here is typed as non-null, so a layout without one of these ids
     * throws, and initView's catch absorbs the exception.
     */
    private fun setFonts() {
        view.findViewById<TextView>(R.id.tvTeam).setFontFamily(
            R.font.roboto_regular,
            true
        )

        view.findViewById<TextView>(R.id.tvTeamOvers).setFontFamily(
            R.font.roboto_regular,
            true
        )
        view.findViewById<TextView>(R.id.tvTeamScore).setFontFamily(
            R.font.roboto_regular,
            true
        )
        view.findViewById<TextView>(R.id.didNotBatTitle).setFontFamily(
            R.font.roboto_regular,
            true
        )
        // The did-not-bat names get the font without the extra true argument that the titles above
        // receive.
        view.findViewById<TextView>(R.id.tvDidNotBat).setFontFamily(
            R.font.roboto_regular
        )
    }
}
