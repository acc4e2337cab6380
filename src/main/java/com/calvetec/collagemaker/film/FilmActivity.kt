/*
 * Builds a film-strip collage from one to five photos and lets the user restyle it before handing
 * it to the editor. Picked image paths are compressed on IO coroutines, stored in FilmViewModel,
 * and then shown in a horizontal or vertical layout binding chosen by image count and orientation,
 * with Glide loading each file into its slot. The bottom tools pick which setting the two option
 * buttons and the three sliders act on. Slider values go into the view model, and its LiveData
 * observers apply corner radius, padding and spacing to the current views. setUpFilmView must fill
 * hashMapLayout before updateLayout runs, because updateLayout sets clMain and the slot lists that
 * the observers use.
 */
package com.calvetec.collagemaker.film

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.viewbinding.ViewBinding

import com.calvetec.collagemaker.R
import com.calvetec.collagemaker.databinding.ActivityFilmBinding
import com.calvetec.collagemaker.databinding.FilmLayoutFiveHorizontalBinding
import com.calvetec.collagemaker.databinding.FilmLayoutFiveVerticalBinding
import com.calvetec.collagemaker.databinding.FilmLayoutFourHorizontalBinding
import com.calvetec.collagemaker.databinding.FilmLayoutFourVerticalBinding
import com.calvetec.collagemaker.databinding.FilmLayoutThreeHorizontalBinding
import com.calvetec.collagemaker.databinding.FilmLayoutThreeVerticalBinding
import com.calvetec.collagemaker.databinding.FilmLayoutTwoHorizontalBinding
import com.calvetec.collagemaker.databinding.FilmLayoutTwoVerticalBinding
import com.calvetec.collagemaker.utils.CollageAnalyticsProvider
import com.calvetec.collagemaker.utils.CollageSharedPrefUtil
import com.bumptech.glide.Glide
import com.easyfilepicker.activity.ImagePickActivity
import com.easyfilepicker.filter.entity.ImageFile

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default

import `in`.bribelix.maskedimageview.RoundCorneredLayout

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FilmActivity : AppCompatActivity() {
    /**
     * Inflated in onCreate and also read by doneActionContract's callback, so no result callback
     * may arrive before onCreate has set it.
     */
    lateinit var binding: ActivityFilmBinding
    private lateinit var viewModel: FilmViewModel
    val ctBundle = Bundle()
    lateinit var sharedPrefUtil: CollageSharedPrefUtil
    /**
     * Holds a color resource id, not a color value. It tints the selected tool and option, and
     * switchToDarkMode changes it to white before setupBottomTools first uses it in onCreate.
     */
    var selectedColor = R.color.colorPrimary
    /**
     * Built lazily on the first showProcessingDialog call and reused after that.
     * hideProcessingDialog only hides it, and only onDestroy dismisses it and clears the
     * reference.
     */
    private var processingDialog: AlertDialog? = null
    /**
     * Root of the film layout now shown. setupPhotoViewList sets it, so setPadding and the
     * night-mode recolor in updateLayout need one updateLayout call to have run first.
     */
    lateinit var clMain: androidx.constraintlayout.widget.ConstraintLayout
    /**
     * Photo slots of the current layout in pv1..pvN order, so index i receives compressed image i.
     * updateLayout clears and refills it on every orientation switch.
     */
    private var mImageViews = ArrayList<ImageView>()
    /**
     * Strip decoration views that showStrip and hideStrip toggle together. Because they are all
     * treated the same way, the order in which each layout adds them does not matter.
     */
    private var mStripImageViews = ArrayList<ImageView>()
    /**
     * Key 1 holds the horizontal binding and key 2 the vertical one, matching the values stored in
     * viewModel.orientation.
     */
    private var hashMapLayout = HashMap<Int, ViewBinding>()
    /**
     * The picker returns ImageFile entries under "ResultPickImage", and their paths go to
     * compressImages, which places them after the images already in the film. A cancelled pick or
     * missing data does nothing.
     */
    private val addImageContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it?.resultCode == RESULT_OK && it.data != null) {
                val imagesListUri = ArrayList<String>()
                it.data?.getParcelableArrayListExtra<ImageFile>("ResultPickImage")
                    ?.let { filePaths ->
                        for (i in filePaths.indices) {
                            imagesListUri.add(filePaths[i].path)
                        }
                        compressImages(imagesListUri)
                    }
            }
        }
    /**
     * Used when the editor is launched. An OK result closes this screen, and any other result
     * makes Done clickable again so the user can retry.
     */
    val doneActionContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                finish()
            } else {
                binding.topToolBar.btnDone.isClickable = true
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The Done handler clears clickability again on every tap, so one tap starts at most one
        // film task until the editor comes back without saving.
        binding.topToolBar.btnDone.isClickable = false
        sharedPrefUtil = CollageSharedPrefUtil.getInstance()
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            switchToDarkMode()
        }

        // Done first turns itself off, logs the photo count and orientation, and then builds the
        // collage off the main thread.
        binding.topToolBar.btnDone.setOnClickListener {
            binding.topToolBar.btnDone.isClickable = false
            val bundle = Bundle()
            bundle.putString("CountOfPhotos", viewModel.imagesSize.toString())
            bundle.putString(
                "Orientation",
                if (viewModel.orientation == 1) "Horizontal" else "Vertical"
            )
            CollageAnalyticsProvider.logEvent("FilmCreated", bundle, false)
            Toast.makeText(this, "Processing...", Toast.LENGTH_SHORT).show()
            // launchEditorWithCollage runs on the IO dispatcher, so the toast above is shown on
            // the main thread before the work starts.
            lifecycleScope.launch(Dispatchers.IO) {
                launchEditorWithCollage()
            }
        }
        binding.topToolBar.backArrow.setOnClickListener() {
            onBackPressed()
        }
        binding.topToolBar.toolbarTitle.text = "FilmStrip"
        // The view model outlives a configuration change. If it already holds images, the UI is
        // rebuilt from them without compressing again. Otherwise the "images" extra is compressed,
        // and a missing extra becomes an empty list, which closes the activity.
        viewModel = ViewModelProvider(this)[FilmViewModel::class.java]
        if (viewModel.imagesSize > 0) setupUI() else compressImages(
            intent.extras?.get("images") as? ArrayList<String> ?: ArrayList<String>()
        )
        // These setup calls read viewModel.selectedTool, filmType and orientation, so they must
        // come after the view model is obtained.
        setupBottomTools()
        setupAdjustSeekBar()
        setupOptions()
    }

    /**
     * Recolors only the fixed chrome. The film layout's scroll container is swapped on each
     * orientation change, so updateLayout recolors it each time instead.
     */
    private fun switchToDarkMode() {
        selectedColor = R.color.white

        binding.clRoot.setBackgroundColor(
            ContextCompat.getColor(
                this, R.color.black3
            )
        )
        binding.hsvBottomTools.clBottomTools.setBackgroundColor(
            ContextCompat.getColor(
                this, R.color.black
            )
        )
        binding.options.clMain.setBackgroundColor(
            ContextCompat.getColor(
                this, R.color.black
            )
        )
        binding.topToolBar.profileToolBar.setBackgroundColor(
            ContextCompat.getColor(
                this, R.color.black
            )
        )

        binding.topToolBar.btnDone.setTextColor(
            ContextCompat.getColor(
                this, R.color.black
            )
        )
        binding.adjustSnippetBar.llAdjust.setBackgroundColor(
            ContextCompat.getColor(
                this, R.color.black3
            )
        )
        binding.adjustSnippetBar.tvFirstAdjust.setTextColor(
            ContextCompat.getColor(
                this, R.color.white
            )
        )
        binding.adjustSnippetBar.tvSecondAdjust.setTextColor(
            ContextCompat.getColor(
                this, R.color.white
            )
        )
        binding.adjustSnippetBar.tvThirdAdjust.setTextColor(
            ContextCompat.getColor(
                this, R.color.white
            )
        )
    }

    /**
     * Starts one IO coroutine per image and collects the results keyed by final position. For
     * example, if the film already has 2 images and 3 are added, the keys are 2, 3 and 4. Once
     * every image is in, they go to the view model and compressImagesSetupUi runs.
     */
    private fun compressImages(images: List<String>) {
        // An empty list closes the activity, both on first entry and when the picker returns an
        // empty selection.
        if (images.isEmpty()) {
            finish()
            return
        }
        // The dialog stays up until setupUI hides it or the error path below handles it.
        showProcessingDialog()
        val compressedImages = HashMap<Int, File>()
        for (i in images.indices) {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val compressedImage = Compressor.compress(
                        this@FilmActivity,
                        File(images[i])
                    ) {
                        default()
                    }
                    // new images are indexed after the ones already in the film
                    // Adding and counting happen under one lock, so only the coroutine that fills
                    // the map continues and the hand-off to the view model happens once.
                    val allCompressed = synchronized(compressedImages) {
                        compressedImages[i + viewModel.imagesSize] = compressedImage
                        compressedImages.size == images.size
                    }
                    if (allCompressed) {
                        // An image count of zero means this is the first selection, so the
                        // analytics event covers only the initial pick and not later additions.
                        if (viewModel.imagesSize == 0) {
                            val bundle = Bundle()
                            bundle.putInt("CountOfPhotos", images.size)
                            CollageAnalyticsProvider.logEvent("FilmPhotosSelected", bundle, false)
                        }
                        // HashMap order is not guaranteed, so each file is passed together with
                        // its explicit position key rather than relying on the iteration order.
                        for (index in compressedImages.keys) {
                            viewModel.addCompressedImage(
                                index,
                                compressedImages[index]!!
                            )
                        }
                        viewModel.addImages(images as ArrayList<String>)
                        // whenStarted holds the block until the activity is at least STARTED and
                        // runs it on the main thread, so views are never rebuilt while the screen
                        // is in the background.
                        whenStarted {
                            compressImagesSetupUi()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    runOnUiThread {
                        if (viewModel.compressedImagesSize == 0) {
                            Toast.makeText(
                                this@FilmActivity,
                                "Unable to process images",
                                Toast.LENGTH_SHORT
                            ).show()
                            finish()
                        } else
                            hideProcessingDialog()
                        Toast.makeText(
                            this@FilmActivity, "Unable to process selected images",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Inflates the bindings for the current count, attaches the chosen layout, and only then
     * starts observing. This order means the observers always find clMain and mImageViews already
     * set.
     */
    fun setupUI() {
        setUpFilmView()
        updateLayout()
        hideProcessingDialog()
        viewModel.cornerRadius.observe(this) {
            setCorners(it)
        }
        viewModel.padding.observe(this) {
            setPadding(it)
        }
        viewModel.spacing.observe(this) {
            setSpacing(it)
        }
    }

    /**
     * Builds a row with a spinner and a label in code. When the dialog is shown, its window width
     * is set to the row's current width so the dialog wraps its content.
     */
    private fun showProcessingDialog() {
        if (processingDialog == null) {
            val layout = LinearLayout(this)
            layout.orientation = LinearLayout.HORIZONTAL
            layout.setPadding(20, 30, 20, 30)
            layout.gravity = Gravity.CENTER
            var layoutParam = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParam.gravity = Gravity.CENTER
            layout.layoutParams = layoutParam

            val progressBar = ProgressBar(this)
            progressBar.isIndeterminate = true
            progressBar.setPadding(0, 0, 30, 0)
            progressBar.layoutParams = layoutParam

            val tvText = AppCompatTextView(this).apply {
                text = "Processing Images..."
                setTextColor(Color.parseColor("#000000"))
                textSize = 15f
                layoutParams = layoutParam
            }
            layout.addView(progressBar)
            layout.addView(tvText)

            processingDialog = AlertDialog.Builder(this)
                .setCancelable(false)
                .setView(layout)
                .create()

            // The listener reads layout.width only when the dialog is shown, after the row has
            // been given a size.
            processingDialog!!.setOnShowListener {
                processingDialog!!.window?.setLayout(
                    layout.width,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }

        processingDialog!!.show()
    }

    /**
     * Uses hide rather than dismiss so the same dialog can be shown again for the next batch of
     * images.
     */
    private fun hideProcessingDialog() {
        processingDialog?.hide()
    }

    /**
     * Dismisses the dialog before the activity is torn down, so the dialog window does not outlive
     * the activity.
     */
    override fun onDestroy() {
        processingDialog?.dismiss()
        processingDialog = null
        super.onDestroy()
    }

    /**
     * What the two buttons mean depends on the active tool. Under tool 1, option 1 hides the strip
     * (filmType 1) and option 2 shows it (filmType 2). Otherwise they set horizontal (1) or
     * vertical (2) orientation and rebuild the layout. Tool 3 hides this panel, so the else branch
     * only runs under tool 2.
     */
    private fun setupOptions() {
        binding.options.firstOption.setOnClickListener {
            updateSelectedOptionUI(1)
            if (viewModel.selectedTool == 1) {
                viewModel.filmType = 1
                hideStrip()
            } else {
                viewModel.orientation = 1
                updateLayout()
            }
        }
        binding.options.secondOption.setOnClickListener {
            updateSelectedOptionUI(2)
            if (viewModel.selectedTool == 1) {
                viewModel.filmType = 2
                showStrip()
            } else {
                viewModel.orientation = 2
                updateLayout()
            }
        }
    }

    private fun hideStrip() {
        for (imgView in mStripImageViews) {
            imgView.visibility = View.GONE
        }
    }

    private fun showStrip() {
        for (imgView in mStripImageViews) {
            imgView.visibility = View.VISIBLE
        }
    }

    /**
     * Tints the chosen option with selectedColor and the other one grey. Values other than 1 and 2
     * change nothing.
     */
    private fun updateSelectedOptionUI(curOption: Int) {
        when (curOption) {
            1 -> {
                binding.options.firstOption.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, selectedColor))
                binding.options.secondOption.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.grey_unselected))
            }
            2 -> {
                binding.options.firstOption.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.grey_unselected))
                binding.options.secondOption.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, selectedColor))
            }
        }
    }

    /**
     * Views whose layout params do not support margins are left unchanged.
     */
    private fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }

    /**
     * Swaps the film layout into llMain, rebuilds the slot lists, reloads the images, and
     * reapplies the strip visibility and night background.
     */
    private fun updateLayout() {
        binding.llMain.removeAllViews()
        val i = viewModel.orientation
        val layout = hashMapLayout[i]!!.root
        // The root is given MATCH_PARENT in both directions. Copying width into height keeps that,
        // since MATCH_PARENT is -1 and height becomes -1 too.
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val layoutParams = layout.layoutParams
        layoutParams.height = layoutParams.width
        layout.layoutParams = layoutParams
        binding.llMain.addView(layout)
        mImageViews.clear()
        // This must run before setImages, which indexes mImageViews directly.
        setupPhotoViewList(i)
        setImages()
        // The casts rely on the vertical layout's clMain sitting in a ScrollView and the
        // horizontal one's in a HorizontalScrollView.
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            when (i) {
                2 -> {
                    val scrollview = clMain.parent as ScrollView
                    scrollview.setBackgroundColor(ContextCompat.getColor(this, R.color.black3))
                }
                else -> {
                    val scrollview = clMain.parent as HorizontalScrollView
                    scrollview.setBackgroundColor(ContextCompat.getColor(this, R.color.black3))
                }
            }
        }
        if (viewModel.filmType == 1) hideStrip()
        else showStrip()
        viewModel.triggerObserver()
    }

    /**
     * With two or more images, image i goes into slot i. A single image uses the two-slot layout,
     * so image 0 fills both pv1 and pv2.
     */
    private fun setImages() {
        if (viewModel.compressedImagesSize > 1)
            for (i in 0 until viewModel.compressedImagesSize) {
                Glide.with(this).load(viewModel.getImageFileAt(i)).into(mImageViews[i])
            }
        else {
            Glide.with(this).load(viewModel.getImageFileAt(0)).into(mImageViews[0])
            Glide.with(this).load(viewModel.getImageFileAt(0)).into(mImageViews[1])
        }
    }

    /**
     * Casts the stored binding to the class that setUpFilmView inflated for the same image count.
     * Counts 1 and 2 both map to the Two layouts, so the cast always matches what was inflated.
     */
    private fun setupPhotoViewList(i: Int) {
        when(i) {
            1 -> {
                when(viewModel.imagesSize) {
                    1, 2 -> {
                        val view = hashMapLayout[1] as FilmLayoutTwoHorizontalBinding
                        clMain = view.clMain
                        mImageViews.add(view.pv1)
                        mImageViews.add(view.pv2)
                        mStripImageViews.add(view.ivBottom)
                        mStripImageViews.add(view.ivTop)
                    }
                    3 -> {
                        val view = hashMapLayout[1] as FilmLayoutThreeHorizontalBinding
                        clMain = view.clMain
                        mImageViews.add(view.pv1)
                        mImageViews.add(view.pv2)
                        mImageViews.add(view.pv3)
                        mStripImageViews.add(view.ivBottom)
                        mStripImageViews.add(view.ivTop)
                    }
                    4 -> {
                        val view = hashMapLayout[1] as FilmLayoutFourHorizontalBinding
                        clMain = view.clMain
                        mImageViews.add(view.pv1)
                        mImageViews.add(view.pv2)
                        mImageViews.add(view.pv3)
                        mImageViews.add(view.pv4)
                        mStripImageViews.add(view.ivBottom)
                        mStripImageViews.add(view.ivTop)
                    }
                    5 -> {
                        val view = hashMapLayout[1] as FilmLayoutFiveHorizontalBinding
                        clMain = view.clMain
                        mImageViews.add(view.pv1)
                        mImageViews.add(view.pv2)
                        mImageViews.add(view.pv3)
                        mImageViews.add(view.pv4)
                        mImageViews.add(view.pv5)
                        mStripImageViews.add(view.ivBottom)
                        mStripImageViews.add(view.ivTop)
                    }
                }
            }
            2 -> {
                when(viewModel.imagesSize) {
                    1, 2 -> {
                        val view = hashMapLayout[2] as FilmLayoutTwoVerticalBinding
                        clMain = view.clMain
                        mImageViews.add(view.pv1)
                        mImageViews.add(view.pv2)
                        mStripImageViews.add(view.ivRight)
                        mStripImageViews.add(view.ivLeft)
                    }
                    3 -> {
                        val view = hashMapLayout[2] as FilmLayoutThreeVerticalBinding
                        clMain = view.clMain
                        mImageViews.add(view.pv1)
                        mImageViews.add(view.pv2)
                        mImageViews.add(view.pv3)
                        mStripImageViews.add(view.ivLeft)
                        mStripImageViews.add(view.ivRight)
                    }
                    4 -> {
                        val view = hashMapLayout[2] as FilmLayoutFourVerticalBinding
                        clMain = view.clMain
                        mImageViews.add(view.pv1)
                        mImageViews.add(view.pv2)
                        mImageViews.add(view.pv3)
                        mImageViews.add(view.pv4)
                        mStripImageViews.add(view.ivRight)
                        mStripImageViews.add(view.ivLeft)
                    }
                    5 -> {
                        val view = hashMapLayout[2] as FilmLayoutFiveVerticalBinding
                        clMain = view.clMain
                        mImageViews.add(view.pv1)
                        mImageViews.add(view.pv2)
                        mImageViews.add(view.pv3)
                        mImageViews.add(view.pv4)
                        mImageViews.add(view.pv5)
                        mStripImageViews.add(view.ivRight)
                        mStripImageViews.add(view.ivLeft)
                    }
                }
            }
        }
    }

    /**
     * The add tab allows at most five images in total. MaxNumber is the number of free slots, so
     * with 3 images the picker is limited to 2.
     */
    private fun setupBottomTools() {
        updateSelectedToolUI(viewModel.selectedTool)
        binding.hsvBottomTools.ivStripType.setOnClickListener {
            updateSelectedTool(1)
        }
        binding.hsvBottomTools.ivOrientationTab.setOnClickListener() {
            updateSelectedTool(2)
        }
        binding.hsvBottomTools.ivBorderTab.setOnClickListener {
            updateSelectedTool(3)
        }
        binding.hsvBottomTools.ivAddImageTab.setOnClickListener {
            if (viewModel.imagesSize < 5) {
                val intent = Intent(this, ImagePickActivity::class.java)
                intent.putExtra("MaxNumber", 5 - viewModel.imagesSize)
                addImageContract.launch(intent)
            } else
                Toast.makeText(this, "Cant add more images", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Greys out the old tool before saving the new one, because the when block reads the previous
     * selectedTool.
     */
    private fun updateSelectedTool(curTool: Int) {
        when (viewModel.selectedTool) {
            1 -> updateUnselectColor(
                binding.hsvBottomTools.ivStripType,
                binding.hsvBottomTools.tvStripType
            )
            2 -> updateUnselectColor(
                binding.hsvBottomTools.ivOrientationTab,
                binding.hsvBottomTools.tvOrientationTab
            )
            3 -> updateUnselectColor(
                binding.hsvBottomTools.ivBorderTab,
                binding.hsvBottomTools.tvAdjustTab
            )
        }
        viewModel.selectedTool = curTool
        updateSelectedToolUI(curTool)
    }

    private fun updateUnselectColor(imageView: AppCompatImageView, textView: AppCompatTextView) {
        textView.setTextColor(
            ContextCompat.getColor(this, R.color.grey_unselected)
        )
        imageView.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(this, R.color.grey_unselected)
        )
    }

    /**
     * Only highlights the given tool and never greys out the others, which updateSelectedTool
     * handles. Tools 1 and 2 share the option panel with different icons and take the highlighted
     * option from filmType or orientation. Tool 3 swaps the panel for the slider bar.
     */
    private fun updateSelectedToolUI(currentSelectedTool: Int) {
        when (currentSelectedTool) {
            1 -> {
                binding.adjustSnippetBar.llAdjust.visibility = View.GONE
                binding.options.clMain.visibility = View.VISIBLE
                binding.hsvBottomTools.tvStripType.setTextColor(
                    ContextCompat.getColor(
                        this, selectedColor
                    )
                )
                binding.options.secondOption.setImageResource(
                    R.drawable.ic_film_strip
                )
                binding.options.firstOption.setImageResource(
                    R.drawable.ic_border_unselected
                )
                updateSelectedOptionUI(viewModel.filmType)
                binding.hsvBottomTools.ivStripType.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(this, selectedColor)
                )
            }
            2 -> {
                binding.adjustSnippetBar.llAdjust.visibility = View.GONE
                binding.options.clMain.visibility = View.VISIBLE
                binding.options.secondOption.setImageResource(
                    R.drawable.vertical_orient_unselected
                )
                binding.options.firstOption.setImageResource(
                    R.drawable.horizontal_orient_unselected
                )
                binding.hsvBottomTools.tvOrientationTab.setTextColor(
                    ContextCompat.getColor(
                        this, selectedColor
                    )
                )
                binding.hsvBottomTools.ivOrientationTab.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(this, selectedColor)
                )
                updateSelectedOptionUI(viewModel.orientation)
            }
            3 -> {
                binding.options.clMain.visibility = View.GONE
                binding.adjustSnippetBar.llAdjust.visibility = View.VISIBLE
                binding.hsvBottomTools.tvAdjustTab.setTextColor(
                    ContextCompat.getColor(
                        this, selectedColor
                    )
                )
                binding.hsvBottomTools.ivBorderTab.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(this, selectedColor)
                )
            }
        }
    }

    /**
     * Inflates both orientations at once, so switching orientation needs no new inflation. Counts
     * 1 and 2 share the two-slot layouts, and any other count only shows a toast and inflates
     * nothing.
     */
    private fun setUpFilmView() {
        when (viewModel.imagesSize) {
            1,
            2 -> {
                hashMapLayout[1] = FilmLayoutTwoHorizontalBinding.inflate(layoutInflater) as ViewBinding
                hashMapLayout[2] = FilmLayoutTwoVerticalBinding.inflate(layoutInflater) as ViewBinding
            }
            3 -> {
                hashMapLayout[1] = FilmLayoutThreeHorizontalBinding.inflate(layoutInflater) as ViewBinding
                hashMapLayout[2] = FilmLayoutThreeVerticalBinding.inflate(layoutInflater) as ViewBinding
            }
            4 -> {
                hashMapLayout[1] = FilmLayoutFourHorizontalBinding.inflate(layoutInflater) as ViewBinding
                hashMapLayout[2] = FilmLayoutFourVerticalBinding.inflate(layoutInflater) as ViewBinding
            }
            5 -> {
                hashMapLayout[1] = FilmLayoutFiveHorizontalBinding.inflate(layoutInflater) as ViewBinding
                hashMapLayout[2] = FilmLayoutFiveVerticalBinding.inflate(layoutInflater) as ViewBinding
            }
            else -> {
                Toast.makeText(this, "Maximum 5 Images Film", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The bars named brightness, contrast and saturation drive corner, spacing and padding.
     * Spacing and padding are capped at 20 here. Each listener forwards only changes made by the
     * user, so setting progress from code, as on these lines, does not reach the view model.
     */
    private fun setupAdjustSeekBar() {
        binding.adjustSnippetBar.tvFirstAdjust.text = "Corner"
        binding.adjustSnippetBar.tvSecondAdjust.text = "Spacing"
        binding.adjustSnippetBar.contrast.progress = 0
        binding.adjustSnippetBar.contrast.max = 20
        binding.adjustSnippetBar.tvThirdAdjust.text = "Padding"
        binding.adjustSnippetBar.saturation.progress = 0
        binding.adjustSnippetBar.saturation.max = 20
        binding.adjustSnippetBar.brightness.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser)
                    viewModel.updateCornerRadius(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        binding.adjustSnippetBar.contrast.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser)
                    viewModel.updateSpacing(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        binding.adjustSnippetBar.saturation.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser)
                    viewModel.updatePadding(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
    }

    /**
     * Each slider step adds 5 px of padding on every side, so a value of 20 gives 100 px.
     */
    private fun setPadding(paddingVal: Int) {
        val pad = paddingVal * 5
        clMain.setPadding(pad,pad,pad,pad)
    }

    /**
     * Adds a right margin (horizontal) or a bottom margin (vertical) to every slot's
     * RoundCorneredLayout except the last, so gaps appear only between photos. Each step is 7 px,
     * so a value of 3 gives 21 px. The cast requires every slot's parent to be a
     * RoundCorneredLayout.
     */
    private fun setSpacing(spacingVal: Int) {
        if (viewModel.orientation == 1)
            for (i in 0 until mImageViews.size - 1) {
                val parentView = mImageViews[i].parent as RoundCorneredLayout
                setMargins(parentView, 0, 0, spacingVal * 7, 0)
            }
        else
            for (i in 0 until mImageViews.size - 1) {
                val parentView = mImageViews[i].parent as RoundCorneredLayout
                setMargins(parentView, 0, 0, 0, spacingVal * 7)
            }
    }

    /**
     * Passes the raw slider value as the radius to every slot's RoundCorneredLayout, so all photos
     * always share one corner radius.
     */
    private fun setCorners(cornerRadiusVal: Int) {
        for (i in mImageViews.indices) {
            val parentView = mImageViews[i].parent as RoundCorneredLayout
            parentView.setRadius(cornerRadiusVal)
        }
    }
}
