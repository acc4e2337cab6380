/*
 * Builds one pager card whose colours follow the IS_NIGHT_MODE preference and passes its taps to
 * the host activity. The theme is applied first. Tap handlers are set only when the host activity
 * implements RandomClickListener.
 */
package instagram.photo.video.downloader.repost.insta.adapters

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import org.jetbrains.anko.sdk27.coroutines.onClick

class InStoreCardFragment : Fragment(R.layout.random_pager_item) {

    companion object{
        fun newInstance() : InStoreCardFragment{
            return InStoreCardFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Night mode colours the card and both texts. Day mode sets the root layout background
        // instead of the card.
        if(SharedPrefUtil.getInstance().getBoolean("IS_NIGHT_MODE", false) == true){
            requireView().findViewById<CardView>(R.id.pager_cardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black_dark))
            requireView().findViewById<TextView>(R.id.textView1).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            requireView().findViewById<TextView>(R.id.textView2).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
        else{
            requireView().findViewById<ConstraintLayout>(R.id.randomPagerImageItem).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            requireView().findViewById<TextView>(R.id.textView1).setTextColor(ContextCompat.getColor(requireContext(), R.color.kyral_title_color))
            requireView().findViewById<TextView>(R.id.textView2).setTextColor(ContextCompat.getColor(requireContext(), R.color.kyral_text_color))
        }
        // If the host activity is not a RandomClickListener, the cast throws and the method
        // returns here. The card keeps its colours but gets no tap handlers.
        val listener = try {
            requireActivity() as RandomClickListener
        } catch (e: Exception) {
            return
        }
        // The textView3 tap goes to the follow callback, and a tap anywhere else on the card goes
        // to the item callback.
        requireView().findViewById<TextView>(R.id.textView3).setOnClickListener {listener.onInStoreFollowClick()  }
        view.onClick {
            listener.onInStoreCardItemClick()
        }
    }


}
