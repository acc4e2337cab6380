/*
 * Shows a vertical list of cricket players, with name, team, points and image, taken from one
 * serialized ranking object. A factory puts the ranking object and two integer selectors into the
 * fragment's arguments, and onCreate reads them back into fields. Once the view exists, the
 * selectors pick one player list, for batsmen, bowlers or all-rounders in T20, ODI or Test. That
 * list is copied into PlayerItem rows and handed to a RecyclerView adapter. The factory must be
 * used, because the arguments it fills are the only way data reaches the fragment.
 */
package com.calvetec.newsfeedsdk.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.adapter.PlayerRankingAdapter
import com.calvetec.newsfeedsdk.model.PlayerItem
import com.calvetec.newsfeedsdk.model.PlayerRankingData
import com.calvetec.newsfeedsdk.model.feeds.Card

/**
 * Holds the chosen selectors and ranking data between onCreate and onViewCreated, and owns the row
 * list that backs the adapter.
 */
class PlayerRankingFragment: Fragment() {
    /**
     * Selects the player role in onViewCreated: 0 is batsmen, 1 is bowlers and 2 is all-rounders.
     */
    private var type = 0
    /**
     * Selects the format inside the chosen role: 0 reads t20, 1 reads odi and 2 reads test.
     */
    private var matchType = 0
    private var playerRankingData:PlayerRankingData? = null
    /**
     * This field outlives a single view, so onViewCreated empties it before refilling it.
     */
    private val playersList = ArrayList<PlayerItem>()
    companion object {
        // The bundle keys written here must match the ones read in onCreate exactly, or those
        // fields keep their defaults.
        @JvmStatic
        fun newInstance(playerRankingData: PlayerRankingData,type:Int, matchType: Int) =
            PlayerRankingFragment().apply {
                // Keeping the values in arguments rather than in constructor fields lets them
                // survive the fragment being recreated by the system.
                arguments = Bundle().apply {
                    putSerializable("playerRankingData", playerRankingData)
                    putInt("type", type)
                    putInt("matchType", matchType)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, type and matchType stay 0 and playerRankingData stays null.
        // The first !! in onViewCreated then throws, the catch handles it, and the list is never
        // bound.
        arguments?.let {
            // The cast is to a nullable type, so a missing key gives null rather than a cast
            // failure.
            playerRankingData = it.getSerializable("playerRankingData") as PlayerRankingData?
            type = it.getInt("type")
            matchType = it.getInt("matchType")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_player_ranking, container, false)
    }

    /**
     * Styles the header labels, builds the rows for the selected role and format, then attaches
     * the layout manager and adapter. Any exception thrown along the way goes to the single catch
     * at the end.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try{
            Card.setFontFamily(view.findViewById<TextView>(R.id.playerNameTitle), R.font.roboto_regular)
            Card.setFontFamily(view.findViewById<TextView>(R.id.pointsTitle), R.font.roboto_regular)
            val rv: RecyclerView = view.findViewById(R.id.rvPlayersRanking)
            // Without this, recreating the view on the same fragment instance would add every
            // player a second time.
            playersList.clear()
            // The nested when works as a lookup table. For example, type 1 with matchType 2 reads
            // test.bowlers. A value outside 0 to 2 matches no branch, so the list stays empty and
            // the RecyclerView shows no rows.
            when(type){
                0 -> {
                    when(matchType){
                        0 -> {
                            // If t20 is null, ?. yields null and the following !! throws, which
                            // ends the method in the catch. Each nullable field is converted with
                            // toString, so a null points value becomes the text "null" in the row.
                            playerRankingData!!.t20?.batsmen!!.forEach { player ->
                                playersList.add(
                                    PlayerItem(
                                        player.playerName.toString(),
                                        player.teamName.toString(),
                                        player.points.toString(),
                                        player.playerImage.toString()
                                    )
                                )
                            }
                        }
                        // Same mapping as the T20 branch, applied to the ODI batsmen.
                        1 -> {
                            playerRankingData!!.odi?.batsmen!!.forEach { player ->
                                playersList.add(
                                    PlayerItem(
                                        player.playerName.toString(),
                                        player.teamName.toString(),
                                        player.points.toString(),
                                        player.playerImage.toString()
                                    )
                                )
                            }
                        }
                        // Same mapping, applied to the Test batsmen.
                        2 -> {
                            playerRankingData!!.test?.batsmen!!.forEach { player ->
                                playersList.add(
                                    PlayerItem(
                                        player.playerName.toString(),
                                        player.teamName.toString(),
                                        player.points.toString(),
                                        player.playerImage.toString()
                                    )
                                )
                            }
                        }
                    }
                }
                // Bowler rankings, keyed by the same matchType values.
                1 -> {
                    when(matchType){
                        0 -> {
                            // A null t20 or a null bowlers list throws here, just as in the
                            // batsmen branch.
                            playerRankingData!!.t20?.bowlers!!.forEach { player ->
                                playersList.add(
                                    PlayerItem(
                                        player.playerName.toString(),
                                        player.teamName.toString(),
                                        player.points.toString(),
                                        player.playerImage.toString()
                                    )
                                )
                            }
                        }
                        1 -> {
                            playerRankingData!!.odi?.bowlers!!.forEach { player ->
                                playersList.add(
                                    PlayerItem(
                                        player.playerName.toString(),
                                        player.teamName.toString(),
                                        player.points.toString(),
                                        player.playerImage.toString()
                                    )
                                )
                            }
                        }
                        2 -> {
                            playerRankingData!!.test?.bowlers!!.forEach { player ->
                                playersList.add(
                                    PlayerItem(
                                        player.playerName.toString(),
                                        player.teamName.toString(),
                                        player.points.toString(),
                                        player.playerImage.toString()
                                    )
                                )
                            }
                        }
                    }
                }
                // All-rounder rankings, keyed by the same matchType values.
                2 -> {
                    when(matchType){
                        0 -> {
                            playerRankingData!!.t20?.allRounders!!.forEach { player ->
                                playersList.add(
                                    PlayerItem(
                                        player.playerName.toString(),
                                        player.teamName.toString(),
                                        player.points.toString(),
                                        player.playerImage.toString()
                                    )
                                )
                            }
                        }
                        1 -> {
                            playerRankingData!!.odi?.allRounders!!.forEach { player ->
                                playersList.add(
                                    PlayerItem(
                                        player.playerName.toString(),
                                        player.teamName.toString(),
                                        player.points.toString(),
                                        player.playerImage.toString()
                                    )
                                )
                            }
                        }
                        2 -> {
                            // This is the last table cell, for type 2 with matchType 2.
                            playerRankingData!!.test?.allRounders!!.forEach { player ->
                                playersList.add(
                                    PlayerItem(
                                        player.playerName.toString(),
                                        player.teamName.toString(),
                                        player.points.toString(),
                                        player.playerImage.toString()
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // The adapter receives this same list object, so the rows it shows are the ones built
            // above.
            val adapter = PlayerRankingAdapter(playersList)
            // A LinearLayoutManager produces a single vertical column. requireActivity throws if
            // the fragment is not attached.
            rv.layoutManager = LinearLayoutManager(requireActivity() as Context)
            rv.adapter = adapter
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
