/*
 * A bottom sheet lets the user pick one of four report reasons for a post and submit it.
 * newInstance puts the post id in the arguments and sets the reportPost callback directly as a
 * field, and onCreate reads the id back. Checking a radio button copies that button's label into
 * reportString. The save button sends the user id, post id and that label through ApiReportPost.
 * On success the sheet waits 1.5 s, dismisses itself and notifies the callback; on error it
 * re-enables saving and shows a toast.
 */
package com.calvetec.newsfeedsdk.fragment

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.apicalls.ApiReportPost
import com.calvetec.newsfeedsdk.model.feeds.Card
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ReportBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Holds the label text of the checked radio button; while it is still empty, the save handler
     * refuses to submit and shows a toast instead.
     */
    var reportString: String = ""
    var postId: String = ""
    /**
     * Notified only after a successful report; if it is null, the sheet hides the save button but
     * never dismisses itself.
     */
    var reportPost: FeedMenuBottomSheetFragment.ReportPost? = null
    companion object {
        fun newInstance(
            postId: String,
            reportPost: FeedMenuBottomSheetFragment.ReportPost
        ): ReportBottomSheetFragment {
            val instance = ReportBottomSheetFragment()
            // The id goes into the arguments Bundle, which is where onCreate looks for it, rather
            // than being set on the field directly.
            instance.arguments = Bundle().apply { putString("postId", postId) }
            instance.reportPost = reportPost
            return instance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key leaves postId as an empty string rather than null.
        arguments?.let { postId = it.getString("postId", "") }
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_report, container, false)
        setFonts(view)
        val btnSave = view.findViewById<AppCompatButton>(R.id.btnSave)
        val tvGoBack = view.findViewById<AppCompatTextView>(R.id.tvGoBack)
        val rgReport = view.findViewById<RadioGroup>(R.id.rgReport)
        val pbSaving = view.findViewById<ProgressBar>(R.id.pbSaving)

        // The reason sent to the server is the button's displayed text, so changing a label in the
        // layout changes the reported value; ids not listed here leave reportString unchanged.
        rgReport.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.fakeNews) {
                reportString = view.findViewById<RadioButton>(R.id.fakeNews).text.toString()
            }
            else if (checkedId == R.id.violent) {
                reportString = view.findViewById<RadioButton>(R.id.violent).text.toString()
            }
            else if (checkedId == R.id.obscene) {
                reportString = view.findViewById<RadioButton>(R.id.obscene).text.toString()
            }
            else if (checkedId == R.id.other) {
                reportString = view.findViewById<RadioButton>(R.id.other).text.toString()
            }
        }

        tvGoBack.setOnClickListener {
            dismiss()
        }

        btnSave?.setOnClickListener {
            if (reportString.isNotEmpty()) {
                // Disabling before the request blocks duplicate submissions while it is in flight;
                // onError turns the button back on so the user can retry.
                btnSave.isEnabled = false
                ApiReportPost().reportPost(
                    FeedSdk.userId,
                    postId,
                    reportString,
                    object: ApiReportPost.ReportPostResponseListener {
                        override fun onSuccess(response: String) {
                            btnSave.visibility = View.GONE
                            reportPost?.let {
                                // The 1500 ms delay on the main looper keeps the sheet on screen
                                // briefly before dismiss() runs and the callback fires, in that
                                // order.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    dismiss()
                                    it.onReportPostSuccess()
                                }, 1500)
                            }
                        }

                        override fun onError(exception: Throwable) {
                            btnSave.isEnabled = true
                            // The fragment may already be detached when the error arrives, so the
                            // toast is skipped when there is no context.
                            context?.let {
                                Toast.makeText(it, "Could not report the post, please try again", Toast.LENGTH_SHORT).show()
                            }
                        }

                    })
            }
            else {
                // requireActivity() is safe to call here because this click can only come from a
                // view the attached fragment has shown.
                Toast.makeText(requireActivity(), "Please Choose one of the above options!", Toast.LENGTH_SHORT).show()
            }
        }
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), theme)
        // Setting the peek height to the full screen height makes the sheet open at its full
        // height instead of partly collapsed.
        bottomSheetDialog.behavior.peekHeight = requireActivity().getScreenHeight()
        return bottomSheetDialog
    }



    /**
     * Returns the height in pixels of the activity's default display, filled into a fresh
     * DisplayMetrics.
     */
    fun Activity.getScreenHeight() : Int {
        return DisplayMetrics().apply { windowManager.defaultDisplay.getMetrics(this) }.heightPixels
    }

    /**
     * Applies the regular Roboto font to the four options, the save button and the go-back text;
     * view may be null, so each lookup is null-safe.
     */
    private fun setFonts(view: View?) {
        Card.setFontFamily(view?.findViewById(R.id.fakeNews), R.font.roboto_regular)
        Card.setFontFamily(view?.findViewById(R.id.violent), R.font.roboto_regular)
        Card.setFontFamily(view?.findViewById(R.id.obscene), R.font.roboto_regular)
        Card.setFontFamily(view?.findViewById(R.id.other), R.font.roboto_regular)
        Card.setFontFamily(view?.findViewById(R.id.btnSave), R.font.roboto_regular, true)
        Card.setFontFamily(view?.findViewById(R.id.tvGoBack), R.font.roboto_regular)
    }
}
