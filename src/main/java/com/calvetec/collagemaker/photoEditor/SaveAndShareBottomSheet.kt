/*
 * Presents a bottom sheet with Save, Share to Instagram, Share and Cancel rows and forwards the
 * user's choice to a SaveAndShareListener. newInstance stores the night-mode flag in the arguments
 * and the listener directly on the instance; setOnDoneImageListener can replace that listener
 * later. onViewCreated first applies dark tints and white text when the flag is set. It then wires
 * each row so that it dismisses the sheet before calling the matching listener method.
 */
package com.calvetec.collagemaker.photoEditor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.calvetec.collagemaker.R
import com.calvetec.collagemaker.databinding.FragmentSaveAndShareBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SaveAndShareBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "SaveAndShareBottomSheet"

        /**
         * The flag goes into the arguments bundle, while the listener is held only in the field;
         * with a null listener every row just closes the sheet.
         */
        fun newInstance(isNightMode: Boolean, listener: SaveAndShareListener? = null)
                : SaveAndShareBottomSheet = SaveAndShareBottomSheet().apply {
            mListener = listener
            arguments = Bundle().apply {
                putBoolean("IS_NIGHT_MODE", isNightMode)
            }
        }

    }

    private var mListener: SaveAndShareListener? = null
    private var binding : FragmentSaveAndShareBinding? = null
    private lateinit var mContext: Context

    object SaveAndShareType {
        const val SAVE = "Save"
        const val SHARE_TO = "Share_All"
        const val SHARE_TO_INSTA = "Share_Insta"
    }

    /**
     * Keeps the context for the color lookups in onViewCreated.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_save_and_share, container, false)
        .let { it as LinearLayoutCompat }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding = FragmentSaveAndShareBinding.bind(view)
        arguments?.let {
            // The flag defaults to false, so a sheet created without arguments keeps the layout's
            // own colors.
            if(it.getBoolean("IS_NIGHT_MODE",false)){
                binding!!.run{
                    llMain.backgroundTintList = (ContextCompat.getColorStateList(mContext , R.color.black))
                    llSave.backgroundTintList = (ContextCompat.getColorStateList(mContext , R.color.black3))
                    llShareToInsta.backgroundTintList = (ContextCompat.getColorStateList(mContext , R.color.black3))
                    llShare.backgroundTintList = (ContextCompat.getColorStateList(mContext , R.color.black3))
                    llCancel.backgroundTintList = (ContextCompat.getColorStateList(mContext , R.color.black3))
                    tvSave.setTextColor(ContextCompat.getColorStateList(mContext , R.color.white))
                    tvShare.setTextColor(ContextCompat.getColorStateList(mContext , R.color.white))
                    tvInsta.setTextColor(ContextCompat.getColorStateList(mContext , R.color.white))
                    tvCancel.setTextColor(ContextCompat.getColorStateList(mContext , R.color.white))
                }
            }
        }
        // Each row dismisses the sheet first; the listener call is skipped when no listener is
        // set.
        binding!!.run {
            llSave.setOnClickListener {
                dismiss()
                mListener?.onSave()
            }

            llShareToInsta.setOnClickListener {
                dismiss()
                mListener?.onShareToInsta()
            }

            llShare.setOnClickListener {
                dismiss()
                mListener?.onShareTo()
            }

            // Cancel only closes the sheet and never notifies the listener.
            llCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Replaces any listener passed to newInstance.
     */
    fun setOnDoneImageListener(saveAndShareListener: SaveAndShareListener){
        mListener = saveAndShareListener
    }

    interface SaveAndShareListener {
        fun onSave()
        fun onShareToInsta()
        fun onShareTo()
    }
}
