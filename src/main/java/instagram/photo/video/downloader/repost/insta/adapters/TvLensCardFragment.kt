/*
 * Shows the TV lens card page. When its view is created, it colours the card and its texts for
 * night or day from the stored preference. It then wires the follow button and the whole card to
 * the host activity's RandomClickListener. The activity must implement that interface; otherwise
 * the colours are applied but taps do nothing.
 */
package instagram.photo.video.downloader.repost.insta.adapters

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.R.id as ViewId
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import org.jetbrains.anko.sdk27.coroutines.onClick

class TvLensCardFragment : Fragment(R.layout.item_home_random_pager) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The preference is read on each view creation, so a change shows the next time the page
        // view is rebuilt.
        val sharedPrefUtil = SharedPrefUtil.getInstance()!!
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            requireView().findViewById<CardView>(ViewId.cv_tvlens).setCardBackgroundColor(ContextCompat.getColor(requireContext(),R.color.black_dark))
            requireView().findViewById<TextView>(ViewId.tv_tvlens_name).setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
            requireView().findViewById<TextView>(ViewId.tv_tvlens_description).setTextColor(ContextCompat.getColor(requireContext(),R.color.grey_3))
        } else {
            requireView().findViewById<CardView>(ViewId.cv_tvlens).setCardBackgroundColor(ContextCompat.getColor(requireContext(),R.color.white))
            requireView().findViewById<TextView>(ViewId.tv_tvlens_name).setTextColor(ContextCompat.getColor(requireContext(),R.color.black))
            requireView().findViewById<TextView>(ViewId.tv_tvlens_description).setTextColor(ContextCompat.getColor(requireContext(),R.color.grey))
        }

        // A failed cast returns from onViewCreated early and leaves both click targets without
        // handlers.
        val listener: RandomClickListener = try {
            requireActivity() as RandomClickListener
        }catch (e: Exception){
            return
        }

        requireView().findViewById<TextView>(ViewId.btn_tvlens_btn).setOnClickListener {
            listener.onTvLensItemFollowClick()
        }

        // Anko's onClick runs the handler in a coroutine on the main thread; the follow button
        // keeps its own tap because it has its own click listener.
        view.onClick {
            listener.onTvLensItemCardClick()
        }
    }

    companion object {

        /**
         * Takes no arguments, so the fragment carries no bundle state.
         */
        fun newInstance(): TvLensCardFragment {
            return TvLensCardFragment()
        }
    }
}
