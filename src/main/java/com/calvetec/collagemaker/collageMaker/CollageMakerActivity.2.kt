package com.calvetec.collagemaker.collageMaker

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted

import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.calvetec.collagemaker.R
import com.calvetec.collagemaker.adapters.OnLayoutClicked
import com.calvetec.collagemaker.databinding.ActivityCollageMakerBinding
import com.calvetec.collagemaker.edit.EditImageActivity
import com.calvetec.collagemaker.utils.AdConstants
import com.calvetec.collagemaker.utils.CollageAnalyticsProvider
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CollageMakerActivity : AppCompatActivity(), OnLayoutClicked {

    private lateinit var binding: ActivityCollageMakerBinding
    private var processingDialog: AlertDialog? = null
    private var darkModeSwitch: SwitchCompat? = null
    private lateinit var viewModel: CollageMakerViewModel
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started. The returned result is ignored.
     */
    private val doneActionContract: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private fun switchToDarkMode() {
        binding.clMain.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.black3
            )
        )
        binding.rvLayouts.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.black3
            )
        )
        binding.topToolBar.apply {
            profileToolBar.setBackgroundColor(
                ContextCompat.getColor(
                    this@CollageMakerActivity, R.color.black
                )
            )
            btnDone.setTextColor(
                ContextCompat.getColor(
                    this@CollageMakerActivity, R.color.black
                )
            )
        }
    }

    private fun compressImages(images: List<String>) {
        // With no images there is nothing to build a collage from, so the screen closes.
        if(images.isEmpty()) finish()
        showProcessingDialog()
        val compressedImages = HashMap<Int, File>()
        // Each image is compressed in its own coroutine on the IO dispatcher, so the batch runs in
        // parallel and completes in any order.
        images.forEachIndexed { index, s ->
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val compressedImageFile = Compressor.compress(this@CollageMakerActivity, File(s)) {
                        default()
                    }
                    // Keys continue from the images already in the view model, so a new batch is
                    // appended after them. With 3 images loaded and 2 new picks, the keys are 3
                    // and 4.
                    compressedImages[index + viewModel.getImagesSize()] = compressedImageFile
                    // Once every selected image is compressed, hand them all to the view model
                    if (compressedImages.size == images.size) {
                        // The selection event is logged only for the first batch, when the view
                        // model holds no images yet.
                        if (viewModel.getImagesSize() == 0) {
                            val bundle = Bundle()
                            bundle.putInt("CountOfPhotos", images.size)
                            CollageAnalyticsProvider.logEvent("CollagePhotosSelected", bundle, false)
                        }
                        for (key in compressedImages.keys) {
                            viewModel.addImage(key, compressedImages[key]!!)
                        }
                        viewModel.setImagesPath(images as ArrayList<String>)
                        // Defers setupUI until the activity is at least started, so the views are
                        // only touched on the main thread while visible.
                        whenStarted {
                            setupUI()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    runOnUiThread{
                        // If nothing has been compressed before, there is no collage to show, so
                        // the screen closes. Otherwise the earlier images stay and only this batch
                        // is reported as failed.
                        if (viewModel.getCompressedImagesSize() == 0) {
                            Toast.makeText(
                                this@CollageMakerActivity,
                                "Unable to process images",
                                Toast.LENGTH_SHORT
                            ).show()
                            finish()
                        } else {
                            hideProcessingDialog()
                            Toast.makeText(
                                this@CollageMakerActivity,
                                "Unable to process selected images",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }

    private fun setupUI() {
        setUpCollageView()
        // Starts every rebuild from the first layout.
        viewModel.setSelectedLayout(0)
        hideProcessingDialog()
        updateRV()
        // The switch is created only once, and only when there is more than one image.
        if(darkModeSwitch == null) {
            if (viewModel.getImagesSize() > 1) {
                setupSwitch()
            }
        }
    }

    private fun showProcessingDialog(){
        // The dialog is built once and reused. Hiding it keeps the instance for the next batch.
        if(processingDialog == null){
            val rootView = LinearLayout(this)
            rootView.orientation = LinearLayout.HORIZONTAL
            rootView.setPadding(20,30,20,30)
            rootView.gravity = Gravity.CENTER
            val rootViewLp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            rootViewLp.gravity = Gravity.CENTER
            rootView.layoutParams = rootViewLp
            val progressBar = ProgressBar(this)
            progressBar.isIndeterminate = true
            progressBar.setPadding(0,0,30,0)
            progressBar.layoutParams = rootViewLp
            val textView = AppCompatTextView(this)
            textView.text = "Processing Images..."
            textView.setTextColor(Color.parseColor("#000000"))
            textView.textSize = 15f
            textView.layoutParams = rootViewLp
            rootView.addView(progressBar)
            rootView.addView(textView)

            // Not cancelable, so it cannot be dismissed while compression is still running.
            val alertDialog = AlertDialog.Builder(this)
                .setCancelable(false)
                .setView(rootView).create()
            processingDialog = alertDialog
            // The width is applied on show, because the root view only has a measured width once
            // it has been laid out.
            alertDialog.setOnShowListener {
                processingDialog!!.window?.setLayout(
                    rootView.width,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }
        }
        processingDialog!!.show()
    }

    private fun hideProcessingDialog(){
        processingDialog?.hide()
    }

    private fun loadInterstitialAd(){
        AdSdk.loadInterstitialAd(
            AdConstants.getAdId(AdConstants.ADS.COLLAGE_I),
            object : InterstitialAdUtilLoadCallback {
                override fun onAdLoaded(ad: InterstitialAd?) {
                    setMInterstitialAd(ad)
                }

                override fun onAdShowedFullScreenContent() {
                    // An interstitial can be shown only once, so the reference is dropped after it
                    // is displayed.
                    setMInterstitialAd(null)
                }

                override fun onAdFailedToLoad(
                    adError: LoadAdError,
                    ad: InterstitialAd?
                ) {
                    setMInterstitialAd(null)
                }

                override fun onAdDismissedFullScreenContent() {
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                }
            }
        )
    }

    fun launchPhotoPreviewActivity(
        path: String
    ) {
        val intent = Intent(this, EditImageActivity::class.java)
        intent.putExtra("image", path)
        intent.putExtra("feature", "Collage")
        doneActionContract.launch(intent)
    }

}
