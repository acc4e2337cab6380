/*
 * Lists finished matches. It requests the "past_matches" schedule from ApiCricketSchedule and, on
 * success, shows the returned cards through a NewsFeedAdapter tagged "past_matches". The spinner
 * is hidden on both success and failure.
 */
package com.calvetec.newsfeedsdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.newsfeedsdk.adapter.NewsFeedAdapter
import com.calvetec.newsfeedsdk.apicalls.ApiCricketSchedule
import com.calvetec.newsfeedsdk.databinding.FragmentPastMatchesBinding
import com.calvetec.newsfeedsdk.model.CricketScheduleResponse

/** The results of finished matches. */
class PastMatchesFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the callbacks below use null checks
     * because they can outlive the view.
     */
    private var binding: FragmentPastMatchesBinding? = null

    companion object {
        @JvmStatic
        fun newInstance() = PastMatchesFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPastMatchesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.rvPastMatches.layoutManager = LinearLayoutManager(context)
        binding!!.pbLoading.visibility = View.VISIBLE
        ApiCricketSchedule().getCricketSchedule("past_matches", object : ApiCricketSchedule.CricketScheduleResponseListener {
            override fun onSuccess(cricketScheduleResponse: CricketScheduleResponse) {
                // The response may arrive after onDestroyView has set the binding to null, so each
                // access is null-checked.
                binding?.pbLoading?.visibility = View.GONE
                binding?.rvPastMatches?.adapter = NewsFeedAdapter(cricketScheduleResponse.cards, null, "past_matches")
            }

            // Only the spinner changes, and the list gets no adapter, so a failure leaves the page
            // empty with no message.
            override fun onFailure(error: Throwable) {
                binding?.pbLoading?.visibility = View.GONE
            }
        }, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
