/*
 * Shows the cricket matches of one mode in a list. onCreate reads the mode from the intent, titles
 * the screen and wires the back and refresh buttons, then loadMatches asks ApiCricketSchedule for
 * that mode's cards. The callback either fills the list with a NewsFeedAdapter or shows the empty
 * message. The mode string goes unchanged from the extra to the schedule request and to the
 * adapter, so all three must agree on its values. A refresh tap repeats the same request.
 */
package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.adapter.NewsFeedAdapter
import com.calvetec.newsfeedsdk.apicalls.ApiCricketSchedule
import com.calvetec.newsfeedsdk.databinding.ActivityMatchesBinding
import com.calvetec.newsfeedsdk.model.CricketScheduleResponse
import com.calvetec.newsfeedsdk.model.feeds.Card

/** All matches of one kind (extra matchesMode: "live_matches", "upcoming_matches" or "past_matches"). */
class MatchesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMatchesBinding
    /**
     * Holds the default mode, which is kept when the intent has no matchesMode extra.
     */
    private var matchesMode = "live_matches"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra leaves the default, so the request below is then for live matches.
        matchesMode = intent.getStringExtra("matchesMode") ?: matchesMode
        // This sets only the title. The raw mode, not this text, is what the request and the
        // adapter receive. Any mode other than the two named gets the live title.
        binding.title.text = when (matchesMode) {
            "upcoming_matches" -> "Upcoming Matches"
            "past_matches" -> "Results"
            else -> "Live Matches"
        }
        Card.setFontFamily(binding.title, R.font.roboto_medium, true)
        Card.setFontFamily(binding.noMatches, R.font.roboto_regular)
        binding.backBtn.setOnClickListener { onBackPressed() }
        binding.refresh.setOnClickListener { loadMatches() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        loadMatches()
    }

    /**
     * Shows the spinner and hides the empty message before each request, so a refresh starts from
     * a loading state. The callback then decides whether the list or the message is visible.
     */
    private fun loadMatches() {
        binding.pbLoading.visibility = View.VISIBLE
        binding.noMatches.visibility = View.GONE
        ApiCricketSchedule().getCricketSchedule(matchesMode, object : ApiCricketSchedule.CricketScheduleResponseListener {
            override fun onSuccess(cricketScheduleResponse: CricketScheduleResponse) {
                binding.pbLoading.visibility = View.GONE
                if (cricketScheduleResponse.cards.isEmpty()) {
                    binding.noMatches.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                } else {
                    binding.recyclerView.visibility = View.VISIBLE
                    // A new adapter is set on each success and replaces the previous list. null is
                    // passed as its second argument and the mode as its third.
                    binding.recyclerView.adapter = NewsFeedAdapter(cricketScheduleResponse.cards, null, matchesMode)
                }
            }

            // On failure the empty message is shown. The list's visibility stays as the last
            // success left it.
            override fun onFailure(error: Throwable) {
                binding.pbLoading.visibility = View.GONE
                binding.noMatches.visibility = View.VISIBLE
            }
        }, 0)
    }
}
