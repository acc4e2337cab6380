/*
 * A fragment shows a match scorecard in a ScoreCardView. newInstance stores param1, param2 and
 * postSource in the arguments, and onCreate reads them back. Once the view exists, onViewCreated
 * fetches the "scorecard" data for param1 and passes the result to the view, together with param2,
 * param1 and postSource. updateData forwards live score strings to the same view and ignores them
 * until the view exists.
 */
package com.calvetec.newsfeedsdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.apicalls.getScorecard
import com.calvetec.newsfeedsdk.apicalls.ScoreCardResponseListener
import com.calvetec.newsfeedsdk.customview.ScoreCardView
import com.calvetec.newsfeedsdk.model.commentary.CommentaryData
import com.calvetec.newsfeedsdk.model.scorecard.ScoreCardData

/**
 * A simple [Fragment] subclass.
 * Use the [ScoreCardFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ScoreCardFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var postSource: String? = null
    /**
     * Stores the last scorecard delivered by onSuccess.
     */
    private var scoreCard: ScoreCardData? = null

    private var playersList:ArrayList<String> = ArrayList()

    private var scoreCardView: ScoreCardView?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
            postSource = it.getString("postSource")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_scorecard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scoreCardView = view.findViewById(R.id.scoreCardView)

        // param1!! throws if the fragment was created without a "param1" argument; postSource is
        // passed through toString(), so a missing value arrives as the text "null".
        getScorecard(object : ScoreCardResponseListener {
            override fun onSuccess(scoreCardData: ScoreCardData?) {
                scoreCard = scoreCardData
                // Both scoreCardData!! and param2!! throw if the listener delivers null or the
                // argument is missing.
                scoreCardView?.setData(scoreCardData!!,param2!!, param1!!, postSource.toString())
            }

            // Commentary results are ignored in this fragment.
            override fun onCommentarySuccess(commentaryDatum: CommentaryData) {
            }

        }, param1!!, "scorecard",postSource.toString())
    }

    /**
     * This call is a no-op until onViewCreated has found scoreCardView.
     */
    public fun updateData(liveScoreData: String){
        scoreCardView?.updateData(liveScoreData)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String,post_source: String) =
            ScoreCardFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                    putString("postSource", post_source)
                }
            }
    }
}
