/*
 * Shows an exit confirmation sheet, themed from the saved night-mode flag, that can carry a native
 * ad view passed in by the caller. newInstance stores the ad layout on the instance, and
 * onViewCreated binds the inflated view, applies colours, moves the ad to the top of the sheet and
 * wires the two buttons. Confirming closes the sheet and, when the host is one of the two home
 * activities, finishes its task stack; declining only closes the sheet.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.collageHome.CollageHomeActivity
import instagram.photo.video.downloader.repost.insta.databinding.FragmentExitBottomSheetBinding
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

class ExitBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentExitBottomSheetBinding
    /**
     * Set only through newInstance; when it is null the sheet shows no ad.
     */
    private var nativeAdLayout : LinearLayoutCompat ?= null
    private val sharedPrefUtil by lazy { SharedPrefUtil.getInstance() }

    companion object {
        fun newInstance(nativeAdLayout: LinearLayoutCompat) : ExitBottomSheet {
            val bottomSheet = ExitBottomSheet()
            bottomSheet.nativeAdLayout = nativeAdLayout
            return bottomSheet
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_exit_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout is inflated in onCreateView and bound here, so binding is usable only from
        // this point on.
        binding = FragmentExitBottomSheetBinding.bind(view)

        context?.let {
            // Night mode also darkens the root background, while day mode keeps the layout's own
            // background.
            if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
                binding.exitRoot.setBackgroundColor(ContextCompat.getColor(it, R.color.black3))
                binding.exitNo.setTextColor(ContextCompat.getColor(it, R.color.white))
                binding.exitYes.setTextColor(ContextCompat.getColor(it, R.color.white))
                binding.exitMsg.setTextColor(ContextCompat.getColor(it, R.color.white))

            } else {
                binding.exitNo.setTextColor(ContextCompat.getColor(it, R.color.black))
                binding.exitYes.setTextColor(ContextCompat.getColor(it, R.color.black))
                binding.exitMsg.setTextColor(ContextCompat.getColor(it, R.color.black_text))
            }
        }


        // Replace any previous ad view at the top of the sheet with the supplied native ad
        nativeAdLayout?.let { native ->
            val oldAd = binding.root.getChildAt(0)
            if (oldAd is LinearLayoutCompat) {
                binding.root.removeView(oldAd)
            }
            (native.parent as? ViewGroup)?.removeView(native)
            // Detaching first is needed because Android refuses to add a view that still has a
            // parent; index 0 makes the ad the sheet's first child.
            binding.root.addView(native, 0)
        }

        binding.exitYes.setOnClickListener {
            dismissAllowingStateLoss()
            // For any other host the sheet just closes and the app keeps running.
            when (context) {
                is HomeActivity -> {
                    (context as HomeActivity).finishAffinity()
                }
                is CollageHomeActivity -> {
                    (context as CollageHomeActivity).finishAffinity()
                }
                else -> {

                }
            }
        }

        binding.exitNo.setOnClickListener { dismissAllowingStateLoss() }
    }
}
