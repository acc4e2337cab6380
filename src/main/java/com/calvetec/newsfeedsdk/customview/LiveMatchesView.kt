/*
 * Shows live cricket matches as a horizontal strip of cards, fetching the "live_matches" schedule
 * once when the view is built and showing or hiding the strip based on the result. Fetched cards
 * are relabelled to the live card type and stored in the shared Constants.cardsMap under
 * "live_matches". The socket score handler and onRefreshNeeded both read and change that same map
 * entry, then pass it to liveMatchesAdapter. The constructor registers the view with SpUtil as its
 * refresh listener, so other code can ask it to redraw. A notification switch keeps
 * Constants.isChecked and the server-side cricket notification setting in step.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.activity.MatchesActivity
import com.calvetec.newsfeedsdk.adapter.NewsFeedAdapter
import com.calvetec.newsfeedsdk.apicalls.ApiCreateOrUpdateUser
import com.calvetec.newsfeedsdk.apicalls.ApiCricketSchedule
import com.calvetec.newsfeedsdk.callbacks.OnRefreshListener
import com.calvetec.newsfeedsdk.databinding.LiveMatchesViewBinding
import com.calvetec.newsfeedsdk.model.CricketScheduleResponse
import com.calvetec.newsfeedsdk.model.feeds.Card
import com.calvetec.newsfeedsdk.utils.SocketConnection
import com.calvetec.newsfeedsdk.utils.SpUtil
import org.json.JSONObject
import java.util.Locale

/**
 * Implements OnRefreshListener so the instance registered in initView can be told to re-read
 * Constants.cardsMap.
 */
class LiveMatchesView : LinearLayout,
    OnRefreshListener {

    /**
     * Null until initView inflates the layout, so every later access goes through safe calls.
     */
    var binding: LiveMatchesViewBinding? = null

    /**
     * Created only after a fetch that returns at least one card. Until then, the socket refresh
     * and onRefreshNeeded reach no list because of the safe call.
     */
    var liveMatchesAdapter: NewsFeedAdapter? = null

    /**
     * All three constructors end in initView, so each way of creating the view runs the same fetch
     * and registration.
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

    private fun initView() {
        // Passing true attaches the inflated layout as children of this LinearLayout instead of
        // returning a detached tree.
        binding = LiveMatchesViewBinding.inflate(LayoutInflater.from(context), this, true)
        // setFonts reads binding, so it must run after the inflate above.
        setFonts(binding?.root)
        SpUtil.setLiveMatchesViewRefreshListener(this)
        ApiCricketSchedule().getCricketSchedule(
            "live_matches",
            object : ApiCricketSchedule.CricketScheduleResponseListener {
                override fun onSuccess(cricketScheduleResponse: CricketScheduleResponse) {
                    if (cricketScheduleResponse.cards.isNotEmpty()) {
                        // Cards of the plain matches type get the live matches type, so the
                        // adapter renders them as live cards. Both sides are lowercased with the
                        // same locale so the comparison matches.
                        for (card in cricketScheduleResponse.cards)
                            if (card.cardType == Constants.CardType.CRICKET_MATCHES.toString()
                                    .lowercase(Locale.getDefault())
                            )
                                card.cardType =
                                    Constants.CardType.CRICKET_MATCHES_LIVE.toString()
                                        .lowercase(Locale.getDefault())
                        // The list is stored before setSocketCallback because the socket handler
                        // reads the cards only from this map entry.
                        Constants.cardsMap["live_matches"] = cricketScheduleResponse.cards
                        setSocketCallback()

                        // One card sets showLiveMatchSmall to false and hides "View all". For
                        // example, three cards set it to true and show "View all".
                        if (cricketScheduleResponse.cards.size == 1) {
                            Constants.showLiveMatchSmall = false
                            binding?.viewAll?.visibility = View.GONE
                        } else {
                            Constants.showLiveMatchSmall = true
                            binding?.viewAll?.visibility = View.VISIBLE
                        }
                        binding?.rvLiveMatches?.apply {
                            layoutManager =
                                LinearLayoutManager(context, HORIZONTAL, false)
                            // The adapter gets the same list object that was just put in cardsMap.
                            liveMatchesAdapter =
                                NewsFeedAdapter(
                                    cricketScheduleResponse.cards,
                                    null,
                                    "live_matches"
                                )

                            adapter = liveMatchesAdapter
                        }
                        binding?.liveMatchLayout?.visibility = View.VISIBLE

                        // "View all" opens MatchesActivity with matchesMode set to "live_matches".
                        binding?.viewAll?.setOnClickListener {
                            context.startActivity(
                                Intent(
                                    context,
                                    MatchesActivity::class.java
                                ).putExtra("matchesMode", "live_matches")
                            )
                        }
                    } else {
                        // An empty result hides the strip but leaves any earlier cardsMap entry in
                        // place.
                        binding?.liveMatchLayout?.visibility = View.GONE
                    }
                }

                override fun onFailure(error: Throwable) {
                    // A failed request also only hides the strip; cardsMap and the adapter keep
                    // whatever they held.
                    binding?.liveMatchLayout?.visibility = View.GONE
                }
            }, 0)
        // The initial state is set before the listener is attached, so restoring it does not send
        // an update request.
        binding?.layoutNoti?.notificationSwitch?.isChecked = Constants.isChecked
        // Each toggle updates the shared flag and sends the new value through
        // ApiCreateOrUpdateUser.
        binding?.layoutNoti?.notificationSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            Constants.isChecked = isChecked
            ApiCreateOrUpdateUser().updateCricketNotification(isChecked)
        }
    }

    /**
     * Passes a new callback object to SocketConnection each time it is called. It is called after
     * a successful fetch and on every non-empty refresh.
     */
    fun setSocketCallback() {
        try {
            SocketConnection.setSocketListeners(
                object : SocketConnection.SocketClientCallback {
                    // Full live score objects are ignored; only the string updates below change
                    // the cards.
                    override fun getLiveScore(liveScoreObject: JSONObject) {
                    }

                    // Parses the message and compares its data.filename with items[0].matchfile of
                    // each live card. A matching card gets its innings scores written as
                    // "Runs/Wickets (Overs ov)". For example, Runs 145, Wickets 3 and Overs 18.2
                    // give "145/3 (18.2 ov)".
                    override fun onLiveScoreUpdate(liveScoreData: String) {
                        try {
                            val liveScoreObj = JSONObject(liveScoreData)
                            //live matches
                            for (i in 0 until Constants.cardsMap["live_matches"]!!.size) {
                                // The "data" object is parsed again on every pass of the loop,
                                // although it does not change between cards.
                                val data = liveScoreObj.get("data")
                                val obj = JSONObject(data.toString())
                                if (Constants.cardsMap["live_matches"]!![i].items[0].matchfile == obj.getString(
                                        "filename"
                                    )
                                ) {
                                    val innings = obj.get("Innings")
                                    val obInnings = JSONObject(innings.toString())
                                    // The first innings goes to inn_score_1 when team A batted,
                                    // otherwise to inn_score_2.
                                    if (obInnings.has("First")) {
                                        val firstData = obInnings.get("First")
                                        val first = JSONObject(firstData.toString())
                                        if (first.getString("BattingteamId") == Constants.cardsMap["live_matches"]!![i].items[0].teama_Id)
                                            Constants.cardsMap["live_matches"]!![i].items[0].inn_score_1 =
                                                "${first.getString("Runs")}/${
                                                    first.getString(
                                                        "Wickets"
                                                    )
                                                } (${first.getString("Overs")} ov)"
                                        else
                                            Constants.cardsMap["live_matches"]!![i].items[0].inn_score_2 =
                                                "${first.getString("Runs")}/${
                                                    first.getString(
                                                        "Wickets"
                                                    )
                                                } (${first.getString("Overs")} ov)"
                                    }
                                    // The second innings is checked against team B. For example,
                                    // if team B batted first, First wrote inn_score_2 and Second
                                    // (team A batting) falls to the else branch and writes
                                    // inn_score_1.
                                    if (obInnings.has("Second")) {
                                        val secondData = obInnings.get("Second")
                                        val second = JSONObject(secondData.toString())
                                        if (second.getString("BattingteamId") == Constants.cardsMap["live_matches"]!![i].items[0].teamb_Id)
                                            Constants.cardsMap["live_matches"]!![i].items[0].inn_score_2 =
                                                "${second.getString("Runs")}/${
                                                    second.getString(
                                                        "Wickets"
                                                    )
                                                } (${second.getString("Overs")} ov)"
                                        else
                                            Constants.cardsMap["live_matches"]!![i].items[0].inn_score_1 =
                                                "${second.getString("Runs")}/${
                                                    second.getString(
                                                        "Wickets"
                                                    )
                                                } (${second.getString("Overs")} ov)"
                                    }
                                    // The third innings is compared with teama_Id. A match writes
                                    // inn_score_3, and anything else writes inn_score_4.
                                    if (obInnings.has("Third")) {
                                        val thirdData = obInnings.get("Third")
                                        val third = JSONObject(thirdData.toString())
                                        if (third.getString("BattingteamId") == Constants.cardsMap["live_matches"]!![i].items[0].teama_Id)
                                            Constants.cardsMap["live_matches"]!![i].items[0].inn_score_3 =
                                                "${third.getString("Runs")}/${
                                                    third.getString(
                                                        "Wickets"
                                                    )
                                                } (${third.getString("Overs")} ov)"
                                        else
                                            Constants.cardsMap["live_matches"]!![i].items[0].inn_score_4 =
                                                "${third.getString("Runs")}/${
                                                    third.getString(
                                                        "Wickets"
                                                    )
                                                } (${third.getString("Overs")} ov)"
                                    }
                                    // The fourth innings mirrors the third: team B batting writes
                                    // inn_score_4, and any other team writes inn_score_3.
                                    if (obInnings.has("Fourth")) {
                                        val fourthData = obInnings.get("Fourth")
                                        val fourth = JSONObject(fourthData.toString())
                                        if (fourth.getString("BattingteamId") == Constants.cardsMap["live_matches"]!![i].items[0].teamb_Id)
                                            Constants.cardsMap["live_matches"]!![i].items[0].inn_score_4 =
                                                "${fourth.getString("Runs")}/${
                                                    fourth.getString(
                                                        "Wickets"
                                                    )
                                                } (${fourth.getString("Overs")} ov)"
                                        else Constants.cardsMap["live_matches"]!![i].items[0].inn_score_3 =
                                            "${fourth.getString("Runs")}/${
                                                fourth.getString(
                                                    "Wickets"
                                                )
                                            } (${fourth.getString("Overs")} ov)"
                                    }
                                }
                            }

                            // Posting to the main looper runs the adapter refresh on the UI thread
                            // whatever thread delivered the message, 100 ms after the scores were
                            // written.
                            Handler(Looper.getMainLooper()).postDelayed({
                                liveMatchesAdapter?.refreshList(Constants.cardsMap["live_matches"]!!)
                            }, 100)


                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when the map has no "live_matches" entry and hides the strip when the list is
     * empty. Otherwise it registers the socket callback again, applies the same one-card rule for
     * "View all" and refreshes the adapter. Unlike initView, it never makes liveMatchLayout
     * visible and never creates the adapter.
     */
    override fun onRefreshNeeded() {
        if (Constants.cardsMap["live_matches"] != null) {
            if (Constants.cardsMap["live_matches"]!!.isEmpty()) {
                binding?.liveMatchLayout?.visibility = View.GONE
            } else {
                setSocketCallback()
                if (Constants.cardsMap["live_matches"]!!.size == 1) {
                    Constants.showLiveMatchSmall = false
                    binding?.viewAll?.visibility = View.GONE
                } else {
                    Constants.showLiveMatchSmall = true
                    binding?.viewAll?.visibility = View.VISIBLE
                }
                liveMatchesAdapter?.refreshList(Constants.cardsMap["live_matches"]!!)
            }
        }
    }

    /**
     * The title and "View all" go through binding, while the two podcast texts are looked up by id
     * under the given root. An id missing from this layout yields null for that call.
     */
    private fun setFonts(view: View?) {
        Card.setFontFamily(binding?.liveMatchUpdatesTitle, R.font.roboto_regular, true)
        Card.setFontFamily(binding?.viewAll, R.font.roboto_regular, true)
        Card.setFontFamily(
            view?.findViewById<TextView>(R.id.podcastBottomTitle),
            R.font.roboto_regular
        )
        Card.setFontFamily(
            view?.findViewById<TextView>(R.id.podcastBottomPublisherName),
            R.font.roboto_regular
        )
    }
}
