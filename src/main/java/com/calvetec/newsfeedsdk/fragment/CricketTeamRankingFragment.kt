/*
 * Builds the rankings page in code: it inflates a container layout and adds one custom view to
 * mainLayout, chosen by the integer passed to newInstance. For type 1 it adds a
 * PlayerRankingTableView and makes no data call here. For any other value it adds a
 * PlayerRankingView and fills it once ApiGetFeeds returns player ranking data.
 */
package com.calvetec.newsfeedsdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calvetec.newsfeedsdk.apicalls.ApiGetFeeds
import com.calvetec.newsfeedsdk.customview.PlayerRankingTableView
import com.calvetec.newsfeedsdk.customview.PlayerRankingView
import com.calvetec.newsfeedsdk.databinding.FragmentTeamRankingBinding
import com.calvetec.newsfeedsdk.model.PlayerRankingData

/** The rankings tab: 0 shows the player rankings, 1 the teams' points table. */
class CricketTeamRankingFragment : Fragment() {
    private var rankingType = 0

    companion object {
        @JvmStatic
        fun newInstance(rankingType: Int) = CricketTeamRankingFragment().apply {
            // The type is kept in the arguments bundle so it survives recreation of the fragment,
            // when plain fields would be reset.
            arguments = Bundle().apply { putInt("rankingType", rankingType) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments this falls back to 0, so a fragment built without newInstance shows
        // the PlayerRankingView.
        rankingType = arguments?.getInt("rankingType") ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTeamRankingBinding.inflate(inflater, container, false)
        if (rankingType == 1) {
            binding.mainLayout.addView(PlayerRankingTableView(requireContext()))
        } else {
            val playerRankingView = PlayerRankingView(requireContext())
            binding.mainLayout.addView(playerRankingView)
            ApiGetFeeds().getPlayerRankingData(object : ApiGetFeeds.PlayerRankingListener {
                override fun onSuccess(playerRankingData: PlayerRankingData) {
                    // The response can arrive after the fragment is detached; isAdded skips the
                    // update in that case.
                    if (isAdded) playerRankingView.setData(playerRankingData)
                }
            })
        }
        return binding.root
    }
}
