/*
 * Runs the collage screen. Image paths come from the launch intent or from the picker and are
 * compressed in parallel background coroutines. The results are stored in CollageMakerViewModel,
 * which also holds the layout lists and the selected layout index. When a batch is ready, setupUI
 * inflates every frame binding for the current image count, fills the horizontal layout list, and
 * shows the selected frame in llMain with one image in each photo view. Tapping a layout shows
 * that frame; with more than one image, a switch turns on swap mode, where two taps on photo slots
 * exchange their images in the view model. Next logs analytics from the shared ctBundleCreated and
 * starts the preview work on the IO dispatcher; the result of EditImageActivity either closes the
 * screen or makes Next tappable again.
 */
package com.calvetec.collagemaker.collageMaker

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.calvetec.collagemaker.R
import com.calvetec.collagemaker.adapters.CollageFrameAdapter
import com.calvetec.collagemaker.adapters.OnLayoutClicked
import com.calvetec.collagemaker.databinding.ActivityCollageMakerBinding
import com.calvetec.collagemaker.databinding.CollageFrame101Binding
import com.calvetec.collagemaker.databinding.CollageFrame102Binding
import com.calvetec.collagemaker.databinding.CollageFrame103Binding
import com.calvetec.collagemaker.databinding.CollageFrame104Binding
import com.calvetec.collagemaker.databinding.CollageFrame106Binding
import com.calvetec.collagemaker.databinding.CollageFrame107Binding
import com.calvetec.collagemaker.databinding.CollageFrame21Binding
import com.calvetec.collagemaker.databinding.CollageFrame22Binding
import com.calvetec.collagemaker.databinding.CollageFrame23Binding
import com.calvetec.collagemaker.databinding.CollageFrame24Binding
import com.calvetec.collagemaker.databinding.CollageFrame25Binding
import com.calvetec.collagemaker.databinding.CollageFrame31Binding
import com.calvetec.collagemaker.databinding.CollageFrame32Binding
import com.calvetec.collagemaker.databinding.CollageFrame33Binding
import com.calvetec.collagemaker.databinding.CollageFrame34Binding
import com.calvetec.collagemaker.databinding.CollageFrame35Binding
import com.calvetec.collagemaker.databinding.CollageFrame36Binding
import com.calvetec.collagemaker.databinding.CollageFrame37Binding
import com.calvetec.collagemaker.databinding.CollageFrame41Binding
import com.calvetec.collagemaker.databinding.CollageFrame42Binding
import com.calvetec.collagemaker.databinding.CollageFrame43Binding
import com.calvetec.collagemaker.databinding.CollageFrame44Binding
import com.calvetec.collagemaker.databinding.CollageFrame45Binding
import com.calvetec.collagemaker.databinding.CollageFrame46Binding
import com.calvetec.collagemaker.databinding.CollageFrame47Binding
import com.calvetec.collagemaker.databinding.CollageFrame510Binding
import com.calvetec.collagemaker.databinding.CollageFrame511Binding
import com.calvetec.collagemaker.databinding.CollageFrame51Binding
import com.calvetec.collagemaker.databinding.CollageFrame52Binding
import com.calvetec.collagemaker.databinding.CollageFrame53Binding
import com.calvetec.collagemaker.databinding.CollageFrame54Binding
import com.calvetec.collagemaker.databinding.CollageFrame55Binding
import com.calvetec.collagemaker.databinding.CollageFrame56Binding
import com.calvetec.collagemaker.databinding.CollageFrame57Binding
import com.calvetec.collagemaker.databinding.CollageFrame58Binding
import com.calvetec.collagemaker.databinding.CollageFrame59Binding
import com.calvetec.collagemaker.databinding.CollageFrame62x3BiasedBinding
import com.calvetec.collagemaker.databinding.CollageFrame62x3Binding
import com.calvetec.collagemaker.databinding.CollageFrame63x2Biased1Binding
import com.calvetec.collagemaker.databinding.CollageFrame63x2BiasedBinding
import com.calvetec.collagemaker.databinding.CollageFrame63x2Binding
import com.calvetec.collagemaker.databinding.CollageFrame6BigLeftBinding
import com.calvetec.collagemaker.databinding.CollageFrame6BigRightBinding
import com.calvetec.collagemaker.databinding.CollageFrame710Binding
import com.calvetec.collagemaker.databinding.CollageFrame712Binding
import com.calvetec.collagemaker.databinding.CollageFrame713Binding
import com.calvetec.collagemaker.databinding.CollageFrame71Binding
import com.calvetec.collagemaker.databinding.CollageFrame72Binding
import com.calvetec.collagemaker.databinding.CollageFrame73Binding
import com.calvetec.collagemaker.databinding.CollageFrame74Binding
import com.calvetec.collagemaker.databinding.CollageFrame75Binding
import com.calvetec.collagemaker.databinding.CollageFrame76Binding
import com.calvetec.collagemaker.databinding.CollageFrame77Binding
import com.calvetec.collagemaker.databinding.CollageFrame78Binding
import com.calvetec.collagemaker.databinding.CollageFrame79Binding
import com.calvetec.collagemaker.databinding.CollageFrame812Binding
import com.calvetec.collagemaker.databinding.CollageFrame816Binding
import com.calvetec.collagemaker.databinding.CollageFrame81Binding
import com.calvetec.collagemaker.databinding.CollageFrame82x4Biased1Binding
import com.calvetec.collagemaker.databinding.CollageFrame82x4Biased2Binding
import com.calvetec.collagemaker.databinding.CollageFrame82x4BiasedBinding
import com.calvetec.collagemaker.databinding.CollageFrame82x4Binding
import com.calvetec.collagemaker.databinding.CollageFrame84x2Biased2Binding
import com.calvetec.collagemaker.databinding.CollageFrame84x2BiasedBinding
import com.calvetec.collagemaker.databinding.CollageFrame84x2Binding
import com.calvetec.collagemaker.databinding.CollageFrame86Binding
import com.calvetec.collagemaker.databinding.CollageFrame87Binding
import com.calvetec.collagemaker.databinding.CollageFrame93x3Biased1Binding
import com.calvetec.collagemaker.databinding.CollageFrame93x3Biased2Binding
import com.calvetec.collagemaker.databinding.CollageFrame93x3Biased3Binding
import com.calvetec.collagemaker.databinding.CollageFrame93x3BiasedBinding
import com.calvetec.collagemaker.databinding.CollageFrame93x3Binding
import com.calvetec.collagemaker.databinding.CollageFrame94Binding
import com.calvetec.collagemaker.databinding.CollageFrame96Binding
import com.calvetec.collagemaker.databinding.CollageFrame9TopBigBinding
import com.calvetec.collagemaker.edit.EditImageActivity
import com.calvetec.collagemaker.models.CollageLayoutModel
import com.calvetec.collagemaker.utils.AdConstants
import com.calvetec.collagemaker.utils.CollageAnalyticsProvider
import com.calvetec.collagemaker.utils.CollageSharedPrefUtil
import com.easyfilepicker.activity.ImagePickActivity
import com.easyfilepicker.filter.entity.ImageFile
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements OnLayoutClicked because CollageFrameAdapter is built with this activity as its
 * listener, so taps on layout thumbnails arrive in onLayoutItemClicked.
 */
class CollageMakerActivity : AppCompatActivity(),OnLayoutClicked {
    lateinit var binding : ActivityCollageMakerBinding
    lateinit var sharedPrefUtil: CollageSharedPrefUtil
    /**
     * Created on the first showProcessingDialog call and reused after that; it is hidden between
     * batches and dismissed only in onDestroy.
     */
    private var processingDialog : AlertDialog? = null
    /**
     * Holds a loaded interstitial only until it is shown or fails to load; the callbacks in
     * loadInterstitialAd set it back to null in both cases.
     */
    var mInterstitialAd: InterstitialAd? = null
    private lateinit var layoutAdapter : CollageFrameAdapter
    /**
     * Stays null until setupUI sees more than one image; the null check there keeps a second
     * switch from being added when more images arrive.
     */
    private var darkModeSwitch : SwitchCompat? = null
    private lateinit var viewModel : CollageMakerViewModel
    /**
     * Slot picked by the first tap in swap mode, together with its 1-based index; null and -1 mean
     * no slot is picked.
     */
    private var selectedImageView: ImageView? = null
    private var selectedImageViewIndex: Int = -1
    /**
     * Frame bindings keyed by layout id, such as layout_4_2, filled by setUpCollageView.
     * updateLayout reads them with !!, so every id in the current layout list needs an entry.
     */
    private var hashMapLayout = HashMap<String,ViewBinding>()
    /**
     * Photo views of the frame on screen, in pv1..pv10 order; the view at index i shows view model
     * image i.
     */
    private var mImageViews = ArrayList<ImageView>()
    /**
     * Collects LayoutId from updateLayout and CountOfPhotos from Next. The same bundle is logged
     * on every Next tap, so each event carries the latest values.
     */
    private val ctBundleCreated = Bundle()
    private var selectColor : Int = R.color.colorPrimary

    /**
     * Result of ImagePickActivity. On RESULT_OK, the ImageFile list under ResultPickImage is
     * mapped to file paths and compressed as a new batch. A cancel or a missing list changes
     * nothing.
     */
    private val addImageContract: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {data: Intent ->
                val pickedImages = data.getParcelableArrayListExtra<ImageFile>("ResultPickImage")
                pickedImages?.let {images: ArrayList<ImageFile> ->
                    val listImages = images.map{image : ImageFile -> image.path}
                    compressImages(listImages)
                }
            }
        }
    }

    /**
     * Result of EditImageActivity: RESULT_OK closes this screen, and any other result makes Next
     * tappable again.
     */
    private val doneActionContract: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
        } else {
            binding.topToolBar.btnDone.isClickable = true
        }
    }

    companion object {
        /**
         * Ids of the photo slots in every frame, in slot order. There are ten, which matches the
         * ten-image limit enforced by the add button.
         */
        private val photoViewIds = intArrayOf(
            R.id.pv1, R.id.pv2, R.id.pv3, R.id.pv4, R.id.pv5, R.id.pv6, R.id.pv7, R.id.pv8, R.id.pv9, R.id.pv10
        )

        /**
         * Opens CollageImagesPicker with a plain start, so nothing comes back to this activity.
         */
        @JvmStatic fun pickImages(activity: Activity) {
            activity.startActivity(
                Intent(activity, CollageImagesPicker::class.java)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCollageMakerBinding.inflate(layoutInflater)
        // ViewModelProvider returns the same view model when the activity is recreated, so images
        // compressed earlier are still there when onCreate runs again.
        viewModel = ViewModelProvider(this).get(CollageMakerViewModel::class.java)
        setContentView(binding.root)
        binding.topToolBar.toolbarTitle.text = "Collage"
        binding.topToolBar.btnDone.text = "Next"
        sharedPrefUtil = CollageSharedPrefUtil.getInstance()
        // Night mode is read once, at creation, from the IS_NIGHT_MODE preference, which defaults
        // to false.
        if(sharedPrefUtil.getBoolean("IS_NIGHT_MODE",false)){
            selectColor = R.color.white
            switchToDarkMode()
        }
        // The adapter must exist before setupUI calls notifyDataSetChanged and submitList on it.
        setupLayoutRV()
        loadInterstitialAd()

        // There are three ways to start. Images already in the view model go straight to setupUI.
        // An images extra of type ArrayList<String> is compressed. A missing or differently typed
        // extra becomes an empty list, and compressImages then finishes the activity.
        if (viewModel.getImagesSize() > 0) setupUI() else intent.extras?.get("images")?.let{paths ->
            (paths as? ArrayList<String>)?.let {
                compressImages(it)
            } ?: run{
                compressImages(arrayListOf())
            }
        } ?: run{
            compressImages(arrayListOf())
        }


        binding.ivAddImageTab.setOnClickListener{
            // A collage holds at most ten images. MaxNumber tells the picker how many slots
            // remain; for example, with 6 images loaded it is 4.
            if (viewModel.getImagesSize() < 10){
                val i = Intent(this, ImagePickActivity::class.java)
                i.putExtra("MaxNumber", 10 - viewModel.getImagesSize())
                addImageContract.launch(i)
            }else{
                Toast.makeText(this, "Can't add more images", Toast.LENGTH_SHORT).show()
            }
        }

        binding.topToolBar.backArrow.setOnClickListener {
            onBackPressed()
        }

        binding.topToolBar.btnDone.setOnClickListener{
            // Done is disabled before the background work starts so repeated taps cannot launch a
            // second collage build; coming back from the editor without saving turns it back on.
            binding.topToolBar.btnDone.isClickable = false
            // CountOfPhotos is stored as a string here, while the first-batch event in
            // compressImages stores it as an Int.
            this.ctBundleCreated.putString("CountOfPhotos", this.viewModel.getImagesSize().toString())
            CollageAnalyticsProvider.logEvent(
                "CollageCreated",
                ctBundleCreated,
                false
            )

            Toast.makeText(this, "Processing...", Toast.LENGTH_SHORT).show()
            // saveAndShowPreview runs off the main thread, and lifecycleScope cancels it if the
            // activity is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                saveAndShowPreview(this@CollageMakerActivity)
            }
        }

    }

    /**
     * Adds a swap switch to the toolbar, to the left of Done. Its checked state follows
     * isSwappingEnabled, and a click only asks the view model to toggle. When swap mode turns off,
     * any picked slot is dropped.
     */
    private fun setupSwitch(){
        darkModeSwitch = SwitchCompat(this)
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        lp.addRule(RelativeLayout.START_OF, binding.topToolBar.btnDone.id)
        lp.addRule(RelativeLayout.CENTER_VERTICAL)
        darkModeSwitch?.layoutParams = lp
        darkModeSwitch?.setPadding(5,0,5,0)
        darkModeSwitch?.setText(R.string.swap)
        darkModeSwitch?.setTextColor(ContextCompat.getColor(this,R.color.white))
        binding.topToolBar.rlMain.addView(darkModeSwitch)
        viewModel.isSwappingEnabled.observe(this){
            darkModeSwitch?.isChecked = it
            if(!it){
                selectedImageView = null
                selectedImageViewIndex = -1
            }
        }
        darkModeSwitch?.setOnClickListener {
            viewModel.toggleSwapping()
        }

    }

    /**
     * Applies dark backgrounds to the main area, the layout list and the toolbar, and sets black
     * text on Done. It runs once, at creation, before any frame is added.
     */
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

    /**
     * Compresses each path on its own IO coroutine with Compressor defaults. When the whole batch
     * is done, it adds the files to the view model and rebuilds the UI. An empty list finishes the
     * activity instead, which is how a launch without images ends. The processing dialog stays up
     * until setupUI or the error branch hides it.
     */
    private fun compressImages(images: List<String>) {
        if(images.isEmpty()) {
            finish()
            return
        }
        showProcessingDialog()
        // Maps each final view model index to its compressed file; it is shared by all coroutines
        // of this batch.
        val compressedImages = HashMap<Int, File>()
        images.forEachIndexed { index, s ->
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // Compression runs with the library's default constraints; any exception it
                    // throws is handled by the catch below.
                    val compressedImageFile = Compressor.compress(this@CollageMakerActivity, File(s)) {
                        default()
                    }
                    // Keys continue from the images already in the view model, so a new batch is
                    // appended after them. With 3 images loaded and 2 new picks, the keys are 3
                    // and 4.
                    // The coroutines run in parallel: adding and counting happen under one lock, so
                    // exactly the last one to finish hands them all to the view model.
                    val allCompressed = synchronized(compressedImages) {
                        compressedImages[index + viewModel.getImagesSize()] = compressedImageFile
                        compressedImages.size == images.size
                    }
                    if (allCompressed) {
                        // The view model is still empty only for the first batch, so
                        // CollagePhotosSelected is logged once per screen, with that batch's
                        // count.
                        if (viewModel.getImagesSize() == 0) {
                            val bundle = Bundle()
                            bundle.putInt("CountOfPhotos", images.size)
                            CollageAnalyticsProvider.logEvent("CollagePhotosSelected", bundle, false)
                        }
                        // Keys come from the locked map, so each file lands at its own index no
                        // matter which coroutine finished first.
                        for (key in compressedImages.keys) {
                            viewModel.addImage(key, compressedImages[key]!!)
                        }
                        viewModel.setImagesPath(images as ArrayList<String>)
                        // whenStarted suspends until the activity is at least started and runs
                        // setupUI on the main thread, so views are not touched while the screen is
                        // stopped.
                        whenStarted {
                            setupUI()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Errors are reported on the UI thread. If nothing has been compressed yet,
                    // there is no collage to show and the screen closes; otherwise the earlier
                    // images stay and only the dialog is hidden.
                    runOnUiThread{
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

    /**
     * Rebuilds the screen for the current image count in a fixed order. Frames are inflated first
     * because updateRV ends in updateLayout, which reads hashMapLayout. All selected flags are
     * cleared and layout 0 becomes selected, so every new batch resets the screen to the first
     * frame.
     */
    fun setupUI() {
        setUpCollageView()
        getLayoutList(viewModel.getImagesSize()).forEach { it.selected = false }
        layoutAdapter.notifyDataSetChanged()
        viewModel.selectedLayout = 0
        hideProcessingDialog()
        updateRV()
        // The swap switch is added only once, and only when there are at least two images to swap.
        if(darkModeSwitch == null) {
            if (viewModel.getImagesSize() > 1) {
                setupSwitch()
            }
        }
    }

    /**
     * Builds a non-cancelable dialog with an indeterminate spinner and a label on the first call,
     * then reuses it on later calls.
     */
    private fun showProcessingDialog(){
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

            val alertDialog = AlertDialog.Builder(this)
                .setCancelable(false)
                .setView(rootView).create()
            processingDialog = alertDialog
            // On show, the window width is set to the laid-out width of rootView, so the dialog
            // wraps its content instead of spanning the screen.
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
        // hide keeps the dialog for reuse by the next batch. onDestroy dismisses it, so its window
        // goes away with the activity.
        processingDialog?.hide()
    }

    override fun onDestroy() {
        processingDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Requests the COLLAGE_I interstitial. Only the loaded, shown and failed-to-load callbacks
     * change mInterstitialAd; dismissal and show failure leave it as it is.
     */
    private fun loadInterstitialAd(){
        AdSdk.loadInterstitialAd(
            AdConstants.getAdId(AdConstants.ADS.COLLAGE_I),
            object : InterstitialAdUtilLoadCallback {
                override fun onAdLoaded(ad: InterstitialAd?) {
                    mInterstitialAd = ad
                }

                override fun onAdShowedFullScreenContent() {
                    mInterstitialAd = null
                }

                override fun onAdFailedToLoad(
                    adError: LoadAdError,
                    ad: InterstitialAd?
                ) {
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
     * Opens EditImageActivity with the image path and the feature name Collage; its result goes to
     * doneActionContract.
     */
    fun launchPhotoPreviewActivity(
        path: String
    ) {
        val intent = Intent(this, EditImageActivity::class.java)
        intent.putExtra("image", path)
        intent.putExtra("feature", "Collage")
        doneActionContract.launch(intent)
    }

    // Picks the set of layout bindings for the number of chosen images and stores them in hashMapLayout.
    private fun setUpCollageView() {
        // Keys encode the image count and a variant, and they must match the ids in the list from
        // getLayoutList, because updateSelectedLayoutItem passes an item id to updateLayout. A
        // count of 1 uses the two-image frames. For 6 to 10 images the map is cleared first; for 1
        // to 5, entries with the same key are replaced. Some keys reuse one binding class, each
        // with its own inflated view.
        when (viewModel.getImagesSize()) {
            1, 2 -> {
                hashMapLayout!!["layout_2_1"] = CollageFrame21Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_2_2"] = CollageFrame22Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_2_3"] = CollageFrame23Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_2_4"] = CollageFrame24Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_2_5"] = CollageFrame25Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_2_6"] = CollageFrame21Binding.inflate(layoutInflater)
            }

            3 -> {
                hashMapLayout!!["layout_3_1"] = CollageFrame31Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_3_2"] = CollageFrame32Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_3_3"] = CollageFrame33Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_3_4"] = CollageFrame34Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_3_5"] = CollageFrame35Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_3_6"] = CollageFrame36Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_3_7"] = CollageFrame37Binding.inflate(layoutInflater)
            }

            4 -> {
                hashMapLayout!!["layout_4_1"] = CollageFrame41Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_4_2"] = CollageFrame42Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_4_3"] = CollageFrame43Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_4_4"] = CollageFrame44Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_4_5"] = CollageFrame45Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_4_6"] = CollageFrame46Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_4_7"] = CollageFrame47Binding.inflate(layoutInflater)
            }


            5 -> {
                hashMapLayout!!["layout_5_1"] = CollageFrame51Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_5_2"] = CollageFrame52Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_5_3"] = CollageFrame53Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_5_4"] = CollageFrame54Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_5_5"] = CollageFrame55Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_5_6"] = CollageFrame56Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_5_7"] = CollageFrame57Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_5_8"] = CollageFrame58Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_5_9"] = CollageFrame59Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_5_10"] = CollageFrame510Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_5_11"] = CollageFrame511Binding.inflate(layoutInflater)
            }

            6 -> {
                hashMapLayout!!.clear()
                hashMapLayout!!["layout_6_1"] = CollageFrame63x2Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_6_2"] = CollageFrame62x3Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_6_3"] = CollageFrame6BigLeftBinding.inflate(layoutInflater)
                hashMapLayout!!["layout_6_4"] = CollageFrame6BigRightBinding.inflate(layoutInflater)
                hashMapLayout!!["layout_6_5"] = CollageFrame62x3BiasedBinding.inflate(layoutInflater)
                hashMapLayout!!["layout_6_6"] = CollageFrame63x2BiasedBinding.inflate(layoutInflater)
                hashMapLayout!!["layout_6_7"] = CollageFrame63x2Biased1Binding.inflate(layoutInflater)
            }

            7 -> {
                hashMapLayout!!.clear()
                hashMapLayout!!["layout_7_1"] = CollageFrame71Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_2"] = CollageFrame72Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_3"] = CollageFrame73Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_4"] = CollageFrame74Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_5"] = CollageFrame75Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_6"] = CollageFrame76Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_7"] = CollageFrame77Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_8"] = CollageFrame78Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_9"] = CollageFrame79Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_10"] = CollageFrame710Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_11"] = CollageFrame710Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_12"] = CollageFrame712Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_13"] = CollageFrame713Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_7_14"] = CollageFrame710Binding.inflate(layoutInflater)
            }

            8 -> {
                hashMapLayout!!.clear()
                hashMapLayout!!["layout_8_1"] = CollageFrame81Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_2"] = CollageFrame84x2Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_3"] = CollageFrame82x4Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_4"] = CollageFrame82x4BiasedBinding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_5"] =
                    CollageFrame84x2BiasedBinding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_6"] = CollageFrame86Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_7"] = CollageFrame87Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_8"] = CollageFrame87Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_10"] =
                    CollageFrame82x4Biased1Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_11"] =
                    CollageFrame84x2Biased2Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_12"] = CollageFrame812Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_13"] =
                    CollageFrame82x4Biased2Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_14"] = CollageFrame816Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_15"] = CollageFrame816Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_8_16"] = CollageFrame816Binding.inflate(layoutInflater)

            }

            9 -> {
                hashMapLayout!!.clear()
                hashMapLayout!!["layout_9_1"] = CollageFrame93x3Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_9_2"] = CollageFrame93x3BiasedBinding.inflate(layoutInflater)
                hashMapLayout!!["layout_9_3"] = CollageFrame93x3Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_9_4"] = CollageFrame94Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_9_5"] = CollageFrame93x3Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_9_6"] = CollageFrame96Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_9_7"] = CollageFrame9TopBigBinding.inflate(layoutInflater)
                hashMapLayout!!["layout_9_8"] = CollageFrame93x3Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_9_9"] = CollageFrame93x3Biased3Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_9_10"] = CollageFrame93x3Biased2Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_9_11"] = CollageFrame93x3Biased1Binding.inflate(layoutInflater)
            }

            10 -> {
                hashMapLayout!!.clear()
                hashMapLayout!!["layout_10_1"] = CollageFrame101Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_10_2"] = CollageFrame102Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_10_3"] = CollageFrame103Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_10_4"] = CollageFrame104Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_10_5"] = CollageFrame102Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_10_6"] = CollageFrame106Binding.inflate(layoutInflater)
                hashMapLayout!!["layout_10_7"] = CollageFrame107Binding.inflate(layoutInflater)

            }
            else -> {
                // Any other count leaves the map unchanged and only shows a message.
                Toast.makeText(this, "Max 10 image collage", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Sets up the horizontal list of layout thumbnails; the activity serves as both the context
     * and the click listener.
     */
    private fun setupLayoutRV() {
        layoutAdapter = CollageFrameAdapter(this, this)
        binding.rvLayouts.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvLayouts.adapter = layoutAdapter
    }

    private fun updateRV(){
        // Wait for the list to be applied before marking the selected layout
        layoutAdapter.submitList(getLayoutList(viewModel.getImagesSize())) {
            updateSelectedLayoutItem()
        }
    }

    /**
     * One and two images share the two-photo list; any other count gets an empty list.
     */
    private fun getLayoutList(size: Int): ArrayList<CollageLayoutModel> {
        return when (size) {
            1, 2 -> viewModel.twoPhotoLayout
            3 -> viewModel.threePhotoLayout
            4 -> viewModel.fourPhotoLayout
            5 -> viewModel.fivePhotoLayout
            6 -> viewModel.sixPhotoLayout
            7 -> viewModel.sevenPhotoLayout
            8 -> viewModel.eightPhotoLayout
            9 -> viewModel.ninePhotoLayout
            10 -> viewModel.tenPhotoLayout
            else -> arrayListOf()
        }
    }

    /**
     * Requires viewModel.selectedLayout to be a valid index in currentList. It marks that item,
     * redraws only that row, and shows the item's frame.
     */
    private fun updateSelectedLayoutItem() {
        layoutAdapter.currentList[viewModel.selectedLayout].selected = true
        layoutAdapter.notifyItemChanged(viewModel.selectedLayout)
        updateLayout(layoutAdapter.currentList[viewModel.selectedLayout].id)
    }

    /**
     * Clears the flag on the currently selected item. It must run before selectedLayout changes,
     * or the old item stays marked.
     */
    private fun updateUnselectedLayoutItem(){
        layoutAdapter.currentList[viewModel.selectedLayout].selected = false
        layoutAdapter.notifyItemChanged(viewModel.selectedLayout)
    }

    /**
     * Replaces the frame in llMain with the one stored under string, records its id for the
     * CollageCreated event, and refills mImageViews and the images.
     */
    private fun updateLayout(string: String) {
        ctBundleCreated.putString("LayoutId", string)
        binding.llMain.removeAllViews()
        hashMapLayout[string]!!.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val layoutParams = hashMapLayout[string]!!.root.layoutParams
        // The width here is MATCH_PARENT (-1), so the height also becomes -1 and the frame fills
        // llMain in both directions.
        layoutParams.height = layoutParams.width
        hashMapLayout[string]!!.root.layoutParams = layoutParams
        binding.llMain.addView(hashMapLayout[string]!!.root)
        // Cleared before setupPhotoViewList adds the new frame's views, so views from the previous
        // frame never shift the indices.
        mImageViews.clear()
        setupPhotoViewList(string)
        setImage()
    }

    /**
     * Collects the photo views pv1, pv2, ... of the layout shown under [key], in order, and lets each
     * be swapped by its 1-based index.
     */
    private fun setupPhotoViewList(key: String) {
        val root = hashMapLayout[key]!!.root
        // mapNotNull drops ids that a frame lacks. A frame with pv1 to pv4 yields four views at
        // list indices 0 to 3, with swap indices 1 to 4.
        photoViewIds.toList().mapNotNull { root.findViewById<ImageView>(it) }.forEachIndexed { i, imageView ->
            mImageViews.add(imageView)
            setSwapListener(imageView, i + 1)
        }
    }

    private fun setSwapListener(imageView: ImageView, index:Int){
        imageView.setOnClickListener {
            // Clicks do nothing unless swap mode is on; the !! requires isSwappingEnabled to
            // already hold a value.
            if(viewModel.isSwappingEnabled.value!!){
                swap(it as ImageView, index)
            }
        }
    }

    // The first tap selects a slot; a tap on another slot swaps the two images.
    private fun swap(imageView: ImageView, index:Int) {

        // Tapping the picked slot again is ignored, and that slot stays picked.
        if(index==selectedImageViewIndex) return

        if(selectedImageView!=null){

            // Indices are 1-based here, so tapping slot 2 and then slot 5 swaps list entries 4 and
            // 1. Each view then reloads the file now at its position.
            viewModel.swapList(index-1,selectedImageViewIndex-1)

            Glide.with(this).load(viewModel.getImageFile(selectedImageViewIndex-1)).into(selectedImageView!!)
            Glide.with(this).load(viewModel.getImageFile(index-1)).into(imageView)

            // Resets the pick, so the next tap starts a new pair.
            selectedImageViewIndex = -1
            selectedImageView = null
        }else{
            selectedImageViewIndex = index
            selectedImageView = imageView
        }
    }

    /**
     * With two or more images, image i goes into slot i, so the frame needs at least as many slots
     * as there are images.
     */
    private fun setImage(){
        if(viewModel.getImagesSize()>1){
            for(i in 0 until viewModel.getImagesSize()){
                Glide
                    .with(this)
                    .load(viewModel.getImageFile(i))
                    .into(mImageViews[i])
            }
        }else{
            // A single image fills both slots.
            for(i in 0 until 2){
                Glide
                    .with(this)
                    .load(viewModel.getImageFile(0))
                    .into(mImageViews[i])
            }
        }
    }

    /**
     * The order matters: the old item is cleared, the index moves, and then the new item is marked
     * and its frame is shown.
     */
    override fun onLayoutItemClicked(layoutModel: CollageLayoutModel, position: Int) {
        updateUnselectedLayoutItem()
        viewModel.selectedLayout = position
        updateSelectedLayoutItem()
    }
}
