/*
 * Shows a bottom sheet asking the user to log in to Instagram, themed from the stored night-mode
 * flag. On view creation it initializes analytics, paints the background and two text views dark
 * or light, and makes the login text start InstaLoginActivity in login-only mode after closing the
 * sheet.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import instagram.photo.video.downloader.repost.insta.InstaLoginActivity
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

/**
 * Sheet-level state is none; every call below goes through requireView, so it only holds between
 * onViewCreated and view destruction.
 */
class InstaOneClickBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.insta_one_click_bottom_sheet, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Called on each view creation, before any analytics use that follows from this sheet.
        AnalyticsManager.initialize(requireContext())
        // Reads "IS_NIGHT_MODE" with false as the default; a null preferences instance throws here
        // through !!.
        if (SharedPrefUtil.getInstance()!!.getBoolean("IS_NIGHT_MODE", false)) {
            requireView().findViewById<ConstraintLayout>(R.id.save_insta_one_click_layout)
                .setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.dark_mode_color)
                )
            requireView().findViewById<TextView>(R.id.textView)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            requireView().findViewById<TextView>(R.id.textView1)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.save_insta_one_click_layout)
                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            requireView().findViewById<TextView>(R.id.textView)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            requireView().findViewById<TextView>(R.id.textView1)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        }
        requireView().findViewById<TextView>(R.id.loginToInsta).setOnClickListener {
            // The sheet is dismissed before launching, so returning from the login screen does not
            // show it again.
            dismiss()
            val intent = Intent(activity, InstaLoginActivity::class.java)
            intent.putExtra("isLoginOnly", true)
            startActivity(intent)
        }
    }
}
