/*
 * Lists upcoming matches and holds the live-score notification switch. The switch starts from the
 * flag in Constants, and each toggle writes that flag and sends it through ApiCreateOrUpdateUser.
 * The list loads the "upcoming_matches" schedule from ApiCricketSchedule and shows its cards
 * through a NewsFeedAdapter with the same tag, hiding the spinner on success or failure.
 */
package com.calvetec.newsfeedsdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.adapter.NewsFeedAdapter
import com.calvetec.newsfeedsdk.apicalls.ApiCreateOrUpdateUser
import com.calvetec.newsfeedsdk.apicalls.ApiCricketSchedule
import com.calvetec.newsfeedsdk.databinding.FragmentUpcomingMatchesBinding
import com.calvetec.newsfeedsdk.model.CricketScheduleResponse

/** The upcoming matches, with the switch for live score notifications. */
class UpcomingMatchesFragment : Fragment() {
    private var binding: FragmentUpcomingMatchesBinding? = null

    companion object {
        @JvmStatic
        fun newInstance() = UpcomingMatchesFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUpcomingMatchesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        // The saved state is applied before the listener is attached, so restoring it does not
        // send an update request.
        b.layoutNoti.notificationSwitch.isChecked = Constants.isChecked
        b.layoutNoti.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            Constants.isChecked = isChecked
            ApiCreateOrUpdateUser().updateCricketNotification(isChecked)
        }
        b.rvUpcomingMatches.layoutManager = LinearLayoutManager(context)
        b.pbLoading.visibility = View.VISIBLE
        ApiCricketSchedule().getCricketSchedule("upcoming_matches", object : ApiCricketSchedule.CricketScheduleResponseListener {
            override fun onSuccess(cricketScheduleResponse: CricketScheduleResponse) {
                // The response can land after onDestroyView has cleared the binding, so each
                // access is null-checked.
                binding?.pbLoading?.visibility = View.GONE
                binding?.rvUpcomingMatches?.adapter = NewsFeedAdapter(cricketScheduleResponse.cards, null, "upcoming_matches")
            }

            override fun onFailure(error: Throwable) {
                // A failure only hides the spinner; the list stays without an adapter and shows
                // nothing.
                binding?.pbLoading?.visibility = View.GONE
            }
        }, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
