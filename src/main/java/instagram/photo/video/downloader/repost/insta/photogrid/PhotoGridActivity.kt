/*
 * Splits one picture into equal tiles (nine for 3x3, six for 3x2, three for 3x1) and shows them in
 * a three-column RecyclerView. From there the user can save every tile to the gallery or switch
 * into a sharing mode. The picture arrives as a URI string in the "data" extra and the starting
 * layout in the "state" extra. onCreate loads the picture into ivOriginalImage, and splitImage
 * later cuts it out of that view, so the view must be filled first. Each layout's tiles are cached
 * and split only while the cache is empty, and selectedItem records which cache is on screen.
 * Brightness, contrast and saturation seek bars call setAdjustedImages, which filters copies of
 * the cached tiles and hands them to a new adapter through setRecyclerView.
 */
package instagram.photo.video.downloader.repost.insta.photogrid

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.bottomnavigation.BottomNavigationView

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.photoEditor.changeBitmapContrastBrightness
import instagram.photo.video.downloader.repost.insta.photoEditor.saveInstaImageToLocal
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable

import kotlin.math.sqrt

/**
 * Holds three tile caches, the current layout index and the adjustment values, which the
 * navigation, seek bar and button listeners all read and change.
 */
class PhotoGridActivity : AppCompatActivity() {
    /**
     * Height in pixels of one tile from the latest splitImage call; for a 900-pixel-high picture
     * split into six tiles it becomes 450.
     */
    var imageHeight: Int = 0
    /**
     * Layout on screen: 0 for 3x3, 1 for 3x2, 2 for 3x1. Navigation items skip rebuilding when the
     * tapped layout already matches it, and setAdjustedImages picks its source list by it.
     */
    var selectedItem: Int = 0
    private var mInterstitialAd: InterstitialAd? = null
    private var sharedPrefUtil: SharedPrefUtil? = null
    /**
     * Unfiltered tiles for each layout; filtered versions go only to the adapter and are never
     * written back here, so every adjustment starts from these.
     */
    private var imageChunks3x3: ArrayList<Bitmap> = ArrayList()
    private var imageChunks3x2: ArrayList<Bitmap> = ArrayList()
    private var imageChunks3x1: ArrayList<Bitmap> = ArrayList()
    /**
     * Replaced on every setRecyclerView call, so the save and share buttons act on whatever list
     * is showing, whether filtered or not.
     */
    private var photoAdapter: PhotoAdapter? = null
    lateinit var gridItemDecorator: GridSpacingItemDecoration

    /**
     * Wraps the incoming context with updateBaseContextLocale before the activity uses it; base!!
     * throws if the system passes null.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(updateBaseContextLocale(base!!))
    }

    override fun applyOverrideConfiguration(cfgOverride: Configuration?) {
        // Only below Android O, the resources getter is read before the override is passed on; its
        // value is not used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            resources
        }
        super.applyOverrideConfiguration(cfgOverride)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_grid)
        // The night-mode check below ends in !!, so it throws if getInstance returns null.
        sharedPrefUtil = SharedPrefUtil.getInstance()
        // dark mode UI changes
        if (sharedPrefUtil?.getBoolean("IS_NIGHT_MODE", false)!!) {
            findViewById<RelativeLayout>(R.id.photogrid_laout).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.dark_mode_color
                )
            )
            findViewById<AppCompatButton>(R.id.btnSaveGallery).backgroundDrawable =
                ContextCompat.getDrawable(this, R.drawable.insta_one_step_outline_dark)
            findViewById<AppCompatButton>(R.id.btnSaveGallery).setTextColor(ContextCompat.getColor(this, R.color.white))
            findViewById<BottomNavigationView>(R.id.bottom_navigation).backgroundColor =
                ContextCompat.getColor(this, R.color.dark_mode_color)
            findViewById<AppCompatTextView>(R.id.tvSharePlaceholder).setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            findViewById<RelativeLayout>(R.id.photogrid_laout).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            findViewById<AppCompatButton>(R.id.btnSaveGallery).backgroundDrawable =
                ContextCompat.getDrawable(this, R.drawable.insta_one_step_outline)
            findViewById<AppCompatButton>(R.id.btnSaveGallery).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            findViewById<BottomNavigationView>(R.id.bottom_navigation).backgroundColor =
                ContextCompat.getColor(this, R.color.white)
            findViewById<AppCompatTextView>(R.id.tvSharePlaceholder).setTextColor(ContextCompat.getColor(this, R.color.black))
        }
        findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.photo_grid)
        // The "data" extra is parsed as a URI and decoded into this view here. Every later
        // splitImage call reads this view's drawable, so this line must run before any split.
        findViewById<ImageView>(R.id.ivOriginalImage).setImageURI(Uri.parse(intent.getStringExtra("data")))
        // Added once here rather than in setRecyclerView, so rebuilding the adapter never stacks
        // decorations. With 3 spans, 30 px and no edges, the columns get left/right insets of
        // 0/20, 10/10 and 20/0, so neighbouring tiles sit 30 px apart.
        gridItemDecorator = GridSpacingItemDecoration(3, 30, false)
        findViewById<RecyclerView>(R.id.rvImages).addItemDecoration(gridItemDecorator)
        val analyticsBundle = Bundle()
        // state picks the first layout: 1 for 3x3, 2 for 3x2, 3 or a missing extra for 3x1; any
        // other value fills no grid. Case 1 leaves selectedItem at its default 0, which already
        // means 3x3.
        when(intent.getIntExtra("state", 3)) {
            1 -> {
                findViewById<AppCompatTextView>(R.id.tvSharePlaceholder).text = getString(R.string.tap_on_image_1_9_to_share_on_n_instagram)
                analyticsBundle.putString("type", "3*3")
                if(imageChunks3x3.isEmpty()) {
                    imageChunks3x3 = splitImage(findViewById<ImageView>(R.id.ivOriginalImage), 9)
                }
                setRecyclerView(imageChunks3x3, 3)
            }
            2 -> {
                findViewById<AppCompatTextView>(R.id.tvSharePlaceholder).text = getString(R.string.tap_on_image_1_6_to_share_on_n_instagram)
                analyticsBundle.putString("type", "3*2")
                if(imageChunks3x2.isEmpty()) {
                    imageChunks3x2 = splitImage(findViewById<ImageView>(R.id.ivOriginalImage), 6)
                }
                setRecyclerView(imageChunks3x2, 2)
                selectedItem = 1
            }
            3 -> {
                findViewById<AppCompatTextView>(R.id.tvSharePlaceholder).text = getString(R.string.tap_on_image_1_3_to_share_on_n_instagram)
                analyticsBundle.putString("type", "3*1")
                if(imageChunks3x1.isEmpty()) {
                    imageChunks3x1 = splitImage(findViewById<ImageView>(R.id.ivOriginalImage), 3)
                }
                setRecyclerView(imageChunks3x1, 1)
                selectedItem = 2
            }
        }
        // The bundle carries only the starting layout type, such as "3*2".
        AnalyticsManager.logEvent("gridCreated", analyticsBundle, false)
        // Done, the adjust panel and the bottom navigation all start hidden.
        findViewById<AppCompatButton>(R.id.btnDone).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llAdjust).visibility = View.GONE
        findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility = View.GONE
        // Each layout item splits only if its cache is empty and rebuilds only when it differs
        // from selectedItem; returning true keeps the item highlighted. A switch shows unfiltered
        // tiles and hides the adjust panel, while brightnessVal, contrastVal and saturationVal
        // keep their last values.
        findViewById<BottomNavigationView>(R.id.bottom_navigation).setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.three_cross_three -> {
                    if(selectedItem != 0) {
                        findViewById<LinearLayout>(R.id.llAdjust).visibility = View.GONE
                        if(imageChunks3x3.isEmpty()) {
                            imageChunks3x3 = splitImage(findViewById<ImageView>(R.id.ivOriginalImage), 9)
                        }
                        setRecyclerView(imageChunks3x3, 3)
                        selectedItem = 0
                    }
                    true
                }
                R.id.three_cross_two -> {
                    if(selectedItem != 1) {
                        findViewById<LinearLayout>(R.id.llAdjust).visibility = View.GONE
                        if(imageChunks3x2.isEmpty()) {
                            imageChunks3x2 = splitImage(findViewById<ImageView>(R.id.ivOriginalImage), 6)
                        }
                        setRecyclerView(imageChunks3x2, 2)
                        selectedItem = 1
                    }
                    true
                }
                R.id.three_cross_one -> {
                    if(selectedItem != 2) {
                        findViewById<LinearLayout>(R.id.llAdjust).visibility = View.GONE
                        if(imageChunks3x1.isEmpty()) {
                            imageChunks3x1 = splitImage(findViewById<ImageView>(R.id.ivOriginalImage), 3)
                        }
                        setRecyclerView(imageChunks3x1, 1)
                        selectedItem = 2
                    }
                    true
                }
                R.id.adjust -> {
                    // Only opens the panel; selectedItem stays, so later adjustments apply to the
                    // current layout.
                    findViewById<LinearLayout>(R.id.llAdjust).visibility = View.VISIBLE
                    true
                }
                else -> {
                    false
                }
            }
        }
        setUpAdjustSeekBar()
        // This first Done listener closes the adjust panel and the navigation. It holds only until
        // the share button is tapped, which replaces it.
        findViewById<AppCompatButton>(R.id.btnDone).setOnClickListener {
            AnalyticsProvider.logEvent("gridCreated", analyticsBundle, false)
            findViewById<LinearLayout>(R.id.llAdjust).visibility = View.GONE
            findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility = View.GONE
        }
        // Enters share mode: the adapter gets updateVisibility(true), the hint text appears, and
        // the share and save buttons give way to Done.
        findViewById<AppCompatButton>(R.id.btnShareToInsta).setOnClickListener {
            setResult(Activity.RESULT_OK)
            val analyticsBundle = Bundle()
            analyticsBundle.putString("sharedOn", "Instagram")
            AnalyticsManager.logEvent("gridShared", analyticsBundle, false)
            photoAdapter?.updateVisibility(true)
            findViewById<AppCompatTextView>(R.id.tvSharePlaceholder).visibility = View.VISIBLE
            findViewById<AppCompatButton>(R.id.btnShareToInsta).visibility = View.GONE
            findViewById<AppCompatButton>(R.id.btnSaveGallery).visibility = View.GONE
            findViewById<AppCompatButton>(R.id.btnDone).visibility = View.VISIBLE
            // setOnClickListener replaces the earlier Done listener, so from now on Done only
            // undoes the visibility changes made just above.
            findViewById<AppCompatButton>(R.id.btnDone).setOnClickListener {
                photoAdapter?.updateVisibility(false)
                findViewById<AppCompatTextView>(R.id.tvSharePlaceholder).visibility = View.GONE
                findViewById<AppCompatButton>(R.id.btnShareToInsta).visibility = View.VISIBLE
                findViewById<AppCompatButton>(R.id.btnSaveGallery).visibility = View.VISIBLE
                findViewById<AppCompatButton>(R.id.btnDone).visibility = View.GONE
            }
        }
        // Saves whatever list the adapter holds at tap time, so filtered tiles are saved when an
        // adjustment is on screen.
        findViewById<AppCompatButton>(R.id.btnSaveGallery).setOnClickListener {
            setResult(Activity.RESULT_OK)
            val analyticsBundle = Bundle()
            analyticsBundle.putString("sharedOn", "gallery")
            AnalyticsManager.logEvent("gridShared", analyticsBundle, false)
            Toast.makeText(this, this.getString(R.string.saving_images), Toast.LENGTH_SHORT).show()
            // Tiles are taken from the last index down. With nine tiles, i = 0 saves tile 8 under
            // index 8 and i = 8 saves tile 0 under index 0. Each save runs in its own IO coroutine
            // in lifecycleScope, so pending saves are cancelled when the activity is destroyed.
            // getItems()!! throws if no adapter was ever set.
            for(i in photoAdapter?.getItems()!!.indices) {
                lifecycleScope.launch(Dispatchers.IO) {
                    saveInstaImageToLocal(photoAdapter?.getItems()!![photoAdapter?.getItems()!!.size-1-i], photoAdapter?.getItems()!!.size-1-i, this@PhotoGridActivity)
                }
            }
            // This toast appears right after the coroutines are launched, not after they complete.
            Toast.makeText(this, this.getString(R.string.image_saved_in_sequence), Toast.LENGTH_SHORT).show()
        }
        findViewById<ImageView>(R.id.backArrow).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Neutral starting values: no brightness offset, and factors of 1.0 for contrast and
     * saturation. setAdjustedImages always receives all three, so changing one bar keeps the
     * others' last values.
     */
    private var brightnessVal = 0f
    private var contrastVal = 1.0f
    private var saturationVal = 1.0f
    /**
     * One timer is shared by all three seek bars, so a change on any bar cancels an update still
     * pending from another bar.
     */
    var mTimer: CountDownTimer? = null
    /**
     * Tints each bar and sets its neutral position (brightness 50, contrast and saturation 100 out
     * of 200) before attaching listeners. Because the listeners come last, these starting
     * positions trigger no adjustment.
     */
    private fun setUpAdjustSeekBar() {
        findViewById<AppCompatSeekBar>(R.id.brightness).progressDrawable.setColorFilter(Color.parseColor("#6200EE"), PorterDuff.Mode.SRC_IN)
        findViewById<AppCompatSeekBar>(R.id.brightness).thumb.setColorFilter(Color.parseColor("#6200EE"), PorterDuff.Mode.SRC_IN)
        findViewById<AppCompatSeekBar>(R.id.brightness).progress = 50
        findViewById<AppCompatSeekBar>(R.id.contrast).progressDrawable.setColorFilter(Color.parseColor("#6200EE"), PorterDuff.Mode.SRC_IN)
        findViewById<AppCompatSeekBar>(R.id.contrast).thumb.setColorFilter(Color.parseColor("#6200EE"), PorterDuff.Mode.SRC_IN)
        findViewById<AppCompatSeekBar>(R.id.contrast).progress = 100
        findViewById<AppCompatSeekBar>(R.id.contrast).max = 200
        findViewById<AppCompatSeekBar>(R.id.saturation).progressDrawable.setColorFilter(Color.parseColor("#6200EE"), PorterDuff.Mode.SRC_IN)
        findViewById<AppCompatSeekBar>(R.id.saturation).thumb.setColorFilter(Color.parseColor("#6200EE"), PorterDuff.Mode.SRC_IN)
        findViewById<AppCompatSeekBar>(R.id.saturation).progress = 100
        findViewById<AppCompatSeekBar>(R.id.saturation).max = 200
        findViewById<AppCompatSeekBar>(R.id.brightness).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Each move cancels and restarts a 200 ms timer, so brightness is computed only after
            // the thumb has rested for that long, using the latest progress.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (mTimer != null) mTimer!!.cancel()
                mTimer = object : CountDownTimer(200, 200) {
                    override fun onTick(l: Long) {}
                    override fun onFinish() {
                        // Maps progress around the midpoint 50 in steps of 2.55: progress 0 gives
                        // -127.5, 50 gives 0, 80 gives 76.5 and 100 gives 127.5.
                        brightnessVal = if (progress < 50) {
                            (50 - progress) * -2.55f
                        } else if (progress == 50) {
                            0f
                        } else {
                            (progress - 50) * 2.55f
                        }
                        setAdjustedImages(contrastVal, brightnessVal, saturationVal)
                    }
                }
                mTimer!!.start()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        findViewById<AppCompatSeekBar>(R.id.contrast).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Restarts the shared timer like the brightness bar, but applies the value from onTick
            // rather than onFinish. progress / 100 gives the factor: 50 is 0.5, 100 is 1.0, 200 is
            // 2.0.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (mTimer != null) mTimer!!.cancel()
                mTimer = object : CountDownTimer(200, 200) {
                    override fun onFinish() {}
                    override fun onTick(l: Long) {
                        contrastVal = progress / 100.0f
                        setAdjustedImages(contrastVal, brightnessVal, saturationVal)
                    }
                }
                mTimer!!.start()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        findViewById<AppCompatSeekBar>(R.id.saturation).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Same timing as the contrast bar. Progress 0 gives saturation 0.0, 100 leaves it at
            // 1.0, and 200 doubles it to 2.0.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (mTimer != null) mTimer!!.cancel()
                mTimer = object : CountDownTimer(200, 200) {
                    override fun onFinish() {}
                    override fun onTick(l: Long) {
                        saturationVal = progress / 100.0f
                        setAdjustedImages(contrastVal, brightnessVal, saturationVal)
                    }
                }
                mTimer!!.start()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * Always filters the cached unfiltered tiles, not the adapter's list, so changes do not
     * compound: moving brightness twice applies only the latest value. The result is a fresh list
     * given to a new adapter, and the caches stay untouched.
     */
    fun setAdjustedImages(contrastVal: Float, brightnessVal: Float, saturation: Float) {
        val adjustedList = ArrayList<Bitmap>()
        when(selectedItem) {
            0 -> {
                for(image in imageChunks3x3) {
                    adjustedList.add(changeBitmapContrastBrightness(image, contrastVal, brightnessVal, saturation))
                }
                setRecyclerView(adjustedList, 3)
            }
            1 -> {
                for(image in imageChunks3x2) {
                    adjustedList.add(changeBitmapContrastBrightness(image, contrastVal, brightnessVal, saturation))
                }
                setRecyclerView(adjustedList, 2)
            }
            2 -> {
                for(image in imageChunks3x1) {
                    adjustedList.add(changeBitmapContrastBrightness(image, contrastVal, brightnessVal, saturation))
                }
                setRecyclerView(adjustedList, 1)
            }
        }
    }

    /**
     * Builds a new three-span layout manager and adapter on each call. gridState is 3, 2 or 1,
     * matching the row count splitImage uses for 9, 6 or 3 tiles.
     */
    private fun setRecyclerView(imageChunks: ArrayList<Bitmap>, gridState: Int) {
        val gridLayoutManager = GridLayoutManager(this, 3)
        photoAdapter = PhotoAdapter(lifecycleScope, imageChunks, gridState)
        findViewById<RecyclerView>(R.id.rvImages).apply {
            layoutManager = gridLayoutManager
            adapter = photoAdapter
        }
    }

    /**
     * Insets each cell by its column so that every gap inside a row equals spacing; includeEdge
     * also gives the outer sides and the top and bottom rows full spacing.
     */
    class GridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val includeEdge: Boolean
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view) // item position
            // Row-major order: with 3 spans, position 7 lies in column 1 of the third row.
            val column = position % spanCount // item column

            if (includeEdge) {
                // Example with 3 spans and 30 px: left insets 30, 20, 10 and right insets 10, 20,
                // 30, so each inner gap is 20 + 10 = 30 and both outer sides are 30.
                outRect.left =
                    spacing - column * spacing / spanCount
                outRect.right =
                    (column + 1) * spacing / spanCount

                if (position < spanCount) { // top edge
                    outRect.top = spacing
                }
                outRect.bottom = spacing // item bottom
            } else {
                // Example with 3 spans and 30 px: left insets 0, 10, 20 and right insets 20, 10,
                // 0, so the outer sides are flush and each inner gap is 30.
                outRect.left = column * spacing / spanCount
                outRect.right =
                    spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) {
                    // Rows after the first get a third of the spacing above them, so vertical gaps
                    // (10 px for spacing 30) are smaller than horizontal ones; the first row gets
                    // none.
                    outRect.top = spacing / 3 // item top
                }
            }
        }
    }

    /**
     * Cuts the view's bitmap into chunkNumbers tiles in row-major order, top-left first. The
     * drawable must be a BitmapDrawable, or the cast throws.
     */
    private fun splitImage(image : ImageView, chunkNumbers : Int) : ArrayList<Bitmap> {
        //For the number of rows and columns of the grid to be displayed
        var rows : Int
        var cols: Int
        val imgHeight: Int
        val imgWidth: Int

        //For height and width of the small image chunks
        val chunkHeight: Int
        val chunkWidth: Int

        //To store all the small image chunks in bitmap format in this list
        val chunkedImages = ArrayList<Bitmap>(chunkNumbers)

        //Getting the scaled bitmap of the source image
        val bitmap: Bitmap = (image.drawable as BitmapDrawable).bitmap
        // Tiles are cut from this bitmap, requested at the source's own width and height, so tile
        // coordinates match the source's pixels.
        val scaledBitmap: Bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, true)

        // Truncated square root gives 3, 2 and 1 rows for 9, 6 and 3 tiles (sqrt 6 ≈ 2.45 becomes
        // 2), and cols works out to 3 in each case.
        rows = sqrt(chunkNumbers.toDouble()).toInt()
        cols = chunkNumbers / rows

        // Every layout uses a third of the width, and the height is divided by the row count. For
        // a 900 x 600 bitmap and six tiles, each tile is 300 x 300. Integer division drops any
        // remainder: a 1000-pixel width gives 333-pixel tiles and leaves the last pixel column
        // out.
        when (chunkNumbers) {
            9 -> {
                imgHeight = bitmap.height / 3
                imgWidth = bitmap.width / 3
            }
            6 -> {
                imgHeight = bitmap.height / 2
                imgWidth = bitmap.width / 3
            }
            else -> {
                imgHeight = bitmap.height
                imgWidth = bitmap.width / 3
            }
        }
        // Published for other code in the class; only this method writes it.
        imageHeight = imgHeight
        chunkHeight = imgHeight
        chunkWidth = imgWidth

        var yCoord = 0
        for (x in 0 until rows) {
            var xCoord = 0
            for (y in 0 until cols) {
                // The width passed here is bitmap.width / 3, the same value as chunkWidth, so the
                // last tile in a row ends at or before the right edge.
                chunkedImages.add(
                    Bitmap.createBitmap(
                        scaledBitmap,
                        xCoord,
                        yCoord,
                        bitmap.width / 3,
                        imgHeight
                    )
                )
                xCoord += chunkWidth
            }
            // Moves down one tile height per row: for six tiles from a 600-pixel-high bitmap, rows
            // start at y 0 and 300.
            yCoord += chunkHeight
        }
        return chunkedImages
    }

    /**
     * Returns at once unless the SHOW_ADS preference is true. Otherwise it requests the
     * PHOTO_GRID_I interstitial and shows it as soon as it loads, clearing mInterstitialAd once
     * the ad is shown or fails to load.
     */
    private fun loadAd() {
        val sharedPrefUtil = SharedPrefUtil.getInstance()!!
        if (!sharedPrefUtil.getBoolean("SHOW_ADS")) {
            return
        }
        AdSdk.loadInterstitialAd(AdConstants.getAdId(AdConstants.ADS.PHOTO_GRID_I), object : InterstitialAdUtilLoadCallback {
            override fun onAdLoaded(interstitialAd: InterstitialAd?) {
                mInterstitialAd = interstitialAd
                mInterstitialAd!!.show(this@PhotoGridActivity)
            }

            override fun onAdShowedFullScreenContent() {
                mInterstitialAd = null
            }

            override fun onAdDismissedFullScreenContent() {
            }

            override fun onAdFailedToLoad(adError: LoadAdError, ad: InterstitialAd?) {
                mInterstitialAd = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError?) {

            }
        })
    }
}
