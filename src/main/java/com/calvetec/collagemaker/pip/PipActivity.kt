package com.calvetec.collagemaker.pip

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.calvetec.collagemaker.R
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
import com.calvetec.collagemaker.edit.EditImageActivity
import com.calvetec.collagemaker.pip.PipViewModel.PipId
import com.calvetec.collagemaker.utils.AdConstants
import com.calvetec.collagemaker.utils.CTEventConstants
import com.calvetec.collagemaker.utils.CTPropertyConstants
import com.calvetec.collagemaker.utils.CollageAnalyticsProvider
import com.calvetec.collagemaker.utils.CollageSharedPrefUtil
import com.calvetec.collagemaker.utils.getBitmapFromView
import com.calvetec.collagemaker.utils.saveImageToHiddenLocal
import com.easyfilepicker.activity.ImagePickActivity
import com.easyfilepicker.filter.entity.ImageFile
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Picture in picture: the user picks a frame shape, then one photo; the photo fills the frame
 * shape(s) over a blurred copy of itself. Done saves the frame, shows interstitial PIP_I when one
 * is loaded, then opens EditImageActivity ("feature" = "PIP"); RESULT_OK from it closes this screen.
 */
class PipActivity : AppCompatActivity() {
    lateinit var binding: ActivityPipBinding
    private lateinit var viewModel: PipViewModel
    lateinit var sharedPrefUtil: CollageSharedPrefUtil
    var mInterstitialAd: InterstitialAd? = null

    /** The frame on screen, or null while the chooser shows. */
    private var pipBinding: ViewBinding? = null

    private val imagePickContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                it.data?.getParcelableArrayListExtra<ImageFile>("ResultPickImage")
                    ?.firstOrNull()?.let { image -> compressImage(image.path) }
            }
        }

    private val doneActionContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[PipViewModel::class.java]
        sharedPrefUtil = CollageSharedPrefUtil.getInstance()
        setupToolbar(binding.topToolBar)
        binding.topToolBar.btnDone.visibility = View.GONE
        binding.llProgressBar.visibility = View.GONE
        loadInterstitialAd()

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

    private fun setupToolbar(toolbar: SnippetToolbarBinding) {
        toolbar.toolbarTitle.text = "PIP"
        toolbar.backArrow.setOnClickListener { onBackPressed() }
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            toolbar.profileToolBar.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
            toolbar.btnDone.setTextColor(ContextCompat.getColor(this, R.color.black))
        }
    }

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

    private fun selectPip(pipId: String) {
        viewModel.pipId = pipId
        val bundle = Bundle()
        bundle.putString(CTPropertyConstants.PIP_ID, pipId)
        CollageAnalyticsProvider.logEvent(CTEventConstants.PIP_SELECTED, bundle, false)
        val intent = Intent(this, ImagePickActivity::class.java)
        intent.putExtra("DARKMODE", sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false))
        intent.putExtra("MaxNumber", 1)
        imagePickContract.launch(intent)
    }

    private fun compressImage(path: String) {
        binding.llProgressBar.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                viewModel.imageFile = Compressor.compress(this@PipActivity, File(path)) {
                    default()
                }
                withContext(Dispatchers.Main) {
                    binding.llProgressBar.visibility = View.GONE
                    showPip()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    binding.llProgressBar.visibility = View.GONE
                    Toast.makeText(this@PipActivity, "Unable to process image", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun showPip() {
        val bitmap = BitmapFactory.decodeFile(viewModel.imageFile!!.absolutePath) ?: return
        val frame = inflatePip(viewModel.pipId)
        // A copy shrunk to a few dozen pixels and stretched back is the blurred background.
        val blurred = Bitmap.createScaledBitmap(bitmap, 24, (24 * bitmap.height / bitmap.width).coerceAtLeast(1), true)
        frame.base.setImageBitmap(blurred)
        frame.base.scaleType = ImageView.ScaleType.CENTER_CROP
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
        pipBinding = frame.binding
        setContentView(frame.binding.root)
    }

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
                mInterstitialAd = null
            }

            override fun onAdDismissedFullScreenContent() {
                launchEditor(image)
            }
        }
        ad.show(this)
    }

    private fun launchEditor(image: String) {
        val intent = Intent(this, EditImageActivity::class.java)
        intent.putExtra("image", image)
        intent.putExtra("feature", "PIP")
        doneActionContract.launch(intent)
    }

    private class PipFrame(
        val binding: ViewBinding,
        val toolbar: SnippetToolbarBinding,
        val llMain: View,
        val base: AppCompatImageView,
        val masks: List<ImageView>
    )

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

    /** From a frame, back goes to the chooser. */
    override fun onBackPressed() {
        if (pipBinding != null) {
            pipBinding = null
            setContentView(binding.root)
        } else {
            super.onBackPressed()
        }
    }
}
