/*
 * Builds a picture-in-picture frame from one photo. A shape tap stores the PipId in PipViewModel
 * and calls the base class's pickPhoto. showFrame later reads that id to inflate the matching
 * layout. inflatePip wraps each generated binding in a PipFrame, so every layout is filled the
 * same way: a tiny scaled copy goes into the base view and the full bitmap into each mask view. An
 * interstitial is requested in onCreate and kept in mInterstitialAd. On Done the frame is saved,
 * and the editor opens either at once or after that ad closes or fails to show.
 */
package com.calvetec.collagemaker.pip

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.calvetec.collagemaker.OnePhotoFrameActivity
import com.calvetec.collagemaker.databinding.ActivityPipBinding
import com.calvetec.collagemaker.databinding.PipLayoutBottleBinding
import com.calvetec.collagemaker.databinding.PipLayoutCircleBinding
import com.calvetec.collagemaker.databinding.PipLayoutDiamondBinding
import com.calvetec.collagemaker.databinding.PipLayoutGlassBinding
import com.calvetec.collagemaker.databinding.PipLayoutGlassBottleBinding
import com.calvetec.collagemaker.databinding.PipLayoutHeartBinding
import com.calvetec.collagemaker.databinding.PipLayoutHexagonBinding
import com.calvetec.collagemaker.databinding.PipLayoutHourglassBinding
import com.calvetec.collagemaker.databinding.PipLayoutInclineRectangleBinding
import com.calvetec.collagemaker.databinding.PipLayoutJarBinding
import com.calvetec.collagemaker.databinding.PipLayoutOverlapingRectanglesBinding
import com.calvetec.collagemaker.databinding.PipLayoutRectangleBinding
import com.calvetec.collagemaker.databinding.PipLayoutStarBinding
import com.calvetec.collagemaker.databinding.PipLayoutTripleRectangleBinding
import com.calvetec.collagemaker.databinding.PipLayoutTwoCircleBinding
import com.calvetec.collagemaker.databinding.PipLayoutTwoRectangleBinding
import com.calvetec.collagemaker.databinding.SnippetToolbarBinding
import com.calvetec.collagemaker.pip.PipViewModel.PipId
import com.calvetec.collagemaker.utils.AdConstants
import com.calvetec.collagemaker.utils.CTEventConstants
import com.calvetec.collagemaker.utils.CTPropertyConstants
import com.calvetec.collagemaker.utils.CollageAnalyticsProvider
import com.calvetec.collagemaker.utils.getBitmapFromView
import com.calvetec.collagemaker.utils.saveImageToHiddenLocal
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.io.File

/**
 * Picture in picture: the user picks a frame shape, then one photo; the photo fills the frame
 * shape(s) over a blurred copy of itself. Done saves the frame, shows interstitial PIP_I when one
 * is loaded, then opens EditImageActivity ("feature" = "PIP"); RESULT_OK from it closes this screen.
 */
class PipActivity : OnePhotoFrameActivity("PIP") {
    /**
     * Chooser screen binding; each chosen shape gets its own binding from inflatePip.
     */
    lateinit var binding: ActivityPipBinding
    private lateinit var viewModel: PipViewModel
    /**
     * Holds a loaded interstitial. It is null when none has loaded, loading failed or the ad was
     * already shown, and then Done goes straight to the editor. It is requested only once, in
     * onCreate, so after one showing later Done presses skip the ad.
     */
    var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPipBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[PipViewModel::class.java]
        setChooser(binding.root, binding.topToolBar, binding.llProgressBar)
        // Requested as soon as the screen is created, so it has the whole pick-and-edit time to
        // load before Done.
        loadInterstitialAd()

        // Each thumbnail maps to one PipId: ivRhombus gives DIAMOND and ivCurvedRectangles gives
        // CURVED_RECTANGLES, which uses the triple rectangle layout. CIRCLE has no branch of its
        // own in inflatePip, so the else branch builds it.
        binding.ivPipHexagon.setOnClickListener { selectPip(PipId.HEXAGON) }
        binding.ivPipBottle.setOnClickListener { selectPip(PipId.BOTTLE) }
        binding.ivPipCircle.setOnClickListener { selectPip(PipId.CIRCLE) }
        binding.ivPipGlass.setOnClickListener { selectPip(PipId.GLASS) }
        binding.ivPipGlassBottle.setOnClickListener { selectPip(PipId.GLASS_BOTTLE) }
        binding.ivInclinedRectangle.setOnClickListener { selectPip(PipId.INCLINED_RECTANGLE) }
        binding.ivPipJar.setOnClickListener { selectPip(PipId.JAR) }
        binding.ivPipHourGlass.setOnClickListener { selectPip(PipId.HOURGLASS) }
        binding.ivPipOverlappingRectangles.setOnClickListener { selectPip(PipId.OVERLAPPING_RECTANGLES) }
        binding.ivRhombus.setOnClickListener { selectPip(PipId.DIAMOND) }
        binding.ivPipRectangle.setOnClickListener { selectPip(PipId.RECTANGLE) }
        binding.ivPipStar.setOnClickListener { selectPip(PipId.STARS) }
        binding.ivPipTwoCircle.setOnClickListener { selectPip(PipId.TWO_CIRCLES) }
        binding.ivPipTwoRectangles.setOnClickListener { selectPip(PipId.TWO_RECTANGLES) }
        binding.ivCurvedRectangles.setOnClickListener { selectPip(PipId.CURVED_RECTANGLES) }
        binding.ivPipHeart.setOnClickListener { selectPip(PipId.HEART) }
    }

    /**
     * Loads the ad unit for AdConstants.ADS.PIP_I; the callback keeps a loaded ad in
     * mInterstitialAd and clears the field on a failed load or once the ad is reported shown.
     */
    private fun loadInterstitialAd() {
        AdSdk.loadInterstitialAd(
            AdConstants.getAdId(AdConstants.ADS.PIP_I),
            object : InterstitialAdUtilLoadCallback {
                override fun onAdLoaded(ad: InterstitialAd?) {
                    mInterstitialAd = ad
                }

                override fun onAdFailedToLoad(adError: LoadAdError, ad: InterstitialAd?) {
                    mInterstitialAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    mInterstitialAd = null
                }

                override fun onAdDismissedFullScreenContent() {
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                }
            }
        )
    }

    /**
     * The id is stored before pickPhoto because showFrame reads viewModel.pipId, not an argument,
     * to choose the layout.
     */
    private fun selectPip(pipId: String) {
        viewModel.pipId = pipId
        val bundle = Bundle()
        bundle.putString(CTPropertyConstants.PIP_ID, pipId)
        CollageAnalyticsProvider.logEvent(CTEventConstants.PIP_SELECTED, bundle, false)
        pickPhoto()
    }

    override fun showFrame(photo: File) {
        viewModel.imageFile = photo
        // A file that decodeFile cannot read gives null; then nothing is inflated or shown.
        val bitmap = BitmapFactory.decodeFile(photo.absolutePath) ?: return
        val frame = inflatePip(viewModel.pipId)
        // A copy shrunk to a few dozen pixels and stretched back is the blurred background.
        val blurred = Bitmap.createScaledBitmap(bitmap, 24, (24 * bitmap.height / bitmap.width).coerceAtLeast(1), true)
        frame.base.setImageBitmap(blurred)
        frame.base.scaleType = ImageView.ScaleType.CENTER_CROP
        // Every mask view gets the same full bitmap, so layouts with two or three masks show the
        // whole photo in each shape.
        for (mask in frame.masks) {
            mask.setImageBitmap(bitmap)
            mask.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        setupToolbar(frame.toolbar)
        frame.toolbar.btnDone.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(CTPropertyConstants.PIP_ID, viewModel.pipId)
            CollageAnalyticsProvider.logEvent(CTEventConstants.PIP_CREATED, bundle, false)
            val image = saveImageToHiddenLocal(getBitmapFromView(frame.llMain), this)
            showAdAndLaunchEditor(image)
        }
        setFrame(frame.binding)
    }

    /**
     * The field is copied to a local so the callback and show act on one ad. With no ad the editor
     * opens at once. With an ad, the editor opens from the callback once the ad is dismissed or
     * fails to show, so each path launches it one time.
     */
    private fun showAdAndLaunchEditor(image: String) {
        val ad = mInterstitialAd
        if (ad == null) {
            launchEditor(image)
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                launchEditor(image)
            }

            override fun onAdShowedFullScreenContent() {
                // Cleared so the same ad object is not offered a second time.
                mInterstitialAd = null
            }

            override fun onAdDismissedFullScreenContent() {
                launchEditor(image)
            }
        }
        // show needs this Activity to host the full-screen ad; control comes back through the
        // callback set above.
        ad.show(this)
    }

    /**
     * One common shape for the sixteen layouts inflatePip builds: binding goes to setFrame,
     * toolbar gets Done, llMain is captured, base holds the blurred copy and masks hold the sharp
     * photo.
     */
    private class PipFrame(
        val binding: ViewBinding,
        val toolbar: SnippetToolbarBinding,
        val llMain: View,
        val base: AppCompatImageView,
        val masks: List<ImageView>
    )

    /**
     * run makes each binding the receiver, so its generated fields are named directly. Mask lists
     * follow each layout's ivMask fields, and any id without a branch, CIRCLE included, gets the
     * circle layout.
     */
    private fun inflatePip(pipId: String): PipFrame = when (pipId) {
        PipId.HEXAGON -> PipLayoutHexagonBinding.inflate(layoutInflater).run { PipFrame(this, topToolBar, llMain, ivBase, listOf(ivMask)) }
        PipId.BOTTLE -> PipLayoutBottleBinding.inflate(layoutInflater).run { PipFrame(this, topToolBar, llMain, ivBase, listOf(ivMask)) }
        PipId.GLASS -> PipLayoutGlassBinding.inflate(layoutInflater).run { PipFrame(this, topToolBar, llMain, ivBase, listOf(ivMask)) }
        PipId.GLASS_BOTTLE -> PipLayoutGlassBottleBinding.inflate(layoutInflater).run { PipFrame(this, topToolBar, llMain, ivBase, listOf(ivMask1, ivMask2)) }
        PipId.INCLINED_RECTANGLE -> PipLayoutInclineRectangleBinding.inflate(layoutInflater).run { PipFrame(this, topToolBar, llMain, ivBase, listOf(ivMask)) }
        PipId.JAR -> PipLayoutJarBinding.inflate(layoutInflater).run { PipFrame(this, topToolBar, llMain, ivBase, listOf(ivMask)) }
        PipId.HOURGLASS -> PipLayoutHourglassBinding.inflate(layoutInflater).run { PipFrame(this, topToolBar, llMain, ivBase, listOf(ivMask)) }
        PipId.OVERLAPPING_RECTANGLES -> PipLayoutOverlapingRectanglesBinding.inflate(layoutInflater).run { PipFrame(this, topToolBar, llMain, ivBase, listOf(ivMask1, ivMask2, ivMask3)) }
        PipId.DIAMOND -> PipLayoutDiamondBinding.inflate(layoutInflater).run { PipFrame(this, topToolBar, llMain, ivBase, listOf(ivMask)) }
        PipId.RECTANGLE -> PipLayoutRectangleBinding.inflate(layoutInflater).run { PipFrame(this, topToolBar, llMain, ivBase, listOf(ivMask)) }
        PipId.STARS -> PipLayoutStarBinding.inflate(layoutInflater).run { PipFrame(this, topToolBar, llMain, ivBase, listOf(ivMask1, ivMask2, ivMask3)) }
        PipId.TWO_CIRCLES -> PipLayoutTwoCircleBinding.inflate(layoutInflater).run { PipFrame(this, topToolBar, llMain, ivBase, listOf(ivMask1, ivMask2)) }
        PipId.TWO_RECTANGLES -> PipLayoutTwoRectangleBinding.inflate(layoutInflater).run { PipFrame(this, topToolBar, llMain, ivBase, listOf(ivMask1, ivMask2)) }
        PipId.CURVED_RECTANGLES -> PipLayoutTripleRectangleBinding.inflate(layoutInflater).run { PipFrame(this, topToolBar, llMain, ivBase, listOf(ivMask1, ivMask2, ivMask3)) }
        PipId.HEART -> PipLayoutHeartBinding.inflate(layoutInflater).run { PipFrame(this, topToolBar, llMain, ivBase, listOf(ivMask1, ivMask2)) }
        else -> PipLayoutCircleBinding.inflate(layoutInflater).run { PipFrame(this, topToolBar, llMain, ivBase, listOf(ivMask)) }
    }
}
