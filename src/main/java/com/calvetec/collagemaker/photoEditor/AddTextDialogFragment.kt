/*
 * Shows a full-screen, transparent dialog where the user types text and picks its color, then
 * hands both back through the TextEditor callback. The companion show() puts the starting text and
 * color into the fragment arguments and displays the dialog. onViewCreated reads them back, fills
 * the edit field, focuses it and forces the soft keyboard open. The color slider and the arguments
 * both write mColorCode, which addText passes to the listener along with the typed text. The
 * listener must be set with setOnTextEditorListener; without it, or with empty text, the dialog
 * just closes.
 */
package com.calvetec.collagemaker.photoEditor

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.calvetec.collagemaker.R
import com.calvetec.collagemaker.databinding.AddTextDialogFragmentBinding

class AddTextDialogFragment : DialogFragment() {
    private var mTextEditor: TextEditor? = null
    private var mInputMethodManager: InputMethodManager? = null
    /**
     * Color sent with the text; it stays 0 until the arguments or the slider set it.
     */
    private var mColorCode: Int = 0
    private var binding: AddTextDialogFragmentBinding? = null

    interface TextEditor {
        fun onDone(inputText: String?, colorCode: Int)
    }

    // Full-screen dialog with a transparent background
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.setLayout(width, height)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.add_text_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AddTextDialogFragmentBinding.bind(view)

        mInputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Each slider move updates both the stored color and the text field's color, so the color
        // sent by addText is the last one picked.
        binding!!.colorSlider.setOnColorChangeListener { x, color ->
            mColorCode = color
            binding!!.addTextEditText.setTextColor(color)
        }

        // Restores the text and color that show() placed in the arguments; a missing color key
        // reads as 0.
        val arguments = arguments
        if (arguments != null) {
            binding!!.addTextEditText.setText(arguments.getString(EXTRA_INPUT_TEXT))
            mColorCode = arguments.getInt(EXTRA_COLOR_CODE)
            binding!!.addTextEditText.setTextColor(mColorCode)
        }

        binding!!.addTextEditText.requestFocus()



        // Opens the keyboard at once so the user can type without tapping the field.
        mInputMethodManager!!.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        binding!!.ivClose.setOnClickListener {
            mInputMethodManager!!.hideSoftInputFromWindow(view.windowToken, 0)
            dismiss()
        }

        binding!!.addTextDoneTv.setOnClickListener {
            addText(binding!!.addTextEditText.text.toString())
        }

        // Returning true consumes every editor action, not just Done.
        binding!!.addTextEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                addText(binding!!.addTextEditText.text.toString())
            }
            true
        }
    }

    /**
     * Hides the keyboard and dismisses the dialog before the callback; empty text, or no listener,
     * closes the dialog without notifying anyone.
     */
    private fun addText(text: String) {
        mInputMethodManager!!.hideSoftInputFromWindow(view?.windowToken, 0)
        dismiss()
        if (!TextUtils.isEmpty(text) && mTextEditor != null) {
            mTextEditor!!.onDone(text, mColorCode)
        }
    }

    fun setOnTextEditorListener(textEditor: TextEditor) {
        mTextEditor = textEditor
    }

    companion object {
        val TAG: String = "AddTextDialogFragment"
        const val EXTRA_INPUT_TEXT = "extra_input_text"
        const val EXTRA_COLOR_CODE = "extra_color_code"

        /**
         * JvmOverloads lets Java callers omit the text and color; the defaults are empty text and
         * the white color resource.
         */
        @JvmOverloads
        fun show(appCompatActivity: AppCompatActivity, inputText: String = "", colorCode: Int = ContextCompat.getColor(appCompatActivity,
            R.color.white)
        ): AddTextDialogFragment {
            val args = Bundle()
            args.putString(EXTRA_INPUT_TEXT, inputText)
            args.putInt(EXTRA_COLOR_CODE, colorCode)
            val fragment = AddTextDialogFragment()
            fragment.arguments = args
            fragment.show(appCompatActivity.supportFragmentManager, TAG)
            return fragment
        }
    }
}
