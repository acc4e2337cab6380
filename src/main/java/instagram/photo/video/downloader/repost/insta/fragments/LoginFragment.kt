/*
 * Bottom sheet that offers an Instagram login and, when it closes for any other reason, empties
 * the clipboard. Callers build it with newInstance and may set isForResult and isDpDownload before
 * it is shown. onViewCreated themes the layout from the "IS_NIGHT_MODE" flag and wires the login
 * text. Tapping that text clears isClipboardClear first, so the onDismiss that follows
 * dismissAllowingStateLoss leaves the clipboard untouched. The login screen is launched either as
 * a plain activity or for a result through the host activity.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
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
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

class LoginFragment : BottomSheetDialogFragment() {
    private var sharedPrefUtil: SharedPrefUtil? = null
    /**
     * True until the login button is tapped; onDismiss reads it to decide whether to blank the
     * clipboard.
     */
    var isClipboardClear = true
    /**
     * When true, the login activity is started through the host activity with LOGIN_INSTAGRAM, so
     * the result reaches the activity rather than this fragment. As a plain field it is not stored
     * in the arguments.
     */
    var isForResult = false
    /**
     * Forwarded to the login screen as the "isDp" extra.
     */
    var isDpDownload = false

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Skipped when the fragment is no longer attached, since activity is then null.
        if (isClipboardClear) activity?.copyToClipboard("")
    }

    /**
     * Replaces the primary clip with a plain-text clip labelled "label"; called with "" it leaves
     * an empty clip instead of the previous content.
     */
    fun Context.copyToClipboard(text: CharSequence) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
    }


    companion object {
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedPrefUtil = SharedPrefUtil.getInstance()


        // The safe call yields null when getInstance returns null, and the !! then throws instead
        // of falling back to the light theme.
        if (sharedPrefUtil?.getBoolean("IS_NIGHT_MODE", false)!!) {
            requireView().findViewById<ConstraintLayout>(R.id.login_layout).setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.dark_mode_color
                )
            )

            requireView().findViewById<TextView>(R.id.textView1).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_light
                )
            )

            requireView().findViewById<TextView>(R.id.textView2).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )

            requireView().findViewById<TextView>(R.id.textView3).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_light
                )
            )
            requireView().findViewById<TextView>(R.id.textView4).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_light
                )
            )

        } else {

            requireView().findViewById<ConstraintLayout>(R.id.login_layout).setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )

            requireView().findViewById<TextView>(R.id.textView1).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.light_grey
                )
            )

            requireView().findViewById<TextView>(R.id.textView2).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )

            requireView().findViewById<TextView>(R.id.textView3).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.hash_tag_text_color
                )
            )
            requireView().findViewById<TextView>(R.id.textView4).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.hash_tag_text_color
                )
            )
        }

        requireView().findViewById<TextView>(R.id.login_to_insta).setOnClickListener {
            // Must be set before dismissing, because the dismiss call below runs onDismiss, which
            // reads this flag.
            isClipboardClear = false
            val intent = Intent(activity, InstaLoginActivity::class.java)
            intent.putExtra("isLoginOnly", true)
            intent.putExtra("isDp",isDpDownload)
            if(isForResult){
                intent.putExtra("isForResult",isForResult)
                // Uses the activity's startActivityForResult, so onActivityResult fires in the
                // activity with Constant.RequestCodes.LOGIN_INSTAGRAM, not in this fragment.
                requireActivity().startActivityForResult(intent,Constant.RequestCodes.LOGIN_INSTAGRAM)
            }else{
                startActivity(intent)
            }
            // Allows dismissal after state is saved, since the sheet is closed right after
            // starting another activity.
            dismissAllowingStateLoss()
        }
    }
}
