/*
 * Builds a mirror collage from one photo. A thumbnail tap stores the layout id in MirrorViewModel
 * and calls the base class's pickPhoto. showFrame later reads that id back to inflate the matching
 * layout. inflateMirror turns each generated binding into one common triple of binding, toolbar
 * and ordered cell list, so showFrame can fill, flip and wire every layout with the same code.
 */
package com.calvetec.collagemaker.mirror

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.calvetec.collagemaker.OnePhotoFrameActivity
import com.calvetec.collagemaker.R
import com.calvetec.collagemaker.databinding.ActivityMirrorBinding
import com.calvetec.collagemaker.databinding.MirrorLayout13Binding
import com.calvetec.collagemaker.databinding.MirrorLayout7Binding
import com.calvetec.collagemaker.databinding.MirrorLayout8Binding
import com.calvetec.collagemaker.databinding.MirrorLayoutBookBinding
import com.calvetec.collagemaker.databinding.MirrorLayoutButterflyBinding
import com.calvetec.collagemaker.databinding.MirrorLayoutFourImagesBinding
import com.calvetec.collagemaker.databinding.MirrorLayoutHeartBinding
import com.calvetec.collagemaker.databinding.MirrorLayoutHorizontalBinding
import com.calvetec.collagemaker.databinding.MirrorLayoutSixHorizontalBinding
import com.calvetec.collagemaker.databinding.MirrorLayoutThreeImagesBinding
import com.calvetec.collagemaker.databinding.MirrorLayoutVerticalBinding
import com.calvetec.collagemaker.databinding.SnippetToolbarBinding
import com.calvetec.collagemaker.mirror.MirrorViewModel.MirrorId
import com.calvetec.collagemaker.utils.CTEventConstants
import com.calvetec.collagemaker.utils.CTPropertyConstants
import com.calvetec.collagemaker.utils.CollageAnalyticsProvider
import com.calvetec.collagemaker.utils.getBitmapFromView
import com.calvetec.collagemaker.utils.saveImageToHiddenLocal
import java.io.File

/**
 * Mirror: the user picks a mirror layout, then one photo; the layout shows the photo once as is
 * and mirrored in its other cells. Done saves the layout and opens EditImageActivity
 * ("feature" = "Mirror"); RESULT_OK from it closes this screen.
 */
class MirrorActivity : OnePhotoFrameActivity("Mirror") {
    /**
     * Chooser screen binding; its root, toolbar and progress bar go to setChooser, while each
     * chosen mirror gets its own binding from inflateMirror.
     */
    lateinit var binding: ActivityMirrorBinding
    /**
     * Scoped to this activity through ViewModelProvider, so the chosen mirrorId and photo outlive
     * a configuration change.
     */
    private lateinit var viewModel: MirrorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMirrorBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[MirrorViewModel::class.java]
        setChooser(binding.root, binding.topToolBar, binding.llProgressBar)

        // Each thumbnail maps to one MirrorId; HORIZONTAL has no branch of its own in
        // inflateMirror and is built by its else branch.
        binding.ivPipMirrorBook.setOnClickListener { selectMirror(MirrorId.BOOK) }
        binding.ivPipMirrorHeart.setOnClickListener { selectMirror(MirrorId.HEART) }
        binding.ivPipMirrorButterfly.setOnClickListener { selectMirror(MirrorId.BUTTERFLY) }
        binding.ivMirrorHorizontal.setOnClickListener { selectMirror(MirrorId.HORIZONTAL) }
        binding.ivPipMirrorVertical.setOnClickListener { selectMirror(MirrorId.VERTICAL) }
        binding.ivPipMirrorFrontTwoImages.setOnClickListener { selectMirror(MirrorId.TWO_FRONT_IMAGES) }
        binding.ivPipMirrorBackTwoImages.setOnClickListener { selectMirror(MirrorId.TWO_BACK_IMAGES) }
        binding.ivPipMirrorThreeImages.setOnClickListener { selectMirror(MirrorId.THREE_IMAGES) }
        binding.ivPipMirrorFourImages.setOnClickListener { selectMirror(MirrorId.FOUR_IMAGES) }
        binding.ivPipMirrorTiltedFourImages.setOnClickListener { selectMirror(MirrorId.FOUR_VERTICAL_IMAGES) }
        binding.ivPipMirrorSixImages.setOnClickListener { selectMirror(MirrorId.SIX_IMAGES) }
    }

    /**
     * The id is stored before pickPhoto because showFrame reads viewModel.mirrorId, not an
     * argument, to choose the layout; picking again overwrites it.
     */
    private fun selectMirror(mirrorId: String) {
        viewModel.mirrorId = mirrorId
        val bundle = Bundle()
        bundle.putString(CTPropertyConstants.MIRROR_ID, mirrorId)
        CollageAnalyticsProvider.logEvent(CTEventConstants.MIRROR_SELECTED, bundle, false)
        pickPhoto()
    }

    /** Cell i shows the photo flipped left-right when i is odd (top-bottom for Vertical), and
     * upside down in the lower half of the four-cell layouts. */
    override fun showFrame(photo: File) {
        // Recorded before decoding, so the view model keeps the file even when decoding fails
        // below.
        viewModel.setImage(photo)
        // decodeFile gives null for a file it cannot decode; then no layout is inflated or shown.
        val bitmap = BitmapFactory.decodeFile(photo.absolutePath) ?: return
        val (layout, toolbar, imageViews) = inflateMirror(viewModel.mirrorId)
        // Worked cases: in the four-cell layouts, cell 0 is as is, cell 1 is flipped left-right,
        // cell 2 is upside down, and cell 3 gets both flips, which is a half turn; six cells flip
        // only the odd ones, and three cells flip only the middle one.
        imageViews.forEachIndexed { i, imageView ->
            imageView.setImageBitmap(bitmap)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            // Vertical sets only scaleY; scaleX keeps the freshly inflated view's default of 1.
            if (viewModel.mirrorId == MirrorId.VERTICAL) {
                imageView.scaleY = if (i % 2 == 1) -1f else 1f
            } else {
                imageView.scaleX = if (i % 2 == 1) -1f else 1f
                imageView.scaleY = if (imageViews.size == 4 && i >= 2) -1f else 1f
            }
        }
        setupToolbar(toolbar)
        toolbar.btnDone.setOnClickListener {
            // Turned off while the layout is captured and saved, and on again before the editor is
            // launched.
            toolbar.btnDone.isClickable = false
            val bundle = Bundle()
            bundle.putString(CTPropertyConstants.MIRROR_ID, viewModel.mirrorId)
            CollageAnalyticsProvider.logEvent(CTEventConstants.MIRROR_CREATED, bundle, false)
            // The generic ViewBinding has no llMain field, so the view is found by id; every
            // mirror layout needs a view with id llMain for the capture.
            val llMain = layout.root.findViewById<View>(R.id.llMain)
            val image = saveImageToHiddenLocal(getBitmapFromView(llMain), this)
            toolbar.btnDone.isClickable = true
            launchEditor(image)
        }
        setFrame(layout)
    }

    /**
     * Cells are listed from pv1 upward, and that order decides which cells showFrame flips; any id
     * without a branch, HORIZONTAL included, gets the horizontal layout.
     */
    private fun inflateMirror(mirrorId: String): Triple<ViewBinding, SnippetToolbarBinding, List<ImageView>> =
        when (mirrorId) {
            MirrorId.BOOK -> MirrorLayoutBookBinding.inflate(layoutInflater).let { Triple(it, it.topToolBar, listOf(it.pv1, it.pv2)) }
            MirrorId.HEART -> MirrorLayoutHeartBinding.inflate(layoutInflater).let { Triple(it, it.topToolBar, listOf(it.pv1, it.pv2)) }
            MirrorId.BUTTERFLY -> MirrorLayoutButterflyBinding.inflate(layoutInflater).let { Triple(it, it.topToolBar, listOf(it.pv1, it.pv2)) }
            MirrorId.VERTICAL -> MirrorLayoutVerticalBinding.inflate(layoutInflater).let { Triple(it, it.topToolBar, listOf(it.pv1, it.pv2)) }
            MirrorId.TWO_FRONT_IMAGES -> MirrorLayout7Binding.inflate(layoutInflater).let { Triple(it, it.topToolBar, listOf(it.pv1, it.pv2)) }
            MirrorId.TWO_BACK_IMAGES -> MirrorLayout13Binding.inflate(layoutInflater).let { Triple(it, it.topToolBar, listOf(it.pv1, it.pv2)) }
            MirrorId.THREE_IMAGES -> MirrorLayoutThreeImagesBinding.inflate(layoutInflater).let { Triple(it, it.topToolBar, listOf(it.pv1, it.pv2, it.pv3)) }
            MirrorId.FOUR_IMAGES -> MirrorLayoutFourImagesBinding.inflate(layoutInflater).let { Triple(it, it.topToolBar, listOf(it.pv1, it.pv2, it.pv3, it.pv4)) }
            MirrorId.FOUR_VERTICAL_IMAGES -> MirrorLayout8Binding.inflate(layoutInflater).let { Triple(it, it.topToolBar, listOf(it.pv1, it.pv2, it.pv3, it.pv4)) }
            MirrorId.SIX_IMAGES -> MirrorLayoutSixHorizontalBinding.inflate(layoutInflater).let { Triple(it, it.topToolBar, listOf(it.pv1, it.pv2, it.pv3, it.pv4, it.pv5, it.pv6)) }
            else -> MirrorLayoutHorizontalBinding.inflate(layoutInflater).let { Triple(it, it.topToolBar, listOf(it.pv1, it.pv2)) }
        }
}
