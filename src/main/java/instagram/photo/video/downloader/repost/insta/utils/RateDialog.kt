/*
 * Shows a rating dialog whose colors follow the saved night mode flag and whose buttons either
 * send the user to the app's Play Store page or just close it. onViewCreated reads the shared
 * preferences singleton, colors the layout and texts, then wires the later and now buttons. The
 * rating bar value is read only when the now button is tapped.
 */
package instagram.photo.video.downloader.repost.insta.utils

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.willy.ratingbar.ScaleRatingBar
import instagram.photo.video.downloader.repost.insta.R

class RateDialog : DialogFragment(){

    /**
     * Set in onViewCreated; the singleton must already have been initialised, since its getters
     * dereference the preferences with !!.
     */
    var sharedPrefUtil: SharedPrefUtil? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates dialog_rate without attaching it; the DialogFragment places it in the dialog.
        return inflater.inflate(R.layout.dialog_rate, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedPrefUtil = SharedPrefUtil.getInstance()
            // IS_NIGHT_MODE defaults to false, so the light colors are used when the key was never
            // saved.
            if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) {
                requireView().findViewById<RelativeLayout>(R.id.rating_layout)
                    .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dark_mode_color))
                requireView().findViewById<TextView>(R.id.text1).setTextColor(ContextCompat.getColor(requireContext(), R.color.light_grey))
                requireView().findViewById<TextView>(R.id.text2).setTextColor(ContextCompat.getColor(requireContext(), R.color.light_grey))
                requireView().findViewById<TextView>(R.id.rate_later).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.light_grey))
            } else {
                requireView().findViewById<RelativeLayout>(R.id.rating_layout)
                    .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                requireView().findViewById<TextView>(R.id.text1).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<TextView>(R.id.text2).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<TextView>(R.id.rate_later).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.light_grey))
            }
        // Rate later only closes the dialog and stores nothing.
        requireView().findViewById<TextView>(R.id.rate_later).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.rate_now).setOnClickListener {
            // Only a rating of 5 or more opens the store page; for example 4.5 stars closes the
            // dialog and shows the rated_success toast instead.
            if(requireView().findViewById<ScaleRatingBar>(R.id.rating_bar).rating >= 5.0){
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + requireActivity().packageName)
                    )
                )
                dismiss()
            }
            else {
                dismiss()
                Toast.makeText(activity, getString(R.string.rated_success), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
