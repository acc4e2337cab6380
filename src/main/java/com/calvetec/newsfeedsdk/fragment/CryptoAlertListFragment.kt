/*
 * Shows the user's crypto price alerts. When the view is created, it sets fonts and a back button,
 * shows a spinner, and then asks ApiCrypto for the alerts. On success it hides the spinner and
 * shows either the empty note or a vertical list backed by CryptoAlertListAdapter. The binding
 * exists only between onCreateView and onDestroyView, and the async callback checks for that.
 */
package com.calvetec.newsfeedsdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.adapter.CryptoAlertListAdapter
import com.calvetec.newsfeedsdk.apicalls.ApiCrypto
import com.calvetec.newsfeedsdk.databinding.FragmentCryptoAlertListBinding
import com.calvetec.newsfeedsdk.model.feeds.Card
import com.calvetec.newsfeedsdk.utils.SpUtil

/** The user's price alerts, one row per coin; a note when there are none. */
class CryptoAlertListFragment : Fragment() {
    private var binding: FragmentCryptoAlertListBinding? = null

    companion object {
        @JvmStatic
        fun newInstance() = CryptoAlertListFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCryptoAlertListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        Card.setFontFamily(b.priceAlertsTitle, R.font.roboto_medium, true)
        Card.setFontFamily(b.addPriceAlertTitle, R.font.roboto_regular)
        // Back is handed to a listener held in SpUtil; if none is registered, the tap does
        // nothing.
        b.backBtn.setOnClickListener { SpUtil.backPressListener?.onFragmentBackPressed() }
        b.pbLoading.visibility = View.VISIBLE
        ApiCrypto().getCryptoAlerts(object : ApiCrypto.CryptoResponseListener {
            override fun onSuccess(cryptoResponse: ApiCrypto.CryptoResponse, url: String, timeStamp: Long) {
                // The request can finish after onDestroyView has cleared the binding; returning
                // early avoids touching views that no longer exist.
                val bb = binding ?: return
                bb.pbLoading.visibility = View.GONE
                // An empty cards list shows only the note, and a non-empty one only the list, so
                // the two views are never visible together.
                if (cryptoResponse.cards.isEmpty()) {
                    bb.noPriceAlerts.visibility = View.VISIBLE
                    bb.rvPosts.visibility = View.GONE
                } else {
                    bb.noPriceAlerts.visibility = View.GONE
                    bb.rvPosts.visibility = View.VISIBLE
                    bb.rvPosts.layoutManager = LinearLayoutManager(context)
                    bb.rvPosts.adapter = CryptoAlertListAdapter(cryptoResponse.cards)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view tree, because the fragment can outlive its view,
        // for example on the back stack.
        binding = null
    }
}
